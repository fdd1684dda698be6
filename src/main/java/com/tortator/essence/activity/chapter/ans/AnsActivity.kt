/*
 * Shows the answers a user submitted for one quiz, with their summed score, and adds this quiz's
 * score to the account's score on the server. On create, the activity logs a quiz-finished event
 * and asks GetScoreViewModel for the server score. It copies that score into the local user row
 * and, once the row holds it, sends the stored score plus the saved quiz score back through
 * updateScore. The intent extras pick which answer endpoint and adapter fill the list. The buttons
 * leave for the home screen or the chapter screen, and restarting also resets this quiz type's
 * finish flag and lowers the chapter's finished count.
 */
package com.tortator.essence.activity.chapter.ans

import android.annotation.SuppressLint
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.tortator.essence.R
import com.tortator.essence.activity.MainActivity
import com.tortator.essence.activity.chapter.ChapterActivity
import com.tortator.essence.adapter.ans.AnsAdapter
import com.tortator.essence.adapter.ans.AnsAdapterSpeaking
import com.tortator.essence.adapter.ans.AnsAdapterTAble
import com.tortator.essence.adapter.ans.AnsAdapterWordMatch
import com.tortator.essence.adapter.ans.AnsAdapterWritting
import com.tortator.essence.api.APIClient
import com.tortator.essence.database.UserViewModel
import com.tortator.essence.model.entity.User
import com.tortator.essence.model.response.SubmitAnswered
import com.tortator.essence.model.response.SubmitAnsweredTable
import com.tortator.essence.model.response.SubmitAnsweredWordSentenceMatch
import com.tortator.essence.model.retrofit_model.Score
import com.tortator.essence.viewmodel.GetScoreViewModel
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics

