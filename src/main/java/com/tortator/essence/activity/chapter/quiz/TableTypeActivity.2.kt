package com.tortator.essence.activity.chapter.quiz

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.DragEvent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.tortator.essence.R
import com.tortator.essence.model.response.Quizs
import com.tortator.essence.utlis.SharedPrefHelper
import com.tortator.essence.utlis.progressbar.StateProgressBar
import com.tortator.essence.utlis.quizHelper.SubmitAnsHelper
import com.tortator.essence.utlis.quizHelper.TableTypeHelper
import com.tortator.essence.viewmodel.GetChapterQuizQuestionViewModel
import kotlinx.android.synthetic.main.activity_table_type.*

class TableTypeActivity : AppCompatActivity() {

    lateinit var getChapterQuizQuestionViewModel : GetChapterQuizQuestionViewModel

    var size = 0
    var quizId = ""
    var id = ""
    var type = ""
    var courseId = ""
    var lessonId = ""
    private var token : String = ""

    //get question info to post answer
    private var questionId = ""
    private var questionTittle = ""

    // This holds the fetched quiz list. Grading reads only its first element.
    private var quizList : List<Quizs>? = null

    // These are the progress stores handed to TableTypeHelper, which decides the next screen after
    // a right or wrong answer.
    private lateinit var finishSharedPreferences : SharedPreferences
    private lateinit var dragFinishSharedPreferences : SharedPreferences
    private lateinit var scorePreferences : SharedPreferences
    private lateinit var dragCountSharedPreferences: SharedPreferences

    // This is null when no countdown has been started.
    private var mCountDownTimer: CountDownTimer? = null

