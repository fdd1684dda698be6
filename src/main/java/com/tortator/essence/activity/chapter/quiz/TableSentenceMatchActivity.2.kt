package com.tortator.essence.activity.chapter.quiz

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.DragEvent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.tortator.essence.R
import com.tortator.essence.model.response.Quizs
import com.tortator.essence.utlis.SharedPrefHelper
import com.tortator.essence.utlis.progressbar.StateProgressBar
import com.tortator.essence.utlis.quizHelper.DragSentenceMatchHelper
import com.tortator.essence.utlis.quizHelper.SubmitAnsHelper
import com.tortator.essence.viewmodel.GetChapterQuizQuestionViewModel
import kotlinx.android.synthetic.main.activity_table_sentence_match.*

class TableSentenceMatchActivity : AppCompatActivity() {
    lateinit var getChapterQuizQuestionViewModel: GetChapterQuizQuestionViewModel
    private lateinit var finishSharedPreferences: SharedPreferences
    private lateinit var dragCountSharedPreferences: SharedPreferences
    private lateinit var dragFinishSharedPreferences: SharedPreferences
    private lateinit var scorePreferences: SharedPreferences
    var quizId: String = ""

    private var mCountDownTimer: CountDownTimer? = null

    var id_2: String = ""
    var type: String = ""
    var courseId: String = ""
    var lessonId: String = ""
    var size:Int = 0
    private var token: String = ""

    private var questionId: String = ""
    private var quizList: List<Quizs>? = null

