/*
 * Shows a student's submitted answers and total score for one quiz. onCreate reads the quiz id and
 * question type from the launch intent, picks an endpoint and adapter by type, and enqueues one
 * Retrofit request sent with the key from "userInfo". Word_Drop and Sentence_Matching use their
 * own endpoint and Table uses another. Writing, Speaking and every other type share getSubmitAns
 * with different adapters. Each successful callback fills the RecyclerView and writes the sum of
 * current_score to total_score, while a network failure goes to showLoadFailure.
 */
package com.tortator.essence.activity.chapter.ans

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.tortator.essence.R
import com.tortator.essence.adapter.ans.AnsAdapter
import com.tortator.essence.adapter.ans.AnsAdapterSpeaking
import com.tortator.essence.adapter.ans.AnsAdapterTAble
import com.tortator.essence.adapter.ans.AnsAdapterWordMatch
import com.tortator.essence.adapter.ans.AnsAdapterWritting
import com.tortator.essence.api.APIClient
import com.tortator.essence.model.response.SubmitAnswered
import com.tortator.essence.model.response.SubmitAnsweredTable
import com.tortator.essence.model.response.SubmitAnsweredWordSentenceMatch

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AnsReview : AppCompatActivity() {

    /**
     * Holds the body of a successful response in the default branch; the other types never set it,
     * so it stays null for them.
     */
    private var list: List<SubmitAnswered>? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ans_review)

        // Both extras are required: !! throws in onCreate if quizId or type is missing.
        val qizId = intent.getStringExtra("quizId")!!
        val type = intent.getStringExtra("type")!!

        val mLayoutManager = LinearLayoutManager(this)
        // Auto-measure together with setHasFixedSize(false) below lets the list take its height
        // from its items instead of a fixed size.
        mLayoutManager.isAutoMeasureEnabled = true

        val recycler_view = findViewById<RecyclerView>(R.id.recyclerView)
        recycler_view.setHasFixedSize(false)
        // With nested scrolling off, the list does not join a nested-scroll chain with an
        // enclosing scrolling view.
        recycler_view.isNestedScrollingEnabled = false
        recycler_view.layoutManager = mLayoutManager

        // Only the "key" entry is read, for the Token header of whichever request is made.
        val result = getSharedPreferences("userInfo", Context.MODE_PRIVATE)

        Log.d("kkkkkk", "" + qizId)
        Log.d("tttttttttt", "TT::" + type)

        // Type matching is exact and case-sensitive, so a value not named here, such as "writing",
        // falls through to the default branch with AnsAdapter.
        if (type == "Word_Drop" || type == "Sentence_Matching") {
            val commentResponseCall = APIClient.client()?.getSubmitAnsWordAndSentenceMatch(
                "application/json",
                "Token " + result.getString("key", "")!!,
                qizId,
            )

            commentResponseCall!!.enqueue(object : Callback<List<SubmitAnsweredWordSentenceMatch>> {
                override fun onResponse(
                    call: Call<List<SubmitAnsweredWordSentenceMatch>>,
                    response: Response<List<SubmitAnsweredWordSentenceMatch>>
                ) {
                    Log.d("get Submit ans:", ":" + response.raw())

                    // The spinner is hidden and the total set only for a successful, non-null
                    // body. On an error status the spinner keeps showing and the total text is
                    // left as laid out.
                    if (response.isSuccessful && response.body() != null) {
                        val progress_bar45 = findViewById<ProgressBar>(R.id.progress_bar45)
                        progress_bar45.visibility = View.GONE

                        Log.d("get Submit ans:", ":" + response.raw())
                        recycler_view.adapter = AnsAdapterWordMatch(response.body()!!, this@AnsReview)

                        // Here current_score is added with no null fallback, which compiles only
                        // because this model's field is a non-null Float; e.g. scores 1.0 and 2.5
                        // give 3.5.
                        var total_current_score = 0.0F
                        for (x in response.body()!!) {
                            // Every element is expected non-null; x!! throws on a null entry in
                            // the body.
                            total_current_score += x!!.current_score
                        }
                        Log.d("eeeeeeeeeeeee::", total_current_score.toString())

                        // Float.toString shows the sum as, e.g., "3.5", and an empty list shows
                        // "0.0".
                        findViewById<TextView>(R.id.total_score).text = total_current_score.toString()
                    }
                }

                override fun onFailure(call: Call<List<SubmitAnsweredWordSentenceMatch>>, t: Throwable) {
                    Log.d("fail message", "::" + t.message)
                    showLoadFailure()
                }
            })

        } else if (type == "Writing") {

            // Writing, Speaking and the default branch call getSubmitAns with the same arguments;
            // only the adapter that renders the rows differs.
            val commentResponseCall = APIClient.client()?.getSubmitAns(
                "application/json",
                "Token " + result.getString("key", "")!!,
                qizId,
            )

            commentResponseCall!!.enqueue(object : Callback<List<SubmitAnswered>> {
                override fun onResponse(call: Call<List<SubmitAnswered>>, response: Response<List<SubmitAnswered>>) {
                    Log.d("get Submit ans:", ":" + response.raw())

                    if (response.isSuccessful && response.body() != null) {
                        val progress_bar45 = findViewById<ProgressBar>(R.id.progress_bar45)
                        progress_bar45.visibility = View.GONE

                        Log.d("get Submit ans:", ":" + response.raw())
                        recycler_view.adapter = AnsAdapterWritting(response.body()!!, this@AnsReview)

                        var total_current_score = 0.0F
                        for (x in response.body()!!) {
                            // A null current_score counts as 0, e.g. scores 2.0, null and 1.5
                            // total 3.5.
                            total_current_score += x!!.current_score ?: 0.0F
                        }
                        Log.d("eeeeeeeeeeeee::", total_current_score.toString())

                        findViewById<TextView>(R.id.total_score).text = total_current_score.toString()
                    }
                }

                override fun onFailure(call: Call<List<SubmitAnswered>>, t: Throwable) {
                    Log.d("fail message", "::" + t.message)
                    showLoadFailure()
                }
            })

        } else if (type == "Speaking") {

            val commentResponseCall = APIClient.client()?.getSubmitAns(
                "application/json",
                "Token " + result.getString("key", "")!!,
                qizId,
            )

            commentResponseCall!!.enqueue(object : Callback<List<SubmitAnswered>> {

                override fun onResponse(call: Call<List<SubmitAnswered>>, response: Response<List<SubmitAnswered>>) {
                    Log.d("get Submit ans:", ":" + response.raw())

                    if (response.isSuccessful && response.body() != null) {
                        val progress_bar45 = findViewById<ProgressBar>(R.id.progress_bar45)
                        progress_bar45.visibility = View.GONE

                        Log.d("get Submit ans:", ":" + response.raw())
                        // Same endpoint and scoring as Writing; only the row adapter differs.
                        recycler_view.adapter = AnsAdapterSpeaking(response.body()!!, this@AnsReview)

                        var total_current_score = 0.0F
                        for (x in response.body()!!) {
                            total_current_score += x!!.current_score ?: 0.0F
                        }
                        Log.d("eeeeeeeeeeeee::", total_current_score.toString())

                        findViewById<TextView>(R.id.total_score).text = total_current_score.toString()
                    }
                }

                override fun onFailure(call: Call<List<SubmitAnswered>>, t: Throwable) {
                    Log.d("fail message", "::" + t.message)
                    showLoadFailure()
                }
            })

        } else if (type == "Table") {
            // Table answers come from their own endpoint and model, SubmitAnsweredTable, summed
            // with the same 0 fallback for a missing score.
            val commentResponseCall = APIClient.client()?.getSubmitAnsTable(
                "application/json",
                "Token " + result.getString("key", "")!!,
                qizId,
            )

            commentResponseCall!!.enqueue(object : Callback<List<SubmitAnsweredTable>> {

                override fun onResponse(
                    call: Call<List<SubmitAnsweredTable>>,
                    response: Response<List<SubmitAnsweredTable>>
                ) {
                    Log.d("get Submit ans:", ":" + response.raw())

                    if (response.isSuccessful && response.body() != null) {
                        val progress_bar45 = findViewById<ProgressBar>(R.id.progress_bar45)
                        progress_bar45.visibility = View.GONE

                        Log.d("get Submit ans:", ":" + response.raw())
                        recycler_view.adapter = AnsAdapterTAble(response.body()!!, this@AnsReview)

                        var total_current_score = 0.0F
                        for (x in response.body()!!) {
                            total_current_score += x!!.current_score ?: 0.0F
                        }
                        Log.d("eeeeeeeeeeeee::", total_current_score.toString())

                        findViewById<TextView>(R.id.total_score).text = total_current_score.toString()
                    }
                }

                override fun onFailure(call: Call<List<SubmitAnsweredTable>>, t: Throwable) {
                    Log.d("fail message", "::" + t.message)
                    showLoadFailure()
                }
            })

        } else {
            // Any type not matched above lands here, including an unexpected spelling of a known
            // type.
            val commentResponseCall = APIClient.client()?.getSubmitAns(
                "application/json",
                "Token " + result.getString("key", "")!!,
                qizId,
            )

            commentResponseCall!!.enqueue(object : Callback<List<SubmitAnswered>> {

                override fun onResponse(call: Call<List<SubmitAnswered>>, response: Response<List<SubmitAnswered>>) {
                    Log.d("get Submit ans:", ":" + response.raw())

                    if (response.isSuccessful && response.body() != null) {
                        val progress_bar45 = findViewById<ProgressBar>(R.id.progress_bar45)
                        progress_bar45.visibility = View.GONE

                        // This body is kept in the list field as well as handed to the adapter.
                        list = response.body()
                        Log.d("get Submit ans:", ":" + response.raw())
                        recycler_view.adapter = AnsAdapter(response.body()!!, this@AnsReview)

                        var total_current_score = 0.0F
                        for (x in response.body()!!) {
                            total_current_score += x!!.current_score ?: 0.0F
                        }
                        Log.d("eeeeeeeeeeeee::", total_current_score.toString())

                        findViewById<TextView>(R.id.total_score).text = total_current_score.toString()
                    }
                }

                override fun onFailure(call: Call<List<SubmitAnswered>>, t: Throwable) {
                    Log.d("fail message", "::" + t.message)
                    showLoadFailure()
                }
            })
        }


        // Home closes the screen at any time, even while the request is still pending.
        findViewById<Button>(R.id.home).setOnClickListener {

            this@AnsReview.finish()
        }


    }

    /** A failed answer request hides the spinner and says so. */
    private fun showLoadFailure() {
        findViewById<ProgressBar>(R.id.progress_bar45).visibility = View.GONE
        Toast.makeText(this, "Could not load answers. Please try again.", Toast.LENGTH_LONG).show()
    }
}
