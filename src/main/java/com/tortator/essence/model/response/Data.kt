package com.tortator.essence.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Holds only invoice_id. The field stays null when the key is absent.
 */
data class Data(
    @field:Expose
    @field:SerializedName("invoice_id")
    val invoice_id: String? = null
)
