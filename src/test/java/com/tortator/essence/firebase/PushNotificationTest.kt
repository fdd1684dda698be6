/*
 * Feeds a data-only FCM message straight into MyFirebaseMessagingService after signIn and checks
 * the notification it posts. Its title and text must come from the message's data fields, and its
 * tap intent must be immutable. Sending that intent must start MainActivity.
 */
package com.tortator.essence.firebase

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import com.google.firebase.messaging.RemoteMessage
import com.tortator.essence.AppTest
import com.tortator.essence.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class PushNotificationTest : AppTest() {
    @Test
    fun showsTheMessageAndItsTapOpensTheApp() {
        signIn()
        val push = RemoteMessage.Builder("app@fcm.googleapis.com").addData("title", "Nadia liked your post").addData("body", "Keep practising!").build()
        // setupService creates and attaches the service, and the message is then delivered by a
        // direct call, with no FCM connection involved.
        Robolectric.setupService(MyFirebaseMessagingService::class.java).onMessageReceived(push)

        // The checks read notification id 100, so they rely on the service posting under that id.
        val shown = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).getNotification(100)
        assertEquals("Nadia liked your post", shown.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("Keep practising!", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        assertTrue(shadowOf(shown.contentIntent).isImmutable)
        shown.contentIntent.send()
        assertEquals(MainActivity::class.java, next().javaClass)
    }
}
