// Backend stand-in, community part: group posts, comments, replies, likes, stories, own posts, group and daily notifications.
package com.tortator.essence.backend

import com.google.gson.JsonObject

fun Req.author(id: String) = store.get("users", id).let { u ->
    obj("id" to u.s("id"), "email" to u.s("email"), "fullname" to u.s("fullname"), "image" to url(u.s("image")), "device_id" to u.s("device_id"))
}

fun Req.liked(row: JsonObject) = (me.s("id") in row.strs("liked_by")).toString()
fun Req.files(row: JsonObject) = row.strs("file").map { url(it) }
fun Store.commentsOf(p: JsonObject) = table("comments").filter { it.s("post") == p.s("id") }
fun Store.repliesOf(c: JsonObject) = table("replies").filter { it.s("comment") == c.s("id") }
fun Store.latestPosts() = table("posts").sortedByDescending { it.i("id") }

fun Req.post(p: JsonObject) = obj("id" to p.s("id"), "likes" to p.arr("liked_by").size().toString(), "user" to author(p.s("user")),
    "file" to files(p), "post_comment" to store.commentsOf(p).size.toString(), "is_owner" to (p.s("user") == me.s("id")),
    "is_post_liked" to liked(p), "content" to p.s("content"), "post_level" to p.s("post_level"), "file_type" to p.s("file_type"),
    "created_at" to p.s("created_at"))

fun Req.story(p: JsonObject) = obj("id" to p.s("id"), "content" to p.s("content"), "comment_count" to store.commentsOf(p).size.toString(),
    "like_count" to p.arr("liked_by").size().toString(), "file_type" to p.s("file_type"), "user" to author(p.s("user")),
    "is_post_liked" to liked(p), "file" to files(p), "is_owner" to (p.s("user") == me.s("id")))

fun Req.comment(c: JsonObject) = obj("id" to c.s("id"), "content" to c.s("content"), "file_type" to c.s("file_type"), "file" to files(c),
    "likes" to c.arr("liked_by").size().toString(), "post" to c.s("post"), "user" to author(c.s("user")),
    "reply_count" to store.repliesOf(c).size.toString(), "is_comment_liked" to liked(c), "date" to c.s("created_at"),
    "is_owner" to (c.s("user") == me.s("id")))

fun Req.reply(r: JsonObject) = obj("id" to r.s("id"), "content" to r.s("content"), "likes" to r.arr("liked_by").size().toString(),
    "file_type" to r.s("file_type"), "file" to files(r), "comment" to r.s("comment"), "user" to author(r.s("user")),
    "is_reply_liked" to liked(r), "date" to r.s("created_at"))

/** A row of [table] that the caller may change: its owner must be both the token's user and the path's user id. */
fun Req.own(table: String, id: String, userId: String) = store.get(table, id).also {
    if (it.s("user") != me.s("id") || userId != me.s("id")) throw HttpError(403, "Only its owner may change this.")
}

/** Adds or removes the caller's like. */
fun Req.toggle(row: JsonObject): JsonObject {
    val likes = row.arr("liked_by")
    val mine = likes.firstOrNull { it.asString == me.s("id") }
    if (mine != null) likes.remove(mine) else likes.add(me.i("id"))
    return obj("id" to row.s("id"), "likes" to likes.size().toString(), "liked" to liked(row))
}

fun Req.newRow(table: String, vararg parent: Pair<String, Any>): JsonObject {
    if (body.s("content").isBlank() && body.arr("file").size() == 0) throw HttpError(400, "Write something or attach a file.")
    return store.add(table, obj(*parent, "user" to me.i("id"), "content" to body.s("content"), "file" to body.arr("file"),
        "file_type" to body.s("file_type"), "created_at" to now(), "liked_by" to emptyList<Int>()))
}

