/*
 * Shows the static contact screen from its layout, and its back arrow closes the activity.
 */
package com.tortator.essence.activity.contact

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.tortator.essence.R

class ContactActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must contain an ImageView with id back, or findViewById returns null and
        // setting the listener throws.
        setContentView(R.layout.activity_contact)

        // finish() returns to the previous screen in the back stack.
        findViewById<ImageView>(R.id.back).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }
        })
    }
}
