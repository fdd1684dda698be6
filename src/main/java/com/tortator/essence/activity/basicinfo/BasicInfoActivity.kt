/*
 * Collects gender and institute name, saves the gender to the local user row, then sends the row's
 * profile data to the server and moves on to the pre-quiz screen. A tap on the start button drives
 * the whole chain: a local update, then a one-shot observation of the user row, then a server
 * update whose response observer restores the button and either navigates or shows a message. The
 * email stored in the "gmailInfo" preferences selects the row, and the key in "userInfo" forms the
 * authorization header.
 */
package com.tortator.essence.activity.basicinfo

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.ProgressBar
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.tortator.essence.R
import com.tortator.essence.activity.before_assignment.BeforeAssignmentActivity
import com.tortator.essence.database.UserViewModel
import com.tortator.essence.model.entity.User
import com.tortator.essence.model.response.UpdateResponse
import com.tortator.essence.model.retrofit_model.UserUpdate
import com.tortator.essence.viewmodel.UpdateUserViewModel
import com.google.android.material.textfield.TextInputEditText

class BasicInfoActivity : AppCompatActivity() {
    private var userViewModel : UserViewModel? = null
    private var updateUserViewModel : UpdateUserViewModel?=null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_basic_info)
        // The two entries are the only gender choices offered in the dropdown.
        val countries = listOf<String>("Male","Female")

        val arrayAdapter = ArrayAdapter<String>(
            this,
            android.R.layout.select_dialog_item,
            countries
        )
        val editTextFilledExposedDropdown: AutoCompleteTextView = findViewById(R.id.gender)
        // Removing the key listener stops typed input, so the field can only hold a value picked
        // from the dropdown list.
        editTextFilledExposedDropdown.setKeyListener(null);
        val autoCompleteTextView =
            findViewById<AutoCompleteTextView>(R.id.gender)
        autoCompleteTextView.setAdapter(arrayAdapter)
        // Both view models come from this activity's ViewModelProvider, so they survive
        // configuration changes along with the activity.
        userViewModel = ViewModelProvider(this).get(UserViewModel::class.java)
        updateUserViewModel = ViewModelProvider(this).get(UpdateUserViewModel::class.java)
        val sharedPreferences = getSharedPreferences("gmailInfo", 0)
        val sharedPreferences1 = getSharedPreferences("userInfo", 0)
        findViewById<Button>(R.id.start).setOnClickListener(object: View.OnClickListener{
            override fun onClick(v: View?) {
                val progressCircular = findViewById<ProgressBar>(R.id.progress_circular)
                // Swapping the button for the spinner keeps the button from being tapped again
                // until the response observer restores it.
                progressCircular.visibility = View.VISIBLE

                val start: Button = findViewById(R.id.start)
                start.visibility = View.GONE

                // The gender is written to the local row keyed by the stored email before that row
                // is read back for the server request.
                userViewModel!!.updateGender(
                    findViewById<AutoCompleteTextView>(R.id.gender).text.toString(),
                    sharedPreferences.getString("email", "")!!
                )

                val userRow = userViewModel!!
                    .getUser(sharedPreferences.getString("email", "")!!)
                userRow.observe(this@BasicInfoActivity, object : Observer<User?> {
                        override fun onChanged(user: User?) {
                            // A null emission, such as when no row matches the email, is ignored,
                            // and the observer stays attached for later emissions.
                            if (user != null) {
                                // Once per tap: updateGender above changes the row again.
                                userRow.removeObserver(this)
                                // The first value is the email's text before its first "@"
                                // (name@host gives name). Gender and institute are read from the
                                // screen and the rest from the row, whose !! fields must all be
                                // non-null here.
                                updateUserViewModel!!.init(
                                    UserUpdate(
                                        user.email!!.split("@"
                                        )[0],
                                        user.email!!,
                                        user.is_student!!,
                                        user.is_teacher!!,
                                        user.phone!!,
                                        findViewById<AutoCompleteTextView>(R.id.gender).text.toString(),
                                        user.fullName!!,
                                        findViewById<TextInputEditText>(R.id.instituteName).text.toString(),
                                        "",
                                        ""
                                    ),
                                    user.user!!,
                                    ("Token "+sharedPreferences1.getString("key", "")!!)
                                )
                                // This observer runs for each emission of the update LiveData and
                                // resets the spinner and button before deciding where to go.
                                updateUserViewModel!!.getUpdate().observe(this@BasicInfoActivity,object:Observer<UpdateResponse?>{
                                    override fun onChanged(t: UpdateResponse?) {
                                        val progressCircular = findViewById<ProgressBar>(R.id.progress_circular)
                                        progressCircular.visibility = View.GONE
                                        val start: Button = findViewById(R.id.start)
                                        start.visibility = View.VISIBLE

                                        // Navigation happens only when a response arrives; a null
                                        // response shows a message and keeps the user here.
                                        if (t != null) {
                                            startActivity(Intent(this@BasicInfoActivity,BeforeAssignmentActivity::class.java))
                                        } else {
                                            Toast.makeText(this@BasicInfoActivity, "Could not save your details, please try again", Toast.LENGTH_SHORT).show()
                                        }
                                    }

                                })
                            }
                        }
                    })
            }

        })
    }
}
