/*
 * Wraps a single list of Vocabulary entries under the memorized property.
 */
package com.tortator.essence.model.response

data class Memorized(
    val memorized: List<Vocabulary>
)
