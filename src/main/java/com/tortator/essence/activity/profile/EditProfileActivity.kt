/*
 * Fills a profile-editing form from two shared-preference stores and a user-details request, then
 * sends the edited fields back as an update. onCreate reads a stored key, asks
 * GetUserDetailsViewModel to refresh with "Token <key>", and an observer copies the returned
 * fields into the EditTexts while holding the email, phone, role flags and id in local variables.
 * The send button builds a UserUpdate from those variables and the current field text, passes it
 * to UpdateUserViewModel.init and observes the result. Until the details observer fires, those
 * variables stay empty strings and false.
 */
package com.tortator.essence.activity.profile

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.tortator.essence.R
import com.tortator.essence.activity.certificate.CirtificateActivity
import com.tortator.essence.database.UserViewModel
import com.tortator.essence.model.response.GetUserDetails
import com.tortator.essence.model.response.UpdateResponse
import com.tortator.essence.model.retrofit_model.UserUpdate
import com.tortator.essence.viewmodel.GetUserDetailsViewModel
import com.tortator.essence.viewmodel.UpdateUserViewModel
import de.hdodenhof.circleimageview.CircleImageView

@SuppressLint("CheckResult")
class EditProfileActivity : AppCompatActivity() {
    private lateinit var getUserDetailsViewModel: GetUserDetailsViewModel // View Model
    private lateinit var userViewModel: UserViewModel
    /**
     * Assigned in onCreate before any listener is set, so the non-null assertions in the click
     * handler hold.
     */
    var updateUserViewModel: UpdateUserViewModel? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_profile)

        userViewModel = ViewModelProvider(this).get(UserViewModel::class.java)
        updateUserViewModel=ViewModelProvider(this).get(UpdateUserViewModel::class.java)
        getUserDetailsViewModel = ViewModelProvider(this).get(
                GetUserDetailsViewModel::class.java)


        // The "gmailInfo" store supplies the header name, picture URL and location, and is
        // rewritten after a non-null update response.
        val sharedPreferences = this.getSharedPreferences("gmailInfo", Context.MODE_PRIVATE)

        val pref = getSharedPreferences("location", Context.MODE_PRIVATE)
        // City defaults to "Not Found" but country to "", so with nothing stored the location
        // field reads "Not Found,".
        val city = pref.getString("city", "Not Found")


        val country = pref.getString("country", "")


        findViewById<TextView>(R.id.locationV).text = sharedPreferences.getString("apiLocation", "Not Found")
        findViewById<TextView>(R.id.name).text = sharedPreferences.getString("name", "")

        Glide.with(this).load(sharedPreferences.getString("pic", "")).into(findViewById<CircleImageView>(R.id.circleImageNav))

        val sharedPreferencesuser = this.getSharedPreferences("userInfo", Context.MODE_PRIVATE)
        // A missing key gives "", so the request header becomes just "Token ".
        var id=sharedPreferencesuser.getString("key", "")!!
        getUserDetailsViewModel.refresh("Token $id")

        // Captured by both observers: written when details arrive, read when the send button is
        // clicked.
        var isStudent=false
        var isTeacher=false
        var name=""
        var phone=""
        var id1=""
        var email1=""

        getUserDetailsViewModel.getUserDetails.observe(this, object : Observer<GetUserDetails> {
            override fun onChanged(t: GetUserDetails?) {

                // A null emission leaves the form and the captured values as they were.
                if (t!= null){
                    if (t.fullname!=null){
                    findViewById<EditText>(R.id.name1).setText(t.fullname.toString())}
                    else{
                        findViewById<EditText>(R.id.name1).setText("Not Found")

                    }
                    // Cleared here, then always overwritten by the institution branch below.
                    findViewById<EditText>(R.id.institute1).setText("")

                    findViewById<EditText>(R.id.locations).setText("$city,$country")

                    if (t.gender!=null){
                    findViewById<EditText>(R.id.gender1).setText(t.gender)}
                    else{
                        findViewById<EditText>(R.id.gender1).setText("not found")

                    }
                    if(t.institution!=null){
                    findViewById<EditText>(R.id.institute1).setText(t.institution)}
                    else{
                        findViewById<EditText>(R.id.institute1).setText("not found")

                    }
                    if(t.dateOfBirth!=null){
                    findViewById<EditText>(R.id.dateOfBirth).setText(t.dateOfBirth)}
                    else{
                        findViewById<EditText>(R.id.dateOfBirth).setText("not found")

                    }
                    // The user name is the local part of the e-mail address
                    val parts= (t.email ?: "not found").split("@")
                    name=parts[0]
                    email1=t.email ?: "not found"
                    phone=t.phone ?: "not found"
                    isStudent=t.isStudent
                    isTeacher=t.isTeacher
                    // This id is passed to init as the record to update.
                    id1=t.id.toString()
                }





            }
        })

        // Opens the certificate screen without extras; this screen stays on the back stack.
        findViewById<TextView>(R.id.getCertificate).setOnClickListener {
            val intent = Intent(this,CirtificateActivity::class.java)
            startActivity(intent)
        }

        findViewById<Button>(R.id.send).setOnClickListener {
            // Fields are read at click time, so any edits made after the observer filled them are
            // sent.
            val gender=findViewById<EditText>(R.id.gender1).text.toString()
            val fullname=findViewById<EditText>(R.id.name1).text.toString()
            val instiute=findViewById<EditText>(R.id.institute1).text.toString()
            val dob=findViewById<EditText>(R.id.dateOfBirth).text.toString()
            val location=findViewById<EditText>(R.id.locations).text.toString()
            var ut=UserUpdate(name,email1,isStudent,isTeacher,phone,gender,fullname,instiute,dob,location)
            // The token is read from the store again here rather than from id, but it is the same
            // value.
            updateUserViewModel!!.init(ut,id1,"Token ${sharedPreferencesuser.getString("key", "")!!}")
            updateUserViewModel!!.getUpdate().observe(this, object : Observer<UpdateResponse> {
                override fun onChanged(t: UpdateResponse?) {
                    // A null response, a failed update, shows a message and keeps the screen open.
                    // A response saves the edited name and location before closing the screen.
                    if (t == null) {
                        Toast.makeText(this@EditProfileActivity, "Could not save your details, please try again", Toast.LENGTH_SHORT).show()
                        return
                    }
                    // Every non-null response is treated as success; its contents are not
                    // inspected.
                    val editor = sharedPreferences.edit()

                    editor?.putString("name", findViewById<EditText>(R.id.name1).text.toString())
                    editor?.putString("email", email1)
                    // Writes back the picture URL it just read, so the stored picture is
                    // unchanged.
                    editor?.putString("pic", sharedPreferences.getString("pic", ""))
                    editor?.putString("apiLocation", findViewById<EditText>(R.id.locations).text.toString())
                    // apply queues the write in the background, and commit then writes the same
                    // edits synchronously before finish.
                    editor?.apply()
                    editor.commit()
                    // Returns to the previous screen only after the preferences are saved, so the
                    // stored header values are already updated.
                    finish()

                }
            })


        }

    }


}