fun Router.community() {
    on("GET", "group/get-posts") { page(store.latestPosts(), query["page"] ?: "1", 10).map { post(it) } }
    on("GET", "group/top-post") {
        store.latestPosts().maxByOrNull { it.arr("liked_by").size() }?.let { listOf(post(it)) } ?: emptyList<JsonObject>()
    }
    on("GET", "group/post-detail/([^/]+)") { listOf(post(store.get("posts", g[0]))) }
    on("GET", "group/latest-story") { store.latestPosts().take(10).map { story(it) } }
    on("GET", "user/user-posts") {
        val mine = store.latestPosts().filter { it.s("user") == me.s("id") }
        listOf(obj("id" to me.s("id"), "posts" to obj("recent_post" to mine.map { story(it) }, "total_post" to mine.size.toString())))
    }
    on("POST", "group/create-post") {
        Reply(201, post(newRow("posts", "post_level" to body.s("post_level"))))
    }
    on("PUT", "group/post-update-delete/([^/]+)/([^/]+)") {
        val p = own("posts", g[0], g[1])
        p.update(body, "content", "file", "file_type")
        post(p)
    }
    on("DELETE", "group/post-update-delete/([^/]+)/([^/]+)") {
        val p = own("posts", g[0], g[1])
        val comments = store.commentsOf(p)
        store.table("replies").removeAll { r -> comments.any { it.s("id") == r.s("comment") } }
        store.table("comments").removeAll(comments)
        store.table("notifications").removeAll { it.s("post") == p.s("id") }
        store.table("posts").remove(p)
        obj("detail" to "Post deleted.")
    }
    on("POST", "group/like-post") { toggle(store.get("posts", body.s("post_id"))) }
    on("POST", "group/like-comment") { toggle(store.get("comments", body.s("comment_id"))) }
    on("POST", "group/like-reply") { toggle(store.get("replies", body.s("reply_id"))) }
    on("GET", "group/get-comments/([^/]+)") {
        val comments = store.commentsOf(store.get("posts", g[0]))
        listOf(obj("id" to g[0], "comment_count" to comments.size.toString(), "post_comment" to comments.map { comment(it) }))
    }
    on("POST", "group/create-comment") {
        val p = store.get("posts", body.s("post_id"))
        Reply(201, comment(newRow("comments", "post" to p.i("id"))))
    }
    on("PUT", "group/comment-update-delete/([^/]+)/([^/]+)") {
        val c = own("comments", g[0], g[1])
        c.update(body, "content", "file", "file_type")
        comment(c)
    }
    on("DELETE", "group/comment-update-delete/([^/]+)/([^/]+)") {
        val c = own("comments", g[0], g[1])
        store.table("replies").removeAll(store.repliesOf(c))
        store.table("comments").remove(c)
        obj("detail" to "Comment deleted.")
    }
    on("GET", "group/get-replies/([^/]+)") {
        val replies = store.repliesOf(store.get("comments", g[0]))
        listOf(obj("id" to g[0], "reply_count" to replies.size.toString(), "comment_reply" to replies.map { reply(it) }))
    }
    on("POST", "group/create-reply") {
        val c = store.get("comments", body.s("comment_id"))
        Reply(201, reply(newRow("replies", "comment" to c.i("id"))))
    }
    on("GET", "group/review-state") { obj("id" to "1", "review_state" to store.reviewState) }
    on("POST", "group/notification-create") {
        val p = store.get("posts", body.s("post_id"))
        val to = store.get("users", body.s("user_id"))
        val n = store.add("notifications", obj("user" to to.i("id"), "sender" to me.i("id"), "title" to body.s("title"),
            "content" to body.s("content"), "post" to p.i("id"), "image" to body.s("image"), "created_at" to now(), "is_read" to false))
        Reply(201, obj("id" to n.s("id"), "user" to to.s("id"), "post" to p.s("id"), "is_read" to "false"))
    }
    on("GET", "group/notifications") {
        store.table("notifications").filter { it.s("user") == me.s("id") }.sortedByDescending { it.i("id") }.mapNotNull { n ->
            store.find("posts", n.s("post"))?.let { p ->
                obj("id" to n.s("id"), "title" to n.s("title"), "post" to post(p), "content" to n.s("content"), "image" to url(n.s("image")),
                    "created_at" to n.s("created_at"), "user" to n.s("user"), "is_read" to n.b("is_read").toString())
            }
        }
    }
    on("PUT", "group/notification-read-flag/([^/]+)") {
        val n = store.get("notifications", g[0]).takeIf { it.s("user") == me.s("id") } ?: throw HttpError(404, "Not found.")
        n.addProperty("is_read", body.b("is_read"))
        obj("is_read" to n.b("is_read").toString())
    }
    on("GET", "group/unseen-count") {
        obj("unseen_count" to store.table("notifications").count { it.s("user") == me.s("id") && !it.b("is_read") }.toString())
    }
    on("GET", "notification/common-notifications") {
        store.table("common_notifications").sortedByDescending { it.i("id") }.map {
            obj("id" to it.s("id"), "title" to it.s("title"), "body" to it.s("body"), "image" to url(it.s("image")), "created_at" to it.s("created_at"))
        }
    }
}
