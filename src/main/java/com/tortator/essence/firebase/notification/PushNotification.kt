/*
 * Request body for a push message: a data payload plus the recipient string sent as to.
 */
package com.tortator.essence.firebase.notification

data class PushNotification(
    val data:NotificationData,
    val to:String,
)
