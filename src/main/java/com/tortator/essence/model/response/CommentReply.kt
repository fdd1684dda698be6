/*
 * Groups an id, a reply count held as a string and a list of Reply items, all nullable, as parsed
 * from JSON by Gson.
 */
package com.tortator.essence.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CommentReply(

    @Expose
    @SerializedName("id")
    val id: String? =null,



    @SerializedName("reply_count")
    val reply_count: String? =null,

    @SerializedName("comment_reply")
    val comment_reply: ArrayList<Reply>? =null,
)
