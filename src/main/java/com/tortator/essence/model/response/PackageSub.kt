/*
 * Holds a package title and its day duration. Both are nullable strings, so the duration needs
 * parsing before arithmetic.
 */
package com.tortator.essence.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PackageSub(
    @Expose
    @SerializedName("title")
    val title: String? = null,
    @Expose
    @SerializedName("duration_day")
    val duration_day: String? = null,
)