    private var questionTittle: String = ""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_table_sentence_match)


        // These extras are required. A missing one throws here, before the layout is used.
        quizId = intent.getStringExtra("quizId")!!
        id_2 = intent.getStringExtra("id")!!
        type = intent.getStringExtra("type")!!
        courseId = intent.getStringExtra("courseId")!!
        lessonId = intent.getStringExtra("lessonId")!!
        quizList = emptyList()

        size = intent.getIntExtra("size", 0);


        // Registers the player view for this activity's lifecycle events so it follows the
        // activity's state.
        lifecycle.addObserver(youtube_player_view)


        getChapterQuizQuestionViewModel = ViewModelProvider(this).get(GetChapterQuizQuestionViewModel::class.java)


        val loginPref: SharedPreferences = getSharedPreferences("userInfo", MODE_PRIVATE)


        // The preference file names include quizId or id_2, so these counters are kept separately
        // for each quiz and each id.
        dragFinishSharedPreferences = getSharedPreferences("dragIsFinish" + quizId, Context.MODE_PRIVATE)


        dragCountSharedPreferences = getSharedPreferences("dragCount" + id_2, Context.MODE_PRIVATE)


        // dragCount is the index of the current question in questions. 0 means the first question,
        // which also hides the previous button.
        val dragCount = dragCountSharedPreferences.getInt("drag_count", 0)

        finishSharedPreferences = getSharedPreferences("finish" + id_2, Context.MODE_PRIVATE)


        scorePreferences = getSharedPreferences("score", MODE_PRIVATE)


        Log.d("aaaaaaaaaaaaaaaaa:", ":" + quizId)




        // The progress bar offers at most ten states. A size outside 1..10, including the default
        // 0, leaves its maximum unchanged.
        when (size) {
            1 -> quizProgressBar.setMaxStateNumber(StateProgressBar.StateNumber.ONE)
            2 -> quizProgressBar.setMaxStateNumber(StateProgressBar.StateNumber.TWO)
            3 -> quizProgressBar.setMaxStateNumber(StateProgressBar.StateNumber.THREE)
            4 -> quizProgressBar.setMaxStateNumber(StateProgressBar.StateNumber.FOUR)
            5 -> quizProgressBar.setMaxStateNumber(StateProgressBar.StateNumber.FIVE)
            6 -> quizProgressBar.setMaxStateNumber(StateProgressBar.StateNumber.SIX)
            7 -> quizProgressBar.setMaxStateNumber(StateProgressBar.StateNumber.SEVEN)
            8 -> quizProgressBar.setMaxStateNumber(StateProgressBar.StateNumber.EIGHT)
            9 -> quizProgressBar.setMaxStateNumber(StateProgressBar.StateNumber.NINE)
            10 -> quizProgressBar.setMaxStateNumber(StateProgressBar.StateNumber.TEN)
        }


        val finishCount = finishSharedPreferences.getInt("finish", 0)
        // The current step is the finished count plus one, and it is set only while it does not
        // exceed size. For example, size 5 with 2 finished shows step THREE; with 5 finished no
        // step is set. If size is 0, this branch is never taken.
        if (size >= finishCount + 1) {
            when (finishSharedPreferences.getInt("finish", 0) + 1) {
                1 -> quizProgressBar.setCurrentStateNumber(StateProgressBar.StateNumber.ONE)
                2 -> quizProgressBar.setCurrentStateNumber(StateProgressBar.StateNumber.TWO)
                3 -> quizProgressBar.setCurrentStateNumber(StateProgressBar.StateNumber.THREE)
                4 -> quizProgressBar.setCurrentStateNumber(StateProgressBar.StateNumber.FOUR)
                5 -> quizProgressBar.setCurrentStateNumber(StateProgressBar.StateNumber.FIVE)
                6 -> quizProgressBar.setCurrentStateNumber(StateProgressBar.StateNumber.SIX)
                7 -> quizProgressBar.setCurrentStateNumber(StateProgressBar.StateNumber.SEVEN)
                8 -> quizProgressBar.setCurrentStateNumber(StateProgressBar.StateNumber.EIGHT)
                9 -> quizProgressBar.setCurrentStateNumber(StateProgressBar.StateNumber.NINE)
                10 -> quizProgressBar.setCurrentStateNumber(StateProgressBar.StateNumber.TEN)

            }
        }


        quitTest.setOnClickListener{
            finish()
        }

        token = "Token " + loginPref.getString("key", "")!!


        var chapterQuestion = SharedPrefHelper.getChapterQuestion("listQuestion" + id_2, this)



        // On the first question the list is always fetched fresh and cached under "listQuestion" +
        // id_2. Later questions reuse that cache, so every step indexes the same list, and they
        // fetch again only when the cache is empty.
        if (dragCount == 0) {
            getChapterQuizQuestionViewModel.refresh(quizId, "Token " + loginPref.getString("key", "")!!)
            getChapterQuizQuestionViewModel.getChapterQuiz().observe(this@TableSentenceMatchActivity,
                { it ->
                    if (!it.isNullOrEmpty()) {
                        fetechData(it, dragCount)
                        SharedPrefHelper.saveChapterQuestion(it, "listQuestion" + id_2, this)
                    }
                })
        } else {
            if (chapterQuestion.isNullOrEmpty()) {
                getChapterQuizQuestionViewModel.refresh(quizId, "Token " + loginPref.getString("key", "")!!)
                getChapterQuizQuestionViewModel.getChapterQuiz().observe(this@TableSentenceMatchActivity,
                    { it ->
                        if (!it.isNullOrEmpty()) {
                            fetechData(it, dragCount)
                            SharedPrefHelper.saveChapterQuestion(it, "listQuestion" + id_2, this)
                        }
                    })
            } else {
                fetechData(chapterQuestion, dragCount)
            }
        }

        // Sets the View's OnDragListener



        sentence1.setOnDragListener(dragListen)
        sentence2.setOnDragListener(dragListen)
        sentence3.setOnDragListener(dragListen)
        sentence4.setOnDragListener(dragListen)
        sentence5.setOnDragListener(dragListen)
        sentence6.setOnDragListener(dragListen)
        sentence7.setOnDragListener(dragListen)
        sentence8.setOnDragListener(dragListen)
        sentence9.setOnDragListener(dragListen)
        sentence10.setOnDragListener(dragListen)


        if (dragCount == 0) {
            previous.visibility = View.GONE
        } else {
            previous.visibility = View.VISIBLE
        }

        // handle on previous
        previous.setOnClickListener {
            val sharedPreferences = getSharedPreferences("chapter_count" + id_2, MODE_PRIVATE)

            sharedPreferences.let {
                val edit = it.edit()
                // Steps the stored chapter counter back by one. A missing value is read as 0,
                // which gives -1.
                edit.putInt("chapter_count", sharedPreferences.getInt("chapter_count", 0) - 1)
                edit.apply()
                edit.commit()

            }
            DragSentenceMatchHelper.restartDragSentenceMatch(this, type, id_2, quizId, size, courseId, lessonId)
        }


        next.setOnClickListener {

            // Stops any running countdown before the answer is graded.
            mCountDownTimer?.cancel()


            if (quizList != null) {
                try {
                    // The number of expected sentences for the current question decides how many
                    // word/slot pairs are read below.
                    val sentenceAmount = quizList!![0].question_sentence_matching!!.questions?.get(dragCount)!!.complete_sentences!!.size

                    // Words and slots pair up by position: word1 goes with sentence1, word2 with
                    // sentence2, and so on.
                    val wordOne = word1.text.toString()
                    val wordTwo = word2.text.toString()
                    val wordThree = word3.text.toString()
                    val wordFour = word4.text.toString()
                    val wordFive = word5.text.toString()
                    val wordSix = word6.text.toString()
                    val wordSeven = word7.text.toString()
                    val wordEight = word8.text.toString()
                    val wordNine = word9.text.toString()
                    val wordTen = word10.text.toString()


                    // The leading space makes word plus slot text read as one sentence, for
                    // example "She" + " runs fast." gives "She runs fast.". Grading compares these
                    // strings exactly, so this spacing must match the stored complete sentences.
                    val sentenceOne = " " + sentence1.text.toString()
                    val sentenceTwo = " " + sentence2.text.toString()
                    val sentenceThree = " " + sentence3.text.toString()
                    val sentenceFour = " " + sentence4.text.toString()
                    val sentenceFive = " " + sentence5.text.toString()
                    val sentenceSix = " " + sentence6.text.toString()
                    val sentenceSeven = " " + sentence7.text.toString()
                    val sentenceEight = " " + sentence8.text.toString()
                    val sentenceNine = " " + sentence9.text.toString()
                    val sentenceTen = " " + sentence10.text.toString()


                    // count is the number of questions in the quiz. It is passed to the helpers
                    // together with sentenceAmount.
                    val count = quizList!![0].question_sentence_matching!!.questions?.size
                    // count2 is the question's score. It is the maximum sent with the answer, and
                    // it is awarded only when the answer is correct; otherwise answerScore stays
                    // 0.
                    val count2 = quizList!![0].question_sentence_matching!!.questions?.get(dragCount)!!.score!!

                    val answerList:java.util.ArrayList<String> = arrayListOf()


                    // Only the first sentenceAmount word/slot pairs are graded. A count above ten
                    // leaves answerList empty, so a non-empty expected list can never match.
                    when (sentenceAmount) {
                        1 -> {
                            answerList.add(wordOne + sentenceOne)
                        }
                        2 -> {
                            answerList.add(wordOne + sentenceOne)
                            answerList.add(wordTwo + sentenceTwo)
                        }
                        3 -> {
                            answerList.add(wordOne + sentenceOne)
                            answerList.add(wordTwo + sentenceTwo)
                            answerList.add(wordThree + sentenceThree)
                        }
                        4 -> {
                            answerList.add(wordOne + sentenceOne)
                            answerList.add(wordTwo + sentenceTwo)
                            answerList.add(wordThree + sentenceThree)
                            answerList.add(wordFour + sentenceFour)
                        }
                        5 -> {
                            answerList.add(wordOne + sentenceOne)
                            answerList.add(wordTwo + sentenceTwo)
                            answerList.add(wordThree + sentenceThree)
                            answerList.add(wordFour + sentenceFour)
                            answerList.add(wordFive + sentenceFive)
                        }
                        6 -> {
                            answerList.add(wordOne + sentenceOne)
                            answerList.add(wordTwo + sentenceTwo)
                            answerList.add(wordThree + sentenceThree)
                            answerList.add(wordFour + sentenceFour)
                            answerList.add(wordFive + sentenceFive)
                            answerList.add(wordSix + sentenceSix)
                        }
                        7 -> {
                            answerList.add(wordOne + sentenceOne)
                            answerList.add(wordTwo + sentenceTwo)
                            answerList.add(wordThree + sentenceThree)
                            answerList.add(wordFour + sentenceFour)
                            answerList.add(wordFive + sentenceFive)
                            answerList.add(wordSix + sentenceSix)
                            answerList.add(wordSeven + sentenceSeven)
                        }
                        8 -> {
                            answerList.add(wordOne + sentenceOne)
                            answerList.add(wordTwo + sentenceTwo)
                            answerList.add(wordThree + sentenceThree)
                            answerList.add(wordFour + sentenceFour)
                            answerList.add(wordFive + sentenceFive)
                            answerList.add(wordSix + sentenceSix)
                            answerList.add(wordSeven + sentenceSeven)
                            answerList.add(wordEight + sentenceEight)
                        }
                        9 -> {
                            answerList.add(wordOne + sentenceOne)
                            answerList.add(wordTwo + sentenceTwo)
                            answerList.add(wordThree + sentenceThree)
                            answerList.add(wordFour + sentenceFour)
                            answerList.add(wordFive + sentenceFive)
                            answerList.add(wordSix + sentenceSix)
                            answerList.add(wordSeven + sentenceSeven)
                            answerList.add(wordEight + sentenceEight)
                            answerList.add(wordNine + sentenceNine)
                        }
                        10 -> {
                            answerList.add(wordOne + sentenceOne)
                            answerList.add(wordTwo + sentenceTwo)
                            answerList.add(wordThree + sentenceThree)
                            answerList.add(wordFour + sentenceFour)
                            answerList.add(wordFive + sentenceFive)
                            answerList.add(wordSix + sentenceSix)
                            answerList.add(wordSeven + sentenceSeven)
                            answerList.add(wordEight + sentenceEight)
                            answerList.add(wordNine + sentenceNine)
                            answerList.add(wordTen + sentenceTen)
                        }
                    }


                    var isCorrect = false
                    var answerScore = 0.toFloat()
                    // containsAll ignores order and extra entries, so each expected sentence only
                    // has to appear somewhere in answerList. For example, expected ["A x", "B y"]
                    // and built ["B y", "A x"] counts as correct.
                    if (answerList.containsAll(quizList!![0].question_sentence_matching!!.questions?.get(dragCount)!!.complete_sentences!!)) {
                        isCorrect = true
                        answerScore = count2

                        val scoreEditor = scorePreferences.edit()
                        // "score" is one shared total that is not keyed by quiz. A correct answer
                        // adds this question's score to it.
                        var score = scorePreferences.getFloat("score", 0.toFloat())
                        score += count2.toFloat()
                        scoreEditor.putFloat("score", score)
                        scoreEditor.apply()
                        scoreEditor.commit()
                        DragSentenceMatchHelper.dragSentenceMatchRight(this, count!!, dragCountSharedPreferences, dragFinishSharedPreferences, finishSharedPreferences, id_2, sentenceAmount, quizId, courseId, lessonId, type)
                    } else {
                        DragSentenceMatchHelper.dragSentenceMatchWrong(this, count!!, dragCountSharedPreferences, dragFinishSharedPreferences, finishSharedPreferences, id_2, sentenceAmount, quizId, courseId, lessonId, type, quizList!![0].question_sentence_matching!!.questions?.get(dragCount)!!.complete_sentences!!)
                    }

                    // The built answers and the expected sentences are each sent as one
                    // newline-joined string.
                    SubmitAnsHelper.submitAns(getToken(), quizId, courseId.toInt(), lessonId.toInt(), id_2.toInt(), isCorrect, count2, answerScore, answerList.joinToString("\n"), quizList!![0].question_sentence_matching!!.questions?.get(dragCount)!!.complete_sentences!!.joinToString("\n"), questionId.toInt(), questionTittle, "")

                } catch (e: Exception) {
                    // Any null hit by !!, an out-of-range question index, or a non-numeric id ends
                    // the click here with only a stack trace. The score update and helper call
                    // above run before submitAns, so they are not undone if submitAns fails.
                    e.printStackTrace()
                }
            }
        }

    }


    // Each sentence slot is a drop target. It must return true for ACTION_DRAG_STARTED, or Android
    // sends it no further events for that drag, including the drop. The slot turns blue while a
    // drag hovers over it and light gray otherwise.
    private val dragListen = View.OnDragListener { v, event ->
        val answerView = v as TextView
        when (event.action) {
            DragEvent.ACTION_DRAG_STARTED -> {
                true
            }
            DragEvent.ACTION_DRAG_ENTERED -> {
                answerView.setBackgroundColor(Color.BLUE)
                v.invalidate()
                true
            }
            DragEvent.ACTION_DRAG_LOCATION -> true
            DragEvent.ACTION_DRAG_EXITED -> {
                answerView.setBackgroundColor(Color.LTGRAY)
                v.invalidate()
                true
            }
            DragEvent.ACTION_DROP -> {
                // Only the first clip item is read, and its text replaces whatever the slot held
                // before, so dropping again onto a filled slot overwrites it.
                val item = event.clipData.getItemAt(0)
                val dragData = item.text
                answerView.text = dragData
                answerView.setBackgroundColor(Color.LTGRAY)
                v.invalidate()
                true
            }
            DragEvent.ACTION_DRAG_ENDED -> {
                answerView.setBackgroundColor(Color.LTGRAY)
                v.invalidate()
                true
            }
            else -> false
        }
    }

}
