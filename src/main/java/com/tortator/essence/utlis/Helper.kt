package com.tortator.essence.utlis

import com.tortator.essence.api.APIClient
import com.tortator.essence.firebase.notification.PushNotification
import com.tortator.essence.firebase.notification.RetrofitInstance
import com.tortator.essence.model.retrofit_model.Notification
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.text.SimpleDateFormat
import java.util.TimeZone

object Helper {
    private val ignore = object : Callback<ResponseBody> {
        override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {}
        override fun onFailure(call: Call<ResponseBody>, t: Throwable) {}
    }

    /**
     * Pushes the notification to the post owner's device through FCM and records it in the owner's
     * group notifications (group/notification-create/). Both requests run in the background and
     * their results are ignored.
     */
    fun sendNotification(notification: PushNotification, postId: String, userId: String, authHeader: String) {
        RetrofitInstance.notificationClient().postNotification(notification).enqueue(ignore)
        APIClient.client().postNotification(
            "application/json", authHeader,
            Notification(notification.data.title, notification.data.body, postId, userId, "")
        ).enqueue(ignore)
    }

    /**
     * Makes [format] read a created_at text in the zone of the UTC offset at its end ("+06:00",
     * "-05:00" or "Z"). Without one, the device's default zone stays.
     */
    fun readInOffsetZone(format: SimpleDateFormat, createdAt: String) {
        val offset = Regex("(Z|[+-]\\d{2}(:?\\d{2})?)$").find(createdAt)?.value ?: return
        format.timeZone = TimeZone.getTimeZone(if (offset == "Z") "GMT" else "GMT$offset")
    }
}
