/*
 * Receives Firebase Cloud Messaging pushes and shows each one as a system notification that opens
 * MainActivity. Title and body come from the data payload when it has any entries, otherwise from
 * the notification payload. showNotification then builds a PendingIntent and, on Android O and
 * later, registers a channel before posting. Every post uses the same notification ID, so a new
 * message replaces the one already shown, and new tokens are only logged.
 */
package com.tortator.essence.firebase

import android.app.ActivityManager
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import com.tortator.essence.R
import com.tortator.essence.activity.MainActivity
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

/**
 * Covers the one-argument NotificationCompat.Builder used below Android O.
 */
@Suppress("DEPRECATION")
class MyFirebaseMessagingService : FirebaseMessagingService() {
    private val NOTIFICATION_ID = 100
    private var NOTIFICATION_CHANNEL_ID = "com.tortator.essence"
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        Log.e("message", "Message Received ...")
        // A missing title or body key gives null, which shows as empty text. If the data map is
        // empty and the message has no notification part, the !! below throws.
        if (remoteMessage.data.isNotEmpty()) {
            val title = remoteMessage.data["title"]
            val msg = remoteMessage.data["body"]
            val context = applicationContext
            showNotification(context, title, msg)
        } else {
            val context = applicationContext
            showNotification(
                context,
                remoteMessage.notification!!.title,
                remoteMessage.notification!!.body
            )
        }
    }

    override fun onNewToken(s: String) {
        super.onNewToken(s)
        Log.e("token", "New Token")
    }

    /**
     * True when any running process shares this app's uid and has foreground importance.
     */
    fun isAppForground(context: Context): Boolean {
        val activityManager = context.getSystemService(
            ACTIVITY_SERVICE
        ) as ActivityManager
        val runningAppProcesses = activityManager.runningAppProcesses
        for (process in runningAppProcesses) {
            if (process.uid == context.applicationInfo.uid && process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true
            }
        }
        return false
    }

    fun showNotification(context: Context, title: String?, message: String?) {
        val intent = Intent(context, MainActivity::class.java)
        // A unique data URI and action on each call make this intent unequal to earlier ones, so
        // with request code 0 the system creates a new PendingIntent instead of updating a
        // previous one.
        intent.data = Uri.parse("custom://" + System.currentTimeMillis())
        intent.action = "actionstring" + System.currentTimeMillis()
        // Brings an existing MainActivity to the top and delivers the intent to it instead of
        // stacking a second copy.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        // FLAG_IMMUTABLE is required for apps targeting Android 12 and later.
        val pendingIntent = PendingIntent.getActivity(
            context,
            0,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notification = NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID)
                .setOngoing(false)
                .setSmallIcon(notificationIcon)
                .setContentText(message)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setCategory(NotificationCompat.CATEGORY_SERVICE)
                .setWhen(System.currentTimeMillis())
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .setContentTitle(title)
                .build()
            val notificationManager = context.getSystemService(
                NOTIFICATION_SERVICE
            ) as NotificationManager
            // The channel's name is the current message title. Re-creating an existing channel ID
            // keeps its importance and only updates the name.
            val notificationChannel = NotificationChannel(
                NOTIFICATION_CHANNEL_ID,
                title,
                NotificationManager.IMPORTANCE_DEFAULT
            )
            notificationManager.createNotificationChannel(notificationChannel)
            notificationManager.notify(NOTIFICATION_ID, notification)
        } else {
            val notification: Notification = NotificationCompat.Builder(
                context
            )
                .setSmallIcon(notificationIcon)
                .setAutoCancel(true)
                .setContentText(message)
                .setContentIntent(pendingIntent)
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .setContentTitle(title)
                .build()
            val notificationManager = context.getSystemService(
                NOTIFICATION_SERVICE
            ) as NotificationManager
            notificationManager.notify(NOTIFICATION_ID, notification)
        }
    }

    private val notificationIcon: Int
        private get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) R.drawable.icon else R.drawable.icon
}
