/*
 * Checks the start-up work the home screen does for a seeded user: offering a store update,
 * showing a ban notice, copying the account's score into the local user row and sending the saved
 * device token to the backend. The test sets the backend and update stub first. It then opens home
 * through the splash route and waits for both dialogs before inspecting them.
 */
package com.tortator.essence.activity

import android.content.Intent
import android.widget.TextView
import com.github.javiersantos.appupdater.AppUpdaterUtils
import com.tortator.essence.AppTest
import com.tortator.essence.R
import com.tortator.essence.database.UserViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class HomeChecksTest : AppTest() {
    /**
     * Clears the update stub and restores the user as unbanned with an empty device id after each
     * test, so no later test inherits these settings.
     */
    @After
    fun restore() {
        AppUpdaterUtils.storeVersion = null
        backend { backendUser("rina@example.com").apply { addProperty("banned", false); addProperty("device_id", "") } }
    }

    @Test
    fun offersTheUpdateShowsTheBanAndSyncsScoreAndDevice() {
        AppUpdaterUtils.storeVersion = "99.0"
        backend { backendUser("rina@example.com").addProperty("banned", true) }
        // FCM gives the host no token, so the one from an earlier start stays in userInfo.
        openHome("rina@example.com") { app.getSharedPreferences("userInfo", 0).edit().putString("deviceId", "fcm-token-rina").commit() }

        // Both dialogs must be showing before either is picked, since the order they appear in is
        // not relied on; the update dialog is the one with a version view.
        val dialogs = waitFor("two dialogs") { ShadowDialog.getShownDialogs().takeIf { it.size == 2 } }
        val update = dialogs.first { it.findViewById<TextView>(R.id.version) != null }
        assertEquals("New Update (99.0) available", update.findViewById<TextView>(R.id.version).text)
        click(update.findViewById(R.id.update))
        shadowOf(app).nextStartedActivity.let {
            assertEquals(Intent.ACTION_VIEW, it.action)
            assertEquals("https://play.google.com/store/apps/details?id=com.tortator.essence", it.dataString)
        }
        click(update.findViewById(R.id.cancel))
        assertFalse(update.isShowing)
        // The ban dialog is found by identity, as the one dialog that is not the update dialog.
        val banned = dialogs.first { it !== update }
        assertEquals("Please Contact with admin \n you are banned", banned.findViewById<TextView>(R.id.text_dialog).text)

        // observeForever keeps the LiveData active without a lifecycle owner, so its value keeps
        // updating while waitFor polls it.
        val row = UserViewModel(app).getUser("rina@example.com").apply { observeForever { } }
        waitFor("the synced score") { row.value?.scores == 18f }
        waitFor("the device token") { backend { backendUser("rina@example.com").get("device_id").asString } == "fcm-token-rina" }
    }
}
