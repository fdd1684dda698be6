/*
 * Pairs an id and title with an isSelected flag, the only property that can change.
 */
package com.tortator.essence.model.response

data class PrefListResponse(val id:Int, val title: String,var isSelected:Boolean)
