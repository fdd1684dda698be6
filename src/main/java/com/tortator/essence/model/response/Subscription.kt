/*
 * Describes a priced subscription offer read through Gson; the JSON key package is bound to
 * packageSub, a nested PackageSub, while price, discount and its start and end stay raw strings.
 */
package com.tortator.essence.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Subscription(
    @Expose
    @SerializedName("id")
    val id: String? = null,
    @Expose
    @SerializedName("package")
    val packageSub: PackageSub? = null,
    @Expose
    @SerializedName("price")
    val price: String?=null,
    @Expose
    @SerializedName("discount")
    val discount: String?=null,
    @Expose
    @SerializedName("discount_start")
    val discount_start: String?=null,
    @Expose
    @SerializedName("discount_end")
    val discount_end: String?=null
)
