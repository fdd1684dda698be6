/*
 * Shows the terms and conditions screen. The back image simply finishes this activity, while the
 * read-more text opens the complete terms page outside the app by starting an implicit view intent
 * with its web address.
 */
package com.tortator.essence.activity.policy

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.tortator.essence.R

class TermsAndConditionActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_terms_and_condition)

        findViewById<ImageView>(R.id.back).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }
        })


        findViewById<TextView>(R.id.readmore).setOnClickListener(object  : View.OnClickListener{
            override fun onClick(v: View?) {
                val url = "https://app-backend.example/terms-and-conditions/"
                // No target class is named, so Android chooses the app that displays the parsed
                // address, normally a browser.
                val i = Intent(Intent.ACTION_VIEW)
                i.data = Uri.parse(url)
                startActivity(i)
            }


        })
    }
}
