/*
 * Holds one slider entry that Gson maps from the JSON keys id, title, image and scroll_time, all
 * kept as strings.
 */
package com.tortator.essence.model.slider

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SliderItem(@Expose @SerializedName("id") val id: String,
                      @Expose @SerializedName("title") val title: String,
                      @Expose @SerializedName("image") val image: String,
                      @Expose @SerializedName("scroll_time") val scroll_time: String)
