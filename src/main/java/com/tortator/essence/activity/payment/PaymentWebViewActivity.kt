/*
 * Hosts a payment page in a WebView and, when the page reaches the backend's payment-success path,
 * confirms the invoice and then marks the user's package as subscribed. onCreate reads the invoice
 * id, package name, amount and payment URL from the launching intent and passes them to
 * loadWebView, which installs a WebViewClient and loads the page. The client's onPageStarted
 * chains two Retrofit calls: updateSubscriptionStatus, then updateSubscriptionUser only when the
 * status is "ACCEPTED". The second call's success shows the success dialog and logs purchase
 * events. Any other status shows the fail dialog, and both dialogs lead on to MainActivity.
 */
package com.tortator.essence.activity.payment

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.Window
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.tortator.essence.R
import com.tortator.essence.activity.MainActivity
import com.tortator.essence.api.APIClient
import com.tortator.essence.model.response.Subscribed
import com.tortator.essence.model.response.SubscriptionStatus
import com.tortator.essence.utlis.Const
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics

import java.math.BigDecimal
import java.util.Currency

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PaymentWebViewActivity : AppCompatActivity() {
    /**
     * Set in onCreate before loadWebView runs. The subscription callback later dereferences it
     * with !!, so it must stay non-null.
     */
    var logger: AppEventsLogger? = null
    /**
     * Assigned only after loadWebView has been called. This works because it is read only inside
     * network callbacks, which run later.
     */
    internal var firebaseAnalytics: FirebaseAnalytics?=null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_payment_web_view)

        logger = AppEventsLogger.newLogger(this)
        // Each extra is required: a missing one throws on !! and ends onCreate.
        val invoice_id = intent.getStringExtra("invoice_id")!!
        val packageName = intent.getStringExtra("packageName")!!
        val amount = intent.getStringExtra("amount")!!
        Log.d("Aaaaaaa",invoice_id)
        Log.d("Aaaaaaa",amount.toString())

        // The amount arrives as a string and is parsed here, so "500" becomes 500.0. A non-numeric
        // string throws NumberFormatException.
        loadWebView(invoice_id,packageName,amount.toDouble())
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        // Goes back to PaymentActivity. The button is hidden once the success URL is seen, so the
        // user cannot leave during confirmation.
        val okBtn = findViewById(R.id.finish) as Button
        okBtn.setOnClickListener{
            val i = Intent(this@PaymentWebViewActivity, PaymentActivity::class.java)
            startActivity(i)
            finish()

        }
    }
    fun loadWebView(invoice_id:String,packageName:String,amount: Double) {
        // The auth token is read from the "userInfo" preferences under "key". If it is absent, the
        // header sent is just "Token ".
        val sharedpreferences = getSharedPreferences("userInfo", Context.MODE_PRIVATE)
        findViewById<WebView>(R.id.webview).settings.javaScriptEnabled = true

        findViewById<WebView>(R.id.webview).webViewClient = object : WebViewClient() {

            // On the payment success redirect, confirm the invoice with the backend
            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                // Every page start is checked. Any URL containing the backend base plus
                // "payment-success/" starts the confirmation chain.
                if (url.contains(Const.BASE + "payment-success/")) {
                    findViewById<ProgressBar>(R.id.cProgress).visibility = View.VISIBLE
                    findViewById<Button>(R.id.finish).visibility = View.GONE

                    val apii = APIClient.client()
                    // The !! on call throws if APIClient.client() returned null.
                    val call = apii?.updateSubscriptionStatus(invoice_id,"application/json", "Token "+sharedpreferences.getString("key", "")!!)
                    call!!.enqueue(object: Callback<SubscriptionStatus> {
                        override fun onResponse(call: Call<SubscriptionStatus>, response: Response<SubscriptionStatus>) {
                            Log.d("url for getComment:", ":"+call.request().url());
                            Log.d("get comment:", ":"+response.message());
                            Log.d("raw data", ":"+response.raw())
                            // The flow moves on only when there is a non-null body. Otherwise
                            // nothing further happens and the spinner stays visible.
                            if (response.body() != null) {
                                val responseBody: SubscriptionStatus = response.body()!!
                                val status = responseBody.status!!
                                // The comparison is exact and case-sensitive. Any other status,
                                // including "accepted", goes to the fail dialog.
                                if (status.equals("ACCEPTED")) {

                                    // The second request marks this package as subscribed for the
                                    // token's user.
                                    val subscribed = Subscribed(packageName, true)
                                    val apii = APIClient.client()
                                    val  call2 = apii?.updateSubscriptionUser("application/json", "Token "+sharedpreferences.getString("key", "")!!,  subscribed)

                                    call2!!.enqueue(object: Callback<Subscribed> {
                                        override fun onResponse(call: Call<Subscribed>, response: Response<Subscribed>) {
                                            Log.d("url for getComment:", ":"+call.request().url());
                                            Log.d("get comment:", ":"+response.message());
                                            // Both log lines need a body with package_tag and
                                            // is_subscribed set, or !! throws on the main thread
                                            // before the dialog appears.
                                            Log.d(" success message aaaaa",response.body()!!.package_tag!!)
                                            Log.d(" success message aaaaa",response.body()!!.is_subscribed!!.toString())

                                            findViewById<ProgressBar>(R.id.cProgress).visibility = View.GONE


                                            loadSuccessDialog()
                                            // The invoice id is stored under "coupon", and the
                                            // currency is fixed to BDT whatever the amount.
                                            val bundle = Bundle()
                                            bundle.putString("coupon", invoice_id)
                                            bundle.putString("currency", "BDT")
                                            bundle.putString("items",packageName)
                                            firebaseAnalytics?.logEvent("Number_of_paid_subscription", bundle)

                                            logger!!.logEvent("Number of paid subscription")
                                            val bundle1 = Bundle()
                                            bundle1.putString("currency", "BDT");bundle1.putString("package name", packageName)
                                            // The "purchase" event carries the parsed amount, so a
                                            // 500.0 payment logs value 500.0 with the invoice as
                                            // transaction_id.
                                            bundle1.putString("transaction_id", invoice_id);bundle1.putDouble("value", amount);
                                            firebaseAnalytics!!.logEvent("purchase", bundle1)
                                            val bundle2 = Bundle()
                                            bundle2.putString("package", packageName)
                                            // Building the BigDecimal from the string form keeps
                                            // the decimal value as written. For example, 0.1
                                            // becomes exactly 0.1 rather than the long binary
                                            // expansion that new BigDecimal(0.1) would give.
                                            logger!!.logPurchase(BigDecimal (amount.toString()),
                                                    Currency.getInstance("BDT"),
                                                    bundle2)


                                        }

                                        // A failure is only logged. The spinner stays visible and
                                        // no dialog is shown.
                                        override fun onFailure(call: Call<Subscribed>, t: Throwable) {
                                            Log.d("fail message", "::"+t.message)

                                        }
                                    })


                                }
                                else {
                                    loadFailDialog()

                                }
                            }

                        }

                        override fun onFailure(call: Call<SubscriptionStatus>, t: Throwable) {
                            Log.d("fail message", "::"+t.message)

                        }
                    })

                }
                // The superclass call runs after the URL check, so the confirmation requests are
                // already queued when it returns.
                super.onPageStarted(view, url, favicon)

            }
            // Keep navigation inside this WebView
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                // Because every redirect is loaded here, the gateway's return to the success URL
                // also reaches onPageStarted above.
                view.loadUrl(url)
                return true
            }
            // This hides the page loader, progressBar. It is separate from cProgress, which tracks
            // the backend confirmation.
            override fun onPageFinished(view: WebView, url: String) {
                // Hide the page loader once loading is done
                findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
            }
        }
        // The payment_url extra is required as well; null throws here.
        findViewById<WebView>(R.id.webview).loadUrl(intent.getStringExtra("payment_url")!!)

    }
    /**
     * The dialog is full-screen and not cancelable, so only its button can close it. The button
     * shows cProgress1, hides the WebView, opens MainActivity and finishes this activity.
     */
    internal fun loadFailDialog() {
        val dialog = Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

        dialog.setCancelable(false);
        dialog.setContentView(R.layout.custom_dialouge_fail)
        val text_dialog = dialog.findViewById(R.id.text_dialog) as TextView
        text_dialog.text = "Payment Failed \n Please check your payment information"
        val okBtn = dialog.findViewById(R.id.btn_dialog) as Button
        okBtn.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                findViewById<ProgressBar>(R.id.cProgress1).visibility = View.VISIBLE
                findViewById<WebView>(R.id.webview).visibility = View.GONE
                dialog.dismiss()
                val i = Intent(this@PaymentWebViewActivity, MainActivity::class.java)
                startActivity(i)
                finish()

            }
        })
        dialog.show()
    }
    /**
     * Same flow as loadFailDialog but with the success layout and text. It is reached only after
     * both backend calls succeed.
     */
    internal fun loadSuccessDialog() {
        val dialog = Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.custom_dialouge_success)
        val text_dialog2 = dialog.findViewById(R.id.text_dialog) as TextView
        text_dialog2.text = "Payment Success"
        val okBtn = dialog.findViewById(R.id.btn_dialog) as Button
        okBtn.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                findViewById<ProgressBar>(R.id.cProgress1).visibility = View.VISIBLE
                findViewById<WebView>(R.id.webview).visibility = View.GONE
                dialog.dismiss()
                val i = Intent(this@PaymentWebViewActivity, MainActivity::class.java)
                startActivity(i)
                finish()

            }
        })
        dialog.show()
    }


    /**
     * The empty body swallows the back key. The screen can be left only through the finish button
     * or one of the dialogs.
     */
    override fun onBackPressed() {
    }
}
