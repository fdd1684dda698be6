/*
 * Runs a subscription purchase from plan choice to the result dialog. pay picks a plan, ticks the
 * terms and taps pay, which opens the payment web page. comeBack reads that page, takes its return
 * link and hands it to the web view client. The two purchase tests differ only in whether the
 * backend's paid flag is set before returning, which decides the dialog text and whether the
 * package is saved. A third test checks the order in which Pay Now refuses.
 */
package com.tortator.essence.activity.payment

import android.view.View
import android.webkit.WebView
import android.widget.TextView
import com.tortator.essence.R
import com.tortator.essence.activity.MainActivity
import com.tortator.essence.backend.Backend
import com.tortator.essence.utlis.Const
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.net.URL

class BuySubscriptionTest : PaymentTest() {
    /** Picks [plan], ticks the terms and pays; returns the payment page's screen. */
    private fun pay(plan: String): PaymentWebViewActivity {
        signIn(email)
        val plans = launch(PaymentActivity::class.java)
        click(row(plans.findViewById(R.id.paymentList), R.id.packageName, plan))
        click(plans.findViewById(R.id.termsCheck))
        click(plans.findViewById(R.id.payNow))
        return next() as PaymentWebViewActivity
    }

    /** Follows the payment page's link back to the app, as the web view would. */
    private fun comeBack(page: PaymentWebViewActivity) {
        val web = page.findViewById<WebView>(R.id.webview)
        // Loads the page last shown in the web view and takes the first href in it as the return
        // address. A page with no link makes the !! throw.
        val back = Regex("href=\"([^\"]+)\"").find(URL(shadowOf(web).lastLoadedUrl).readText())!!.groupValues[1]
        // Passes that address to the screen's web view client as a page start; the result dialog
        // appears after this.
        shadowOf(web).webViewClient.onPageStarted(web, back, null)
    }

    /**
     * The text of the result dialog that is currently open.
     */
    private fun dialogText() = (dialogView(R.id.text_dialog) as TextView).text.toString()

    @Test
    fun anUnpaidInvoiceFailsAndKeepsThePackage() {
        val page = pay("Monthly")
        val invoice = backend { Backend.store.table("invoices").last().get("id").asString }
        // The page opened is the backend's pay path followed by the id of the newest invoice.
        assertEquals(Const.BASE + "pay/" + invoice, shadowOf(page.findViewById<WebView>(R.id.webview)).lastLoadedUrl)
        comeBack(page)
        assertEquals("Payment Failed \n Please check your payment information", dialogText())
        // Without payment, the account stays on its Free package.
        assertEquals("Free", backendUser(email).get("package_tag").asString)
        click(dialogView(R.id.btn_dialog))
        assertEquals(MainActivity::class.java.name, started())
    }

    @Test
    fun aPaidInvoiceSavesThePackage() {
        val page = pay("Monthly")
        // Set before returning, so this time the invoice counts as paid when the screen checks it.
        Backend.paid = true
        comeBack(page)
        assertEquals("Payment Success", dialogText())
        assertEquals("Monthly", backendUser(email).get("package_tag").asString)
        click(dialogView(R.id.btn_dialog))
        assertEquals(MainActivity::class.java.name, started())
    }

    @Test
    fun payNowNeedsTheTermsAndAPaidPlan() {
        signIn(email)
        val plans = launch(PaymentActivity::class.java)
        val payNow = plans.findViewById<View>(R.id.payNow)
        click(payNow)
        // Checks run in order: terms first, then whether a package is chosen, then whether it is
        // the free trial. Each toast names the first check that fails.
        assertEquals("Please check terms an condition", toast())
        click(plans.findViewById(R.id.termsCheck))
        click(payNow)
        assertEquals("Please Select a Package", toast())
        click(row(plans.findViewById(R.id.paymentList), R.id.packageName, "Free Trial"))
        click(payNow)
        assertEquals("Free trial", toast())
    }
}
