/*
 * Shows one flash-card word at a time, fetched from the app's API with the stored user token, and
 * lets the user hear it, mark it as known or skip it. loadFlashWord fills the card's views and
 * stores the word in wordF, which the speech and mark-known handlers read. Marking a word sends it
 * to updateWord and, on success, flips the card and loads the next one. Skipping flips and loads
 * with no server call. The TextToSpeech engine is created with each view and shut down in
 * onDestroyView.
 */
package com.tortator.essence.fragment.flash

import android.content.Intent
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.tortator.essence.R
import com.tortator.essence.activity.flash.MemorizedActivity
import com.tortator.essence.api.APIClient
import com.tortator.essence.model.response.GetFlashCard
import com.tortator.essence.model.response.Word
import java.util.Locale
import kotlinx.android.synthetic.main.fragment_flash_card.view.*
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FlashCard : Fragment() {
    /**
     * Speech engine created in onCreateView; it is null before that and after onDestroyView.
     */
    var t1: TextToSpeech? = null
    /**
     * Word now on the card, set only when loadFlashWord gets a body, so speaking or marking before
     * the first card arrives uses the initial value.
     */
    var wordF: String = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val root: View = inflater.inflate(R.layout.fragment_flash_card, container, false)



        // Loads the profile picture from the URL saved under "pic" in the gmailInfo preferences.
        val settings = requireContext().getSharedPreferences("gmailInfo", 0)
        val profile = settings.getString("pic", "")
        Glide.with(this).load(profile).into(root.circleImageNav)
        loadFlashWord(root)

        val sharedPref = requireContext().getSharedPreferences("userInfo", 0)

        root.findViewById<FrameLayout>(R.id.memoWord).setOnClickListener {
            val i_memo = Intent(requireContext(), MemorizedActivity::class.java)
            startActivity(i_memo)
        }


        t1 = TextToSpeech(requireContext(), object : TextToSpeech.OnInitListener {
            override fun onInit(status: Int) {
                // The language is set only when initialisation did not fail; on ERROR it is left
                // untouched.
                if (status != TextToSpeech.ERROR) {
                    t1!!.language = Locale.UK
                }
            }
        })

        root.sound.setOnClickListener {
            t1!!.speak(wordF, TextToSpeech.QUEUE_FLUSH, null)
        }




        root.rightI.setOnClickListener {
            val vocabId = Word(wordF)
            val apii = APIClient.client()
            // If client() returns null, the safe calls skip the request and nothing changes on
            // screen.
            val call = apii?.updateWord("application/json", "Token " + sharedPref.getString("key", "")!!, vocabId)
            call?.enqueue(object : Callback<ResponseBody> {
                @Override
                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {

                    Log.d("vvvvvvvvv", "" + response.raw())

                    // isAdded is checked because loadFlashWord calls requireContext, which throws
                    // once the fragment is detached; an unsuccessful status leaves the current
                    // card in place.
                    if (response.isSuccessful && isAdded) {
                        Log.d("aaaa", "" + response.raw())
                        root.cardFlipView.flipTheView()
                        loadFlashWord(root)

                    }
                }

                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    Log.d("fail message", "vvvvvvvvv::" + t.message)
                }
            })

        }

        root.wrongI.setOnClickListener {
            // Skipping flips the card back and loads another word without recording anything on
            // the server.
            root.cardFlipView.flipTheView()
            loadFlashWord(root)
        }
        return root

    }

    /**
     * Releases the speech engine before the view goes; a new engine is made when the view is
     * recreated.
     */
    override fun onDestroyView() {
        t1?.shutdown()
        t1 = null
        super.onDestroyView()
    }

    fun loadFlashWord(view: View) {
        val sharedPref = requireContext().getSharedPreferences("userInfo", 0)
        val apii = APIClient.client()
        // A null client throws here, unlike the mark-known handler, which skips the request.
        val call1 = apii!!.getFlashCard("application/json", "Token " + sharedPref.getString("key", "")!!)

        call1.enqueue(object : Callback<GetFlashCard> {
            @Override
            override fun onResponse(call: Call<GetFlashCard>?, response: Response<GetFlashCard>?) {
                Log.d("aaaa", "" + response!!.raw())

                // A null body, as with an unsuccessful response, leaves the views and wordF on the
                // previous word.
                if (response.body() != null) {
                    val flashWord = response.body()!!
                    view.flashWord.text = flashWord.vocabulary.word
                    view.flashWord1.text = flashWord.vocabulary.word
                    view.flashWordMeaning.text = flashWord.vocabulary.meaning
                    view.synomyms.text = flashWord.vocabulary.synonyms
                    view.ayntonym.text = flashWord.vocabulary.antonyms
                    view.sentence.text = flashWord.vocabulary.sentence
                    view.total.text = flashWord.user_vocabulary.memorized_count.toString()
                    wordF = flashWord.vocabulary.word

                }
            }

            override fun onFailure(call: Call<GetFlashCard>?, t: Throwable?) {
                t!!.printStackTrace()

            }
        })
    }

}
