/*
 * Shows one flashcard word with its meaning, synonyms, antonyms and example sentence, all taken
 * from Intent extras. It also loads the profile picture URL stored under "pic" in the "gmailInfo"
 * preferences. A TextToSpeech engine, built in `onCreate` and shut down in `onDestroy`, reads the
 * word aloud. The right button posts the word to `updateWord` with the "userInfo" token and closes
 * only on a successful reply. The wrong button just closes the screen.
 */
package com.tortator.essence.activity.flash

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.util.Log
import android.view.View

import androidx.appcompat.app.AppCompatActivity

import com.bumptech.glide.Glide
import com.tortator.essence.R
import com.tortator.essence.api.APIClient
import com.tortator.essence.model.response.Word

import kotlinx.android.synthetic.main.activity_flash_details.*

import java.util.Locale

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FlashDetailsActivity: AppCompatActivity() {
    /**
     * The engine is created in `onCreate` and released in `onDestroy`; it is nullable because it
     * cannot be built before a Context exists.
     */
    var t1: TextToSpeech? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_flash_details)

        val intent = getIntent()
        val word = intent.getStringExtra("word")
        val meaning = intent.getStringExtra("meaning")
        val synonyms = intent.getStringExtra("synonyms")
        val antonyms = intent.getStringExtra("antonyms")
        val sentence = intent.getStringExtra("sentence")
        // `word!!` throws here if the "word" extra is missing, before any view is filled.
        Log.d("0oooooooooooooooo", word!!)

        val pref: SharedPreferences =
            getSharedPreferences("gmailInfo", Context.MODE_PRIVATE)

        Glide.with(this).load(pref?.getString("pic", "")).into(circleImageNav)

        // Engine setup is asynchronous, and `onInit` reports its status later; the UK locale is
        // applied only when setup did not fail.
        t1 = TextToSpeech(applicationContext, object : TextToSpeech.OnInitListener {
            override fun onInit(i: Int)
            {
                if (i != TextToSpeech.ERROR) {
                    t1!!.setLanguage(Locale.UK)
                }
            }
        })
        sound.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // `QUEUE_FLUSH` drops any utterance still queued, so repeated taps restart the
                // word instead of stacking copies.
                t1!!.speak(word, TextToSpeech.QUEUE_FLUSH, null)


            }

        })
        flashWord1.text = word
        flashWordMeaning.text = meaning
        synomyms.text = synonyms
        ayntonym.text = antonyms
        this.sentence.text = sentence

        val pref1: SharedPreferences =
            getSharedPreferences("userInfo", Context.MODE_PRIVATE)

        rightI.setOnClickListener(View.OnClickListener {
            // Only the word itself is sent to the server; the meaning and other fields are not
            // included.
            val words = Word(word)

            val apii = APIClient.client()
            var call: Call<ResponseBody>? = null

            call = apii?.updateWord(
                "application/json", "Token " + pref1.getString("key", "")!!,
                words
            )
            call?.enqueue(object : Callback<ResponseBody> {

                override fun onResponse(
                    call: Call<ResponseBody>,
                    response: Response<ResponseBody>
                ) {

                    Log.d("vvvvvvvvv", "" + response.raw())

                    // On a non-2xx status the screen stays open with no message, and only the raw
                    // response is logged.
                    if (response.isSuccessful) {

                        Log.d("aaaa", "" + response.raw())
                        this@FlashDetailsActivity.finish()



                    }
                }

                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    Log.d("fail message", "vvvvvvvvv::" + t.message)
                }
            })

        })

        // Closes without any network call, so nothing about this word is changed on the server.
        wrongI.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                this@FlashDetailsActivity.finish()

            }

        })
    }

    override fun onDestroy() {
        // Releases the speech engine's resources; skipping this would leak the engine's connection
        // after the activity is gone.
        t1?.shutdown()
        super.onDestroy()
    }

}
