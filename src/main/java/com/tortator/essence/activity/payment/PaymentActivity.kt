/*
 * Lists the available subscriptions and starts a payment for the package whose details are held in
 * the "subscriptionListData" preferences. That file is wiped in onCreate, so the pay button only
 * finds a "price", "id" and "packageName" written after this screen opens. A tap on pay is logged,
 * then passes three gates in order: terms checkbox ticked, a non-blank price, and a price other
 * than "0.0". Only then is the payment request sent with the user's token, while a non-cancelable
 * loading dialog blocks the screen. A "success" reply forwards the invoice id, payment URL,
 * package name and amount to PaymentWebViewActivity.
 */
package com.tortator.essence.activity.payment

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import android.app.Dialog

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.tortator.essence.R
import com.tortator.essence.adapter.payment.SubscriptionAdapter
import com.tortator.essence.api.APIClient
import com.tortator.essence.model.response.Payment
import com.tortator.essence.model.response.Subscription
import com.tortator.essence.viewmodel.GetSubscriptionListViewModel
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics

import retrofit2.Call
import retrofit2.Callback

class PaymentActivity : AppCompatActivity() {
    lateinit var subscriptionAdapter: SubscriptionAdapter
    lateinit var getSubscriptionListViewModel: GetSubscriptionListViewModel
    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_payment)
        // Clearing on every start drops any package chosen on an earlier visit, so a stale price
        // or id cannot be paid for by accident.
        val sharedPreferencesListData = this.getSharedPreferences("subscriptionListData", Context.MODE_PRIVATE)
        val editorList = sharedPreferencesListData.edit()
        editorList.clear()
        editorList.apply()
        editorList.commit()
        getSubscriptionListViewModel = ViewModelProvider(this).get(GetSubscriptionListViewModel::class.java)
        // The terms text opens a fixed web page through ACTION_VIEW, handing it to whatever app
        // handles the link.
        findViewById<TextView>(R.id.terms).setOnClickListener {
            val uri = Uri.parse("https://learning-api.example/terms-and-conditions/")
            val intent = Intent(Intent.ACTION_VIEW, uri)
            startActivity(intent)

        }
        // These fields are declared further down; they are set here, before any click listener can
        // run, which is what the later !! uses rely on.
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        logger = AppEventsLogger.newLogger(this)
        findViewById<RecyclerView>(R.id.paymentList).setHasFixedSize(true)
        findViewById<RecyclerView>(R.id.paymentList).layoutManager = LinearLayoutManager(this)

        val sharedPreferences1 = this.getSharedPreferences("userInfo", Context.MODE_PRIVATE)

        // The token header is built from "key" in "userInfo", the same way the pay request builds
        // it below.
        getSubscriptionListViewModel.refresh("Token " +sharedPreferences1.getString("key","")!!)
        getSubscriptionListViewModel.subscriptions.observe(this, object : Observer<List<Subscription>> {
            override fun onChanged(t: List<Subscription>?) {
                if (t != null && t.isNotEmpty()) {
                    findViewById<ProgressBar>(R.id.progressBar3).visibility = View.GONE
                    // subscriptionAdapter is lateinit and is only assigned once a non-empty list
                    // arrives; a null or empty result leaves it unset and the spinner visible.
                    subscriptionAdapter = SubscriptionAdapter(t,this@PaymentActivity)
                    findViewById<RecyclerView>(R.id.paymentList).adapter = subscriptionAdapter
                }
            }
        })


        // Analytics are logged before any checks, so the counts include taps that are later
        // rejected for an unticked box or no package.
        findViewById<Button>(R.id.payNow).setOnClickListener {
            val params = Bundle()
            params.putString("value", "No of student click  payment")
            firebaseAnalytics!!.logEvent("click_payment_Screen_Button", params)
            logger!!.logEvent("click payment Screen Button")

            val checkBox=findViewById<CheckBox>(R.id.termsCheck)
            if (checkBox.isChecked){
                val sharedPreferencesList = this.getSharedPreferences("subscriptionListData", Context.MODE_PRIVATE)
                // A missing "price" reads as the empty default, so no selection and a blank price
                // both show the same "select a package" toast.
                if (sharedPreferencesList.getString("price", "").isNullOrBlank()){
                    Toast.makeText(this@PaymentActivity,"Please Select a Package", Toast.LENGTH_SHORT).show()
                }else{
                    // This is an exact string match: "0.0" shows a free trial toast and stops,
                    // while "0" or "0.00" would go on to the payment request.
                    if (sharedPreferencesList.getString("price", "")=="0.0"){
                        Toast.makeText(this@PaymentActivity,"Free trial", Toast.LENGTH_SHORT).show()
                    }else{
                        // The dialog cannot be dismissed by the user, so both callbacks below must
                        // close it.
                        val dialog = Dialog(this@PaymentActivity)
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                        dialog.setCancelable(false)
                        dialog.setContentView(R.layout.custom_dialouge_loading)
                        dialog.show()
                        val api = APIClient.client()
                        // The request sends a JSON content type, the token header and the selected
                        // package "id"; an unset id is sent as an empty string.
                        val call = api?.postPayment("application/json","Token " +sharedPreferences1.getString("key","")!!,sharedPreferencesList.getString("id", "")!!)

                        // enqueue runs the call off the main thread, and Retrofit delivers the
                        // callbacks back on the Android main thread, so they can touch views and
                        // start activities.
                        call!!.enqueue(object : Callback<List<Payment>>{
                            override fun onResponse(call: Call<List<Payment>>, response: retrofit2.Response<List<Payment>>) {
                                Log.d("ppppp", "::"+response.raw())
                                dialog.dismiss()

                                // A null body leaves the user on this screen with the dialog
                                // closed and no message; only the first element of the list is
                                // read.
                                if (response.body()!=null){
                                    // Any result other than "success" also ends quietly with no
                                    // navigation.
                                    if (response.body()!![0].response!!.result == "success"){
                                        val intent = Intent(this@PaymentActivity, PaymentWebViewActivity::class.java)
                                        intent.putExtra("invoice_id", response.body()!![0].response!!.data!!.invoice_id)
                                        intent.putExtra("payment_url", response.body()!![0].response!!.data!!.payment_url)
                                        intent.putExtra("packageName", sharedPreferencesList.getString("packageName", ""))
                                        // The amount sent on is the raw "price" string from
                                        // preferences, exactly as it passed the checks above.
                                        intent.putExtra("amount", sharedPreferencesList.getString("price", ""))
                                        Log.d("gggggggg", "gggggggg"+sharedPreferencesList.getString("price", "")!!)
                                        this@PaymentActivity.startActivity(intent)
                                        // Closing this screen after launch keeps back navigation
                                        // from the web payment page from landing here again.
                                        this@PaymentActivity.finish()
                                    }

                                }
                            }

                            override fun onFailure(call: Call<List<Payment>>, t: Throwable) {
                                // Only the error message is logged; the user gets no toast, only
                                // the dialog closing.
                                Log.d("fail message single", "::"+t.message)
                                // The loading dialog is not cancelable, so close it here
                                dialog.dismiss()

                            }

                        })
                    }
                }



            }else{
                // Shown whenever the terms box is unticked, before any package check, so this
                // message takes priority over "select a package".
                Toast.makeText(this@PaymentActivity,"Please check terms an condition", Toast.LENGTH_SHORT).show()

            }
        }
        findViewById<ImageView>(R.id.back).setOnClickListener {
            finish()
        }
    }

    /**
     * Nullable and assigned in onCreate, so the click handler reaches them with !! after that
     * assignment has happened.
     */
    var firebaseAnalytics: FirebaseAnalytics? = null
    var logger: AppEventsLogger? = null

    override fun onResume() {
        super.onResume()
    }
}
