/*
 * Pairs one MyPosition with a list of TopPosition entries, and either may be null.
 */
package com.tortator.essence.model.response

data class BigBoss(
    val my_position: MyPosition? = null,
    val top_100_positions: List<TopPosition>? = null
)