    // puts the dropped choice text into the target cell
    private val dragListen = View.OnDragListener { view, event ->
        when (event.action) {
            DragEvent.ACTION_DROP -> {
                // The drag source is expected to put the choice text in the first ClipData item.
                val item = event.clipData.getItemAt(0)
                (view as TextView).text = item.text
                true
            }
            else -> true
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_table_type)

        // These five extras are required. A missing one throws here, before the layout is used.
        courseId = intent.getStringExtra("courseId")!!
        lessonId = intent.getStringExtra("lessonId")!!
        quizId = intent.getStringExtra("quizId")!!
        id = intent.getStringExtra("id")!!
        type = intent.getStringExtra("type")!!
        quizList = emptyList()
        // size is the step count for the progress bar. When the extra is absent it is 0, which
        // matches no step and fails the current-step check below.
        size = intent.getIntExtra("size", 0)

        // The player is tied to this activity's lifecycle so it follows pause and destroy without
        // manual calls.
        lifecycle.addObserver(youtube_player_view)

        getChapterQuizQuestionViewModel =
            ViewModelProvider(this).get(GetChapterQuizQuestionViewModel::class.java)

        var sharedPreferences: SharedPreferences = getSharedPreferences(
            "userInfo",
            Context.MODE_PRIVATE
        )

        // The per-quiz and per-question progress files are keyed by quizId or id, so separate
        // quizzes and questions do not share counters.
        dragFinishSharedPreferences = getSharedPreferences("dragIsFinish$quizId",Context.MODE_PRIVATE)
        dragCountSharedPreferences = getSharedPreferences("dragCount$id", Context.MODE_PRIVATE)
        // drag_count is read once here. The same value drives data loading, the previous button
        // and grading, so it does not change while this screen is open.
        val drag_count = dragCountSharedPreferences.getInt("drag_count", 0)
        finishSharedPreferences = getSharedPreferences("finish$id",Context.MODE_PRIVATE)
        scorePreferences = getSharedPreferences("score", Context.MODE_PRIVATE)

        Log.d("aaaaaaaaaaaaaaaaa:",":$quizId")

        // The progress bar supports 1 to 10 steps. Any other size, including the default 0, leaves
        // its maximum unset.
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

        // The current step is shown as finish + 1, and only while that still fits within size. For
        // example, with size 5 and finish 2 the bar shows step THREE; with finish 5, step 6
        // exceeds 5 and the bar is left alone.
        if (this.size >= finishSharedPreferences.getInt("finish",0) + 1) {
            when (finishSharedPreferences.getInt("finish",0) + 1) {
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

        quitTest.setOnClickListener {
            finish()
        }

        // The server expects the stored key with a "Token " prefix.
        token = "Token ${sharedPreferences.getString("key", "")!!}"

        //check drag count and choose data input
        val chapterQuestion = SharedPrefHelper.getChapterQuestion("listQuestion$id", this)
        // drag_count is the position of the current question in the table. On the first question
        // the list always comes from the network. Later questions reuse the copy cached under
        // listQuestion$id and fall back to the network only when that cache is null or empty.
        if (drag_count == 0) {
            getChapterQuizQuestionViewModel.refresh(quizId,"Token ${sharedPreferences.getString("key", "")!!}")
            getChapterQuizQuestionViewModel.getChapterQuiz().observe(this, Observer {
                // Null or empty results are ignored, so the screen stays unfilled until a
                // non-empty list arrives. The list is drawn first and then cached for the later
                // questions.
                if (it != null) {
                    if (it.isNotEmpty()) {
                        fetchData(it, drag_count)
                        SharedPrefHelper.saveChapterQuestion(it,"listQuestion$id",this@TableTypeActivity)
                    }
                }
            })
        } else {
            if (chapterQuestion.isNullOrEmpty()) {
                getChapterQuizQuestionViewModel.refresh(quizId, "Token ${sharedPreferences.getString("key", "")!!}")
                getChapterQuizQuestionViewModel.getChapterQuiz().observe(this, Observer {
                    if (it != null) {
                        if (it.isNotEmpty()) {
                            fetchData(it, drag_count)
                            SharedPrefHelper.saveChapterQuestion(it, "listQuestion$id", this@TableTypeActivity)
                        }
                    }
                })
            } else fetchData(chapterQuestion, drag_count)
        }

        // There is no earlier question to return to from position 0.
        if (drag_count == 0) {
            previous.visibility = View.GONE
        } else {
            previous.visibility = View.VISIBLE
        }

        previous.setOnClickListener {
            // The chapter_count$id counter is lowered by one before the screen is rebuilt through
            // restartTableType.
            val chapterCountCurrent = getSharedPreferences("chapter_count$id", Context.MODE_PRIVATE)
            val chapterCountCurrentEditor = chapterCountCurrent.edit()
            chapterCountCurrentEditor.putInt("chapter_count",chapterCountCurrent.getInt("chapter_count",0) - 1)
            chapterCountCurrentEditor.apply()
            chapterCountCurrentEditor.commit()
            TableTypeHelper.restartTableType(this,type, id, quizId, size, courseId, lessonId)
        }

        next.setOnClickListener {
            // The timer is stopped before grading so it cannot keep running while this answer is
            // being handled.
            if (mCountDownTimer != null) {
                mCountDownTimer!!.cancel()
            }

            if (quizList != null) {
                try {
                    // Column N of the grid holds sentence views N, N+4, N+8 … up to N+36, so each
                    // column has at most ten cells. For example, sentence14 is in column 2 and is
                    // read into listAns2. A column's list index is the view number minus one, mod
                    // 4, plus one.
                    val columnSize: Int =
                        quizList!![0].question_table?.questions?.get(drag_count)?.column_title!!.size
                    val columnKey = quizList!![0].question_table?.questions?.get(
                        drag_count
                    )?.column_title!!

                    val listAns1 = arrayListOf<String>()
                    listAns1.add(sentence1.text.toString())
                    listAns1.add(sentence5.text.toString())
                    listAns1.add(sentence9.text.toString())
                    listAns1.add(sentence13.text.toString())
                    listAns1.add(sentence17.text.toString())
                    listAns1.add(sentence21.text.toString())
                    listAns1.add(sentence25.text.toString())
                    listAns1.add(sentence29.text.toString())
                    listAns1.add(sentence33.text.toString())
                    listAns1.add(sentence37.text.toString())

                    val listAns2 = arrayListOf<String>()
                    listAns2.add(sentence2.text.toString())
                    listAns2.add(sentence6.text.toString())
                    listAns2.add(sentence10.text.toString())
                    listAns2.add(sentence14.text.toString())
                    listAns2.add(sentence18.text.toString())
                    listAns2.add(sentence22.text.toString())
                    listAns2.add(sentence26.text.toString())
                    listAns2.add(sentence30.text.toString())
                    listAns2.add(sentence34.text.toString())
                    listAns2.add(sentence38.text.toString())

                    val listAns3 = arrayListOf<String>()
                    listAns3.add(sentence3.text.toString())
                    listAns3.add(sentence7.text.toString())
                    listAns3.add(sentence11.text.toString())
                    listAns3.add(sentence15.text.toString())
                    listAns3.add(sentence19.text.toString())
                    listAns3.add(sentence23.text.toString())
                    listAns3.add(sentence27.text.toString())
                    listAns3.add(sentence31.text.toString())
                    listAns3.add(sentence35.text.toString())
                    listAns3.add(sentence39.text.toString())

                    val listAns4 = arrayListOf<String>()
                    listAns4.add(sentence4.text.toString())
                    listAns4.add(sentence8.text.toString())
                    listAns4.add(sentence12.text.toString())
                    listAns4.add(sentence16.text.toString())
                    listAns4.add(sentence20.text.toString())
                    listAns4.add(sentence24.text.toString())
                    listAns4.add(sentence28.text.toString())
                    listAns4.add(sentence32.text.toString())
                    listAns4.add(sentence36.text.toString())
                    listAns4.add(sentence40.text.toString())

                    // This is the point value of the current question, indexed by drag_count. A
                    // null score throws and lands in the catch below.
                    val score = quizList?.get(0)?.question_table?.questions?.get(drag_count)?.score!!.toFloat()
                    // The question count is passed to the helpers so they can tell whether this
                    // was the last question in the table.
                    val quizListSize = quizList?.get(0)?.question_table?.questions?.size

                    // columnSize picks how many of the four columns are graded, and columns past
                    // it are ignored. A value outside 1..4 matches no branch, so nothing is
                    // scored, submitted or navigated and the question stays on screen.
                    if (columnSize == 1) {
                        val ansList1 =
                            quizList!![0].question_table?.questions?.get(0)?.answer_by_column?.get(
                                0
                            )?.get(columnKey[0])!!
                        // Cells still showing the placeholder were never filled and are dropped
                        // before grading. removeAll strips every copy, not just the first.
                        listAns1.removeAll(listOf("__________"))
                        // containsAll only checks that each filled cell is one of the accepted
                        // answers for its column; order and count are not checked. The isNotEmpty
                        // test is needed because containsAll of an empty list is true, so an
                        // untouched column would otherwise pass.
                        if (ansList1.containsAll(listAns1) && listAns1.isNotEmpty()) {

                            // The running total lives in the shared "score" file, which is not
                            // keyed by quiz. A correct answer adds this question's score to
                            // whatever total is already there.
                            val scoreEditor = scorePreferences.edit()
                            scoreEditor.putFloat("score", scorePreferences.getFloat("score", 0f) + score)
                            scoreEditor.apply()
                            scoreEditor.commit()

                            // The submitted strings are "title:values" with the values
                            // comma-joined. For example, a title of Noun with cells cat and dog
                            // gives "Noun:cat,dog". With more than one column, each column's part
                            // is on its own line.
                            SubmitAnsHelper.submitAns(getToken(), quizId, courseId.toInt(), lessonId.toInt(), id.toInt(), true,
                                score, score, columnKey[0] + ":" + listAns1.joinToString(","), columnKey[0] + ":" + ansList1.joinToString(","),
                                questionId.toInt(), questionTittle, "")

                            TableTypeHelper.tableTypeRight(this, quizListSize!!, dragCountSharedPreferences,
                                dragFinishSharedPreferences, finishSharedPreferences, id, size, quizId, courseId, lessonId, type)
                        }
                        else {
                            // A wrong answer reports the full possible score but 0 earned, and the
                            // stored score total is left unchanged.
                            SubmitAnsHelper.submitAns(getToken(), quizId, courseId.toInt(), lessonId.toInt(), id.toInt(), false,
                                score, 0f, columnKey[0] + ":" + listAns1.joinToString(","), columnKey[0] + ":" + ansList1.joinToString(","),
                                questionId.toInt(), questionTittle, "")

                            TableTypeHelper.tableTypeWrong(this, quizListSize!!, dragCountSharedPreferences,
                                dragFinishSharedPreferences, finishSharedPreferences, id, size, quizId, courseId, lessonId, type)
                        }
                    } else if (columnSize == 2) {
                        val ansList1 =
                            quizList!![0].question_table?.questions?.get(0)?.answer_by_column?.get(
                                0
                            )?.get(columnKey[0])!!
                        val ansList2 =
                            quizList!![0].question_table?.questions?.get(0)?.answer_by_column?.get(
                                1
                            )?.get(columnKey[1])!!
                        listAns1.removeAll(listOf("__________"))
                        listAns2.removeAll(listOf("__________"))
                        if (ansList1.containsAll(listAns1)&&
                            ansList2.containsAll(listAns2)&&
                            listAns1.isNotEmpty() &&
                            listAns2.isNotEmpty()) {

                            val scoreEditor = scorePreferences.edit()
                            scoreEditor.putFloat("score", scorePreferences.getFloat("score", 0f) + score)
                            scoreEditor.apply()
                            scoreEditor.commit()

                            SubmitAnsHelper.submitAns(getToken(), quizId, courseId.toInt(), lessonId.toInt(), id.toInt(), true,
                                score, score, columnKey[0] + ":" + listAns1.joinToString(",") + "\n" + columnKey[1] + ":" + listAns2.joinToString(","),
                                columnKey[0] + ":" + ansList1.joinToString(",") + "\n" + columnKey[1] + ":" + ansList2.joinToString(","),
                                questionId.toInt(), questionTittle, "")

                            TableTypeHelper.tableTypeRight(this, quizListSize!!, dragCountSharedPreferences, dragFinishSharedPreferences,
                                finishSharedPreferences, id, size, quizId, courseId, lessonId, type)
                        }
                        else {
                            SubmitAnsHelper.submitAns(getToken(), quizId, courseId.toInt(), lessonId.toInt(), id.toInt(), false,
                                score, 0f, columnKey[0] + ":" + listAns1.joinToString(",") + "\n" + columnKey[1] + ":" + listAns2.joinToString(","),
                                columnKey[0] + ":" + ansList1.joinToString(",") + "\n" + columnKey[1] + ":" + ansList2.joinToString(","),
                                questionId.toInt(), questionTittle, "")

                            TableTypeHelper.tableTypeWrong(this, quizListSize!!, dragCountSharedPreferences,
                                dragFinishSharedPreferences, finishSharedPreferences, id, size, quizId, courseId, lessonId, type)
                        }
                    } else if (columnSize == 3) {
                        val ansList1 =
                            quizList!![0].question_table?.questions?.get(0)?.answer_by_column?.get(
                                0
                            )?.get(columnKey[0])!!
                        val ansList2 =
                            quizList!![0].question_table?.questions?.get(0)?.answer_by_column?.get(
                                1
                            )?.get(columnKey[1])!!
                        val ansList3 =
                            quizList!![0].question_table?.questions?.get(0)?.answer_by_column?.get(
                                2
                            )?.get(columnKey[2])!!
                        listAns1.removeAll(listOf("__________"))
                        listAns2.removeAll(listOf("__________"))
                        listAns3.removeAll(listOf("__________"))
                        if (ansList1.containsAll(listAns1)&&
                            ansList2.containsAll(listAns2)&&
                            ansList3.containsAll(listAns3)&&
                            listAns1.isNotEmpty() &&
                            listAns2.isNotEmpty() &&
                            listAns3.isNotEmpty()) {

                            val scoreEditor = scorePreferences.edit()
                            scoreEditor.putFloat("score", scorePreferences.getFloat("score", 0f) + score)
                            scoreEditor.apply()
                            scoreEditor.commit()

                            SubmitAnsHelper.submitAns(getToken(), quizId, courseId.toInt(), lessonId.toInt(), id.toInt(), true,
                                score, score, columnKey[0] + ":" + listAns1.joinToString(",") + "\n" + columnKey[1] + ":" + listAns2.joinToString(",") + "\n" + columnKey[2] + ":" + listAns3.joinToString(","),
                                columnKey[0] + ":" + ansList1.joinToString(",") + "\n" + columnKey[1] + ":" + ansList2.joinToString(",") + "\n" + columnKey[2] + ":" + ansList3.joinToString(","),
                                questionId.toInt(), questionTittle, "")

                            TableTypeHelper.tableTypeRight(this, quizListSize!!, dragCountSharedPreferences, dragFinishSharedPreferences,
                                finishSharedPreferences, id, size, quizId, courseId, lessonId, type)
                        }
                        else {
                            SubmitAnsHelper.submitAns(getToken(), quizId, courseId.toInt(), lessonId.toInt(), id.toInt(), false,
                                score, 0f, columnKey[0] + ":" + listAns1.joinToString(",") + "\n" + columnKey[1] + ":" + listAns2.joinToString(",") + "\n" + columnKey[2] + ":" + listAns3.joinToString(","),
                                columnKey[0] + ":" + ansList1.joinToString(",") + "\n" + columnKey[1] + ":" + ansList2.joinToString(",") + "\n" + columnKey[2] + ":" + ansList3.joinToString(","),
                                questionId.toInt(), questionTittle, "")

                            TableTypeHelper.tableTypeWrong(this, quizListSize!!, dragCountSharedPreferences,
                                dragFinishSharedPreferences, finishSharedPreferences, id, size, quizId, courseId, lessonId, type)
                        }
                    } else if (columnSize == 4) {
                        val ansList1 =
                            quizList!![0].question_table?.questions?.get(0)?.answer_by_column?.get(
                                0
                            )?.get(columnKey[0])!!
                        val ansList2 =
                            quizList!![0].question_table?.questions?.get(0)?.answer_by_column?.get(
                                1
                            )?.get(columnKey[1])!!
                        val ansList3 =
                            quizList!![0].question_table?.questions?.get(0)?.answer_by_column?.get(
                                2
                            )?.get(columnKey[2])!!
                        val ansList4 =
                            quizList!![0].question_table?.questions?.get(0)?.answer_by_column?.get(
                                3
                            )?.get(columnKey[3])!!
                        listAns1.removeAll(listOf("__________"))
                        listAns2.removeAll(listOf("__________"))
                        listAns3.removeAll(listOf("__________"))
                        listAns4.removeAll(listOf("__________"))
                        if (ansList1.containsAll(listAns1)&&
                            ansList2.containsAll(listAns2)&&
                            ansList3.containsAll(listAns3)&&
                            ansList4.containsAll(listAns4)&&
                            listAns1.isNotEmpty() &&
                            listAns2.isNotEmpty() &&
                            listAns3.isNotEmpty() &&
                            listAns4.isNotEmpty()) {

                            val scoreEditor = scorePreferences.edit()
                            scoreEditor.putFloat("score", scorePreferences.getFloat("score", 0f) + score)
                            scoreEditor.apply()
                            scoreEditor.commit()

                            SubmitAnsHelper.submitAns(getToken(), quizId, courseId.toInt(), lessonId.toInt(), id.toInt(), true,
                                score, score, columnKey[0] + ":" + listAns1.joinToString(",") + "\n" + columnKey[1] + ":" + listAns2.joinToString(",") + "\n" + columnKey[2] + ":" + listAns3.joinToString(",") + "\n" + columnKey[3] + ":" + listAns4.joinToString(","),
                                columnKey[0] + ":" + ansList1.joinToString(",") + "\n" + columnKey[1] + ":" + ansList2.joinToString(",") + "\n" + columnKey[2] + ":" + ansList3.joinToString(",") + "\n" + columnKey[3] + ":" + ansList4.joinToString(","),
                                questionId.toInt(), questionTittle, "")

                            TableTypeHelper.tableTypeRight(this, quizListSize!!, dragCountSharedPreferences, dragFinishSharedPreferences,
                                finishSharedPreferences, id, size, quizId, courseId, lessonId, type)
                        }
                        else {
                            SubmitAnsHelper.submitAns(getToken(), quizId, courseId.toInt(), lessonId.toInt(), id.toInt(), false,
                                score, 0f, columnKey[0] + ":" + listAns1.joinToString(",") + "\n" + columnKey[1] + ":" + listAns2.joinToString(",") + "\n" + columnKey[2] + ":" + listAns3.joinToString(",") + "\n" + columnKey[3] + ":" + listAns4.joinToString(","),
                                columnKey[0] + ":" + ansList1.joinToString(",") + "\n" + columnKey[1] + ":" + ansList2.joinToString(",") + "\n" + columnKey[2] + ":" + ansList3.joinToString(",") + "\n" + columnKey[3] + ":" + ansList4.joinToString(","),
                                questionId.toInt(), questionTittle, "")

                            TableTypeHelper.tableTypeWrong(this, quizListSize!!, dragCountSharedPreferences,
                                dragFinishSharedPreferences, finishSharedPreferences, id, size, quizId, courseId, lessonId, type)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        // Every one of the 40 cells accepts drops, including columns beyond columnSize that are
        // not graded.
        sentence1.setOnDragListener(dragListen)
        sentence5.setOnDragListener(dragListen)
        sentence9.setOnDragListener(dragListen)
        sentence13.setOnDragListener(dragListen)
        sentence17.setOnDragListener(dragListen)
        sentence21.setOnDragListener(dragListen)
        sentence25.setOnDragListener(dragListen)
        sentence29.setOnDragListener(dragListen)
        sentence33.setOnDragListener(dragListen)
        sentence37.setOnDragListener(dragListen)

        sentence2.setOnDragListener(dragListen)
        sentence6.setOnDragListener(dragListen)
        sentence10.setOnDragListener(dragListen)
        sentence14.setOnDragListener(dragListen)
        sentence18.setOnDragListener(dragListen)
        sentence22.setOnDragListener(dragListen)
        sentence26.setOnDragListener(dragListen)
        sentence30.setOnDragListener(dragListen)
        sentence34.setOnDragListener(dragListen)
        sentence38.setOnDragListener(dragListen)

        sentence3.setOnDragListener(dragListen)
        sentence7.setOnDragListener(dragListen)
        sentence11.setOnDragListener(dragListen)
        sentence15.setOnDragListener(dragListen)
        sentence19.setOnDragListener(dragListen)
        sentence23.setOnDragListener(dragListen)
        sentence27.setOnDragListener(dragListen)
        sentence31.setOnDragListener(dragListen)
        sentence35.setOnDragListener(dragListen)
        sentence39.setOnDragListener(dragListen)

        sentence4.setOnDragListener(dragListen)
        sentence8.setOnDragListener(dragListen)
        sentence12.setOnDragListener(dragListen)
        sentence16.setOnDragListener(dragListen)
        sentence20.setOnDragListener(dragListen)
        sentence24.setOnDragListener(dragListen)
        sentence28.setOnDragListener(dragListen)
        sentence32.setOnDragListener(dragListen)
        sentence36.setOnDragListener(dragListen)
        sentence40.setOnDragListener(dragListen)

    }

}
