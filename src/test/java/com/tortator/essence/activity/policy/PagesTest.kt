/*
 * Opens each policy and info page from the home drawer and closes it again. For the three policy
 * pages, the read-more button must start a browser view intent for that page's address. About and
 * contact are only opened and closed. Every page must finish when its back button is tapped.
 */
package com.tortator.essence.activity.policy

import android.content.Intent
import com.google.android.material.navigation.NavigationView
import com.tortator.essence.AppTest
import com.tortator.essence.R
import com.tortator.essence.activity.openHome
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class PagesTest : AppTest() {
    @Test
    fun policiesOpenInTheBrowserAndEveryPageCloses() {
        val home = openHome()
        // Each drawer item is paired with the address its read-more button should open. Null means
        // the page's read-more is not checked.
        val pages = listOf(R.id.termsCondition to "https://app-backend.example/terms-and-conditions/",
            R.id.refundPolicy to "https://app-backend.example/refund-policy/", R.id.privecy to "https://app-backend.example/privacy-policy/",
            R.id.aboutUs to null, R.id.contactUs to null)
        for ((item, url) in pages) {
            home.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(item, 0)
            val page = next()
            if (url != null) {
                click(page.findViewById(R.id.readmore))
                // Read-more hands the address to whatever handles a view intent, rather than
                // opening a screen of the app.
                shadowOf(app).nextStartedActivity.let {
                    assertEquals(Intent.ACTION_VIEW, it.action)
                    assertEquals(url, it.dataString)
                }
            }
            click(page.findViewById(R.id.back))
            // Back finishes the page, so the loop's next drawer item is tapped on home again.
            assertTrue(page.isFinishing)
        }
    }
}
