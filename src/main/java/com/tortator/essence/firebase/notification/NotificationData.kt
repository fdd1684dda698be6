/*
 * Holds the title and body carried as a push notification's data payload.
 */
package com.tortator.essence.firebase.notification

data class NotificationData(val title: String, val body: String)