import kotlinx.android.synthetic.main.activity_mcq_ans.*

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AnsActivity : AppCompatActivity() {
    /**
     * Created in onCreate and used there once, through a non-null assertion, to log the finish
     * event.
     */
    var logger: AppEventsLogger? = null
    private lateinit var firebaseAnalytics: FirebaseAnalytics
    private lateinit var userViewModel: UserViewModel
    private lateinit var getScoreViewModel: GetScoreViewModel
    /**
     * Set only inside the user-row observer, to the row's score plus the saved quiz score, and
     * stays 0.0 until that observer passes its check.
     */
    var newScore: Float = 0.0f
    /**
     * Filled only by a successful, non-empty response in the default branch; the other quiz types
     * leave it null.
     */
    private var list: List<SubmitAnswered>? = null
    /**
     * The lint suppression covers text set from code, such as total_score, which is built from a
     * Float and not from a string resource.
     */
    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before any synthetic view below, such as recyclerView,
        // progress_bar23 or the buttons, is touched.
        setContentView(R.layout.activity_mcq_ans)

        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        logger = AppEventsLogger.newLogger(this)
        userViewModel = ViewModelProvider(this).get(UserViewModel::class.java)
        getScoreViewModel = ViewModelProvider(this).get(GetScoreViewModel::class.java)
        // "score" holds the pending quiz score, "userInfo" holds the API token under "key", and
        // "gmailInfo" below holds the email that finds the local user row.
        val scoreSharedPreferences = getSharedPreferences("score", MODE_PRIVATE)
        val userInfoSharedPreferences = getSharedPreferences("userInfo", MODE_PRIVATE)
        // This is the score the quiz screens left in the "score" preferences. It is 0.0 when none
        // is saved. It is added to the user's stored score below and cleared once the server
        // accepts the update.
        val score: Float = scoreSharedPreferences.getFloat("score", 0.0f)
        val gmailSharedPreferences = getSharedPreferences("gmailInfo", MODE_PRIVATE)
        // The same finish event goes to both Firebase Analytics and the Facebook logger, once per
        // onCreate, so recreating the activity logs it again.
        val bundle = Bundle()
        bundle.putString("value", "Student quiz finish")
        firebaseAnalytics.logEvent("Number_of_student_finished_quiz", bundle)
        logger!!.logEvent("Number of student finished quiz")

        //get user info
        val userRow = userViewModel.getUser(gmailSharedPreferences.getString("email", "")!!)
        // The row observer is attached before the score refresh starts, so it sees the row both
        // before and after the server value is copied in.
        userRow.observe(this, object : Observer<User> {
                // The score fetch below writes the account's score into this row. Only the row that
                // holds it gets this quiz's score added, and only once.
                override fun onChanged(user: User?) {
                    // With no server value yet, value?.scores is null, so any non-null row score
                    // counts as different and the row is skipped. Nothing is added until the
                    // refresh below has written the server score into this row.
                    if (user?.scores == null || user.scores != getScoreViewModel.score.value?.scores) return
                    // Removing the observer before the network call keeps later writes to the row,
                    // including new refresh results, from sending a second update.
                    userRow.removeObserver(this)
                    var call: Call<ResponseBody>? = null
                    try {
                        val beforeScore = user?.scores
                        // Example: a row score of 20.0 and a saved quiz score of 5.0 give 25.0;
                        // with nothing saved, the 0.0 default sends the same 20.0 back.
                        newScore = beforeScore!! + score
                        Log.d("qqqqqqqqqqqqqqqqqqqq", "bb:$beforeScore")
                        Log.d("qqqqqqqqqqqqqqqqqqqq", "qq:$newScore")
                        val sCore = Score(newScore)
                        val apii = APIClient.client()
                        if (apii != null) {
                            // The score is sent as JSON, with the saved key prefixed by "Token "
                            // as the authorization value.
                            call = apii.updateScore(
                                "application/json",
                                "Token " + userInfoSharedPreferences.getString("key", "")!!,
                                sCore
                            )
                        }
                        // The request runs asynchronously, so onCreate goes on to set up the list
                        // and buttons before any reply arrives.
                        call!!.enqueue(object : Callback<ResponseBody?> {
                            override fun onResponse(
                                call: Call<ResponseBody?>,
                                response: Response<ResponseBody?>
                            ) {
                                // The saved score is cleared only on a 2xx response, so the same
                                // quiz score is not added again on a later visit.
                                if (!response.isSuccessful) return
                                // clear() removes every key in the "score" file, not only "score",
                                // so anything else stored there is dropped too.
                                val editor = scoreSharedPreferences.edit()
                                editor.clear()
                                editor.apply()
                                editor.commit()
                            }

                            // On a failed request the saved quiz score is left in place, and a
                            // later visit adds it again to whatever score the row then holds.
                            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                                Log.d("fail message single", "::" + t.message)
                            }
                        })
                    } catch (e: Exception) {
                        // Any exception here is only printed; the observer was already removed, so
                        // this screen does not try again.
                        e.printStackTrace()
                    }
                }
            })
        // The result of this refresh reaches the local row through the observer below, and that
        // write is what lets the row observer above pass its check.
        getScoreViewModel.refresh("Token " + userInfoSharedPreferences.getString("key", "")!!)
        // Each non-null server score is written into the row for the saved email, which the row
        // observer above then sees.
        getScoreViewModel.score.observe(this, object : Observer<Score?> {
            override fun onChanged(score: Score?) {
                if (score != null) {
                    userViewModel.updateScore(
                        score.scores,
                        gmailSharedPreferences.getString("email", "")!!
                    )
                }
            }
        })
        // Each extra is asserted non-null, so starting this activity without id, quizId, courseId
        // or type throws here.
        var quizType: String
        var id: String
        var quizId: String
        val courseId: String
        id = intent.getStringExtra("id")!!
        quizId = intent.getStringExtra("quizId")!!
        courseId = intent.getStringExtra("courseId")!!
        quizType = intent.getStringExtra("type")!!


        // Auto-measuring, together with a size that is not fixed, lets the list take its height
        // from its items once an adapter is set; its own nested scrolling is switched off.
        val mLayoutManager = LinearLayoutManager(this)
        mLayoutManager.isAutoMeasureEnabled = true
        recyclerView.setHasFixedSize(false)
        recyclerView.setNestedScrollingEnabled(false)
        recyclerView.setLayoutManager(mLayoutManager)


        // Finish flags are kept in files named per quiz. The "check"+quizId file holds them for
        // MCQ, Writing, Post, Listening, Blank, Speaking and Video, and the "dragIsFinish"+quizId
        // file holds them for Word_Drop, Sentence_Drop, Sentence_Matching and Table. The
        // "finish"+id file holds the chapter's count of finished quizzes.
        val chkSharedPreferences = getSharedPreferences("check$quizId", MODE_PRIVATE)

        val dragFinishSharedPreferences = getSharedPreferences("dragIsFinish$quizId", MODE_PRIVATE)
        val finish = getSharedPreferences("finish$id", MODE_PRIVATE)
        Log.d("kkkkkk", quizId)
        Log.d("tttttttttt", "TT::" + quizType)
        //Get Submit Answer

        if (quizType == "Word_Drop" || quizType == "Sentence_Matching") {
            val apii = APIClient.client()
            var call: Call<List<SubmitAnsweredWordSentenceMatch>>? = null
            if (apii != null) {
                call = apii.getSubmitAnsWordAndSentenceMatch(
                    "application/json",
                    "Token " + userInfoSharedPreferences.getString("key", "")!!,
                    quizId
                )
            }

            call!!.enqueue(object : Callback<List<SubmitAnsweredWordSentenceMatch>> {
                override fun onResponse(
                    call: Call<List<SubmitAnsweredWordSentenceMatch>>,
                    response: Response<List<SubmitAnsweredWordSentenceMatch>>
                ) {
                    Log.d("get Submit ans:", ":" + response.raw())
                    // This branch accepts an empty list, which hides the progress bar and shows a
                    // total of "0.0"; a failed or bodiless reply leaves the bar showing.
                    if (response.isSuccessful && response.body() != null) {
                        progress_bar23.visibility = View.GONE
                        Log.d("get Submit ans:", ":" + response.raw())
                        recyclerView.adapter = AnsAdapterWordMatch(response.body()!!, this@AnsActivity)
                        // Example: entries scoring 1.0, 0.5 and 0.0 add up to 1.5, shown as "1.5".
                        var temp = 0.0f
                        for (i in response.body()!!) {
                            temp += i.current_score
                        }
                        Log.d("eeeeeeeeeeeee::", "" + temp)
                        total_score.text = temp.toString()
                    }
                }

                override fun onFailure(
                    call: Call<List<SubmitAnsweredWordSentenceMatch>>,
                    t: Throwable
                ) {
                    // A failure is only logged: the progress bar keeps showing and total_score
                    // keeps its layout text.
                    Log.d("fail message", "::" + t.message)
                }
            })
        } else if (quizType == "Writing") {
            val apii = APIClient.client()
            var call: Call<List<SubmitAnswered>>? = null
            if (apii != null) {
                call = apii.getSubmitAns(
                    "application/json",
                    "Token " + userInfoSharedPreferences.getString("key", "")!!,
                    quizId
                )
            }

            call!!.enqueue(object : Callback<List<SubmitAnswered>> {
                override fun onResponse(
                    call: Call<List<SubmitAnswered>>,
                    response: Response<List<SubmitAnswered>>
                ) {
                    Log.d("get Submit ans:", ":" + response.raw())
                    // Like the word-match branch, an empty list is accepted here and shows "0.0".
                    if (response.isSuccessful && response.body() != null) {
                        progress_bar23.visibility = View.GONE
                        Log.d("get Submit ans:", ":" + response.raw())
                        // The rows have the same type as Speaking's, and only the adapter differs.
                        recyclerView.adapter = AnsAdapterWritting(response.body()!!, this@AnsActivity)
                        var temp = 0.0f
                        for (i in response.body()!!) {
                            temp += i.current_score
                        }
                        Log.d("eeeeeeeeeeeee::", "" + temp)
                        total_score.text = temp.toString()
                    }
                }

                override fun onFailure(call: Call<List<SubmitAnswered>>, t: Throwable) {
                    Log.d("fail message", "::" + t.message)
                }
            })
        } else if (quizType == "Speaking") {
            val apii = APIClient.client()
            var call: Call<List<SubmitAnswered>>? = null
            if (apii != null) {
                call = apii.getSubmitAns(
                    "application/json",
                    "Token " + userInfoSharedPreferences.getString("key", "")!!,
                    quizId
                )
            }

            call!!.enqueue(object : Callback<List<SubmitAnswered>> {
                override fun onResponse(
                    call: Call<List<SubmitAnswered>>,
                    response: Response<List<SubmitAnswered>>
                ) {
                    Log.d("get Submit ans:", ":" + response.raw())
                    // An empty list is accepted here too, hiding the progress bar and showing
                    // "0.0".
                    if (response.isSuccessful && response.body() != null) {
                        progress_bar23.visibility = View.GONE
                        Log.d("get Submit ans:", ":" + response.raw())
                        recyclerView.adapter = AnsAdapterSpeaking(response.body()!!, this@AnsActivity)
                        var temp = 0.0f
                        for (i in response.body()!!) {
                            temp += i.current_score
                        }
                        Log.d("eeeeeeeeeeeee::", "" + temp)
                        total_score.text = temp.toString()
                    }
                }

                override fun onFailure(call: Call<List<SubmitAnswered>>, t: Throwable) {
                    Log.d("fail message", "::" + t.message)
                }
            })
        } else if (quizType == "Table") {
            val apii = APIClient.client()
            var call: Call<List<SubmitAnsweredTable>>? = null
            if (apii != null) {
                call = apii.getSubmitAnsTable(
                    "application/json",
                    "Token " + userInfoSharedPreferences.getString("key", "")!!,
                    quizId
                )
            }

            call!!.enqueue(object : Callback<List<SubmitAnsweredTable>> {
                override fun onResponse(
                    call: Call<List<SubmitAnsweredTable>>,
                    response: Response<List<SubmitAnsweredTable>>
                ) {
                    Log.d("get Submit ans:", ":" + response.raw())
                    // Unlike the branches above, an empty list is treated like a failure here: the
                    // progress bar stays up and no adapter is set.
                    if (response.isSuccessful && response.body() != null && response.body()!!
                            .isNotEmpty()
                    ) {
                        progress_bar23.visibility = View.GONE
                        Log.d("get Submit ans:", ":" + response.raw())
                        recyclerView.adapter = AnsAdapterTAble(response.body()!!, this@AnsActivity)
                        var temp = 0.0f
                        for (i in response.body()!!) {
                            temp += i.current_score
                        }
                        Log.d("eeeeeeeeeeeee::", "" + temp)
                        total_score.text = temp.toString()
                    }
                }

                override fun onFailure(call: Call<List<SubmitAnsweredTable>>, t: Throwable) {
                    Log.d("fail message", "::" + t.message)
                }
            })
        } else {
            val apii = APIClient.client()
            var call: Call<List<SubmitAnswered>>? = null
            if (apii != null) {
                call = apii.getSubmitAns(
                    "application/json",
                    "Token " + userInfoSharedPreferences.getString("key", "")!!,
                    quizId
                )
            }

            call!!.enqueue(object : Callback<List<SubmitAnswered>> {
                override fun onResponse(
                    call: Call<List<SubmitAnswered>>,
                    response: Response<List<SubmitAnswered>>
                ) {
                    Log.d("get Submit ans:", ":" + response.raw())
                    // The default branch also needs a non-empty list before it shows anything.
                    if (response.isSuccessful && response.body() != null && response.body()!!
                            .isNotEmpty()
                    ) {
                        progress_bar23.visibility = View.GONE
                        // The latest successful list is kept in the field as well as handed to the
                        // adapter.
                        list = response.body()
                        Log.d("get Submit ans:", ":" + response.raw())
                        recyclerView.adapter = AnsAdapter(response.body()!!, this@AnsActivity)
                        var temp = 0.0f
                        for (i in response.body()!!) {
                            temp += i.current_score
                        }
                        Log.d("eeeeeeeeeeeee::", "" + temp)
                        total_score.text = temp.toString()
                    }
                }

                override fun onFailure(call: Call<List<SubmitAnswered>>, t: Throwable) {
                    Log.d("fail message", "::" + t.message)
                }
            })
        }

        //Home Page
        home.setOnClickListener {
            // finish() closes this screen, so going back from the home screen does not return to
            // it.
            val intent = Intent(this@AnsActivity, MainActivity::class.java)
            startActivity(intent)
            finish()
        }

        // Copies of the extras are captured by the click listeners below.
        val finalId: String = id
        val finalQuizType: String = quizType
        // Returns to the chapter with its id and courseId and leaves every finish flag and the
        // finished count as they are.
        nextQuiz.setOnClickListener {
            val intent = Intent(this@AnsActivity, ChapterActivity::class.java)
            intent.putExtra("id", finalId)
            intent.putExtra("courseId", courseId)
            startActivity(intent)
            finish()
        }
        // Each listed type sets its own flag to 0 and lowers the chapter's finished count by one,
        // then reopens the chapter. A type with no case, such as "Post" aside from the listed
        // ones, or any unknown type, makes the click do nothing.
        restartQuiz.setOnClickListener {
            Log.d("tttttttttt", "TT::" + finalQuizType)
            when (finalQuizType) {
                "MCQ" -> {
                    val editor: SharedPreferences.Editor = chkSharedPreferences.edit()
                    editor.putInt("mcqFinish", 0)
                    editor.apply()
                    editor.commit()

                    //minus 1 of total finished
                    val editor2: SharedPreferences.Editor = finish.edit()
                    // Example: a stored count of 3 becomes 2; with no stored count the default 0
                    // gives -1.
                    editor2.putInt("finish", (finish.getInt("finish", 0) - 1))
                    editor2.apply()
                    editor2.commit()


                    val intent = Intent(this@AnsActivity, ChapterActivity::class.java)
                    intent.putExtra("id", finalId)
                    intent.putExtra("courseId", courseId)
                    startActivity(intent)

                    finish()
                }
                "Word_Drop" -> {
                    // Word_Drop's flag is "dragWordFinish" in the per-quiz drag file.
                    val editor: SharedPreferences.Editor = dragFinishSharedPreferences.edit()
                    editor.putInt("dragWordFinish", 0)
                    editor.apply()
                    editor.commit()
                    //minus 1 of total finished
                    val editor2: SharedPreferences.Editor = finish.edit()
                    editor2.putInt("finish", (finish.getInt("finish", 0) - 1))
                    editor2.apply()
                    editor2.commit()


                    val intent = Intent(this@AnsActivity, ChapterActivity::class.java)
                    intent.putExtra("id", finalId)
                    intent.putExtra("courseId", courseId)
                    startActivity(intent)

                    finish()
                }
                "Sentence_Drop" -> {
                    // Sentence_Drop's answers came from the default branch, but its flag is
                    // "dragSentenceFinish" in the drag file and not in the check file.
                    val editor: SharedPreferences.Editor = dragFinishSharedPreferences.edit()
                    editor.putInt("dragSentenceFinish", 0)
                    editor.apply()
                    editor.commit()
                    //minus 1 of total finished
                    val editor2: SharedPreferences.Editor = finish.edit()
                    editor2.putInt("finish", (finish.getInt("finish", 0) - 1))
                    editor2.apply()
                    editor2.commit()


                    val intent = Intent(this@AnsActivity, ChapterActivity::class.java)
                    intent.putExtra("id", finalId)
                    intent.putExtra("courseId", courseId)
                    startActivity(intent)

                    finish()
                }
                "Sentence_Matching" -> {
                    // Sentence_Matching's flag is "sentence_MatchingFinish" in the same drag file.
                    val editor: SharedPreferences.Editor = dragFinishSharedPreferences.edit()
                    editor.putInt("sentence_MatchingFinish", 0)
                    editor.apply()
                    editor.commit()
                    //minus 1 of total finished
                    val editor2: SharedPreferences.Editor = finish.edit()
                    editor2.putInt("finish", (finish.getInt("finish", 0) - 1))
                    editor2.apply()
                    editor2.commit()


                    val intent = Intent(this@AnsActivity, ChapterActivity::class.java)
                    intent.putExtra("id", finalId)
                    intent.putExtra("courseId", courseId)
                    startActivity(intent)

                    finish()
                }
                "Writing", "Post" -> {
                    // This case handles two types, so the key is chosen by the type.
                    val editor: SharedPreferences.Editor = chkSharedPreferences.edit()
                    // Writing's and Post's flags are in chkSharedPreferences, though Writing's
                    // answers come from the same endpoint as Speaking.
                    editor.putInt(if (finalQuizType == "Post") "postFinish" else "writingFinish", 0)
                    editor.apply()
                    editor.commit()
                    //minus 1 of total finished
                    val editor2: SharedPreferences.Editor = finish.edit()
                    editor2.putInt("finish", (finish.getInt("finish", 0) - 1))
                    editor2.apply()
                    editor2.commit()


                    val intent = Intent(this@AnsActivity, ChapterActivity::class.java)
                    intent.putExtra("id", finalId)
                    intent.putExtra("courseId", courseId)
                    startActivity(intent)

                    finish()
                }
                "Listening" -> {
                    // Listening's flag is "audioFinish" in the check file.
                    val editor: SharedPreferences.Editor = chkSharedPreferences.edit()
                    editor.putInt("audioFinish", 0)
                    editor.apply()
                    editor.commit()

                    //minus 1 of total finished
                    val editor2: SharedPreferences.Editor = finish.edit()
                    editor2.putInt("finish", (finish.getInt("finish", 0) - 1))
                    editor2.apply()
                    editor2.commit()


                    val intent = Intent(this@AnsActivity, ChapterActivity::class.java)
                    intent.putExtra("id", finalId)
                    intent.putExtra("courseId", courseId)
                    startActivity(intent)

                    finish()
                }
                "Blank" -> {
                    // Blank's flag is "blankFinish" in the check file.
                    val editor: SharedPreferences.Editor = chkSharedPreferences.edit()
                    editor.putInt("blankFinish", 0)
                    editor.apply()
                    editor.commit()

                    //minus 1 of total finished
                    val editor2: SharedPreferences.Editor = finish.edit()
                    editor2.putInt("finish", (finish.getInt("finish", 0) - 1))
                    editor2.apply()
                    editor2.commit()


                    val intent = Intent(this@AnsActivity, ChapterActivity::class.java)
                    intent.putExtra("id", finalId)
                    intent.putExtra("courseId", courseId)
                    startActivity(intent)

                    finish()
                }
                "Table" -> {
                    // Table's flag is "tableFinish" in the drag file, next to the other drag-style
                    // types.
                    val editor: SharedPreferences.Editor = dragFinishSharedPreferences.edit()
                    editor.putInt("tableFinish", 0)
                    editor.apply()
                    editor.commit()
                    //minus 1 of total finished
                    val editor2: SharedPreferences.Editor = finish.edit()
                    editor2.putInt("finish", (finish.getInt("finish", 0) - 1))
                    editor2.apply()
                    editor2.commit()


                    val intent = Intent(this@AnsActivity, ChapterActivity::class.java)
                    intent.putExtra("id", finalId)
                    intent.putExtra("courseId", courseId)
                    startActivity(intent)

                    finish()
                }
                "Speaking" -> {
                    // Speaking's flag is "speakingFinish" in the check file.
                    val editor: SharedPreferences.Editor = chkSharedPreferences.edit()
                    editor.putInt("speakingFinish", 0)
                    editor.apply()
                    editor.commit()
                    //minus 1 of total finished
                    val editor2: SharedPreferences.Editor = finish.edit()
                    editor2.putInt("finish", (finish.getInt("finish", 0) - 1))
                    editor2.apply()
                    editor2.commit()


                    val intent = Intent(this@AnsActivity, ChapterActivity::class.java)
                    intent.putExtra("id", finalId)
                    intent.putExtra("courseId", courseId)
                    startActivity(intent)

                    finish()
                }
                "Video" -> {
                    // Video's flag is written under the key spelled exactly as here, so only a
                    // reader using that same key sees the reset.
                    val editor: SharedPreferences.Editor = chkSharedPreferences.edit()
                    editor.putInt("vedioFinish", 0)
                    editor.apply()
                    editor.commit()

                    //minus 1 of total finished
                    val editor2: SharedPreferences.Editor = finish.edit()
                    editor2.putInt("finish", (finish.getInt("finish", 0) - 1))
                    editor2.apply()
                    editor2.commit()


                    val intent = Intent(this@AnsActivity, ChapterActivity::class.java)
                    intent.putExtra("id", finalId)
                    intent.putExtra("courseId", courseId)
                    startActivity(intent)

                    finish()
                }
            }
        }

    }
}
