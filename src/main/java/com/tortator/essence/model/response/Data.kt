package com.tortator.essence.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Holds invoice_id and the payment page's payment_url. A field stays null when its key is absent.
 */
data class Data(
    @field:Expose
    @field:SerializedName("invoice_id")
    val invoice_id: String? = null,
    @field:Expose
    @field:SerializedName("payment_url")
    val payment_url: String? = null
)
