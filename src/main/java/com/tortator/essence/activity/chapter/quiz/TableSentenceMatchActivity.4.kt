package com.tortator.essence.activity.chapter.quiz

import android.view.View
import android.widget.TableRow
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.tortator.essence.R
import com.tortator.essence.model.response.Quizs
import com.sysdata.htmlspanner.HtmlSpanner

/**
 * Screen for a sentence-matching quiz. It reads its question data only from the first element of
 * the quiz list. The layout holds ten fixed table rows, each pairing a word view with a sentence
 * button, and loadData reveals as many of them as the current question needs.
 */
class TableSentenceMatchActivity : AppCompatActivity() {

    // Fills the question, instruction and sentence-matching rows for the given question index.
    private fun loadData(count: Int, quizzes: List<Quizs>) {
        // Everything below runs inside one try block, so the first failure stops the method and
        // leaves any views already updated as they are. An empty quizzes list, a count outside the
        // questions list, a null question_sentence_matching and an option list shorter than the
        // row count all end in the catch below instead of crashing. Only quizzes[0] is read; any
        // further elements are ignored here.
        try {
            // The safe call on get does not guard the index: a count past the end of a non-null
            // questions list still throws IndexOutOfBoundsException. The let block runs only for a
            // non-null question, and a blank one is skipped too. In both cases the question view
            // keeps whatever text it had before.
            quizzes[0].question_sentence_matching!!.questions?.get(count)?.question?.let {
                if (!it.isNullOrBlank()) {
                    findViewById<TextView>(R.id.question).text = it
                }
            }
            // This is a plain let, not ?.let, so the block also runs when instruction is null or
            // when questions itself is null. isNullOrBlank sends null and blank values alike to
            // the branch that hides the view.
            quizzes[0].question_sentence_matching!!.questions?.get(count)?.instruction.let {
                if (!it.isNullOrBlank()) {
                    // The spanner is configured from the instruction view's current text color,
                    // text size and solid color, all read here before the HTML is parsed.
                    val solidColor = findViewById<TextView>(R.id.instraction).solidColor
                    val spanner = HtmlSpanner(
                        findViewById<TextView>(R.id.instraction).currentTextColor,
                        findViewById<TextView>(R.id.instraction).textSize
                    )
                    spanner.setBackgroundColor(solidColor)
                    findViewById<TextView>(R.id.instraction).run {
                        // The instruction is parsed as HTML, while the question above is assigned
                        // as plain text.
                        text = spanner.fromHtml(it)
                    }
                } else {
                    // Only this branch changes the instruction's visibility; the branch above sets
                    // the text and leaves visibility as it is.
                    findViewById<TextView>(R.id.instraction).visibility = View.GONE
                }
            }
            // The row count comes from complete_sentences, but the text is read from left_options
            // and right_options at the same indices. Both lists must therefore hold at least that
            // many entries. Sizes of 0 or above 10 match no branch and leave every row untouched.
            // Rows are only ever made visible here, never hidden, so rows past the count keep
            // whatever visibility they already had.
            when (quizzes[0].question_sentence_matching?.questions!![count].complete_sentences!!.size) {
                // Row n always shows left_options[n - 1] beside right_options[n - 1]. With one
                // complete sentence only row1 is filled, from index 0.
                1 -> {
                    findViewById<TableRow>(R.id.row1).visibility = View.VISIBLE
                    // Only the row and the sentence button are made visible; the word view only
                    // gets its text.
                    findViewById<TextView>(R.id.word1).text =
                        quizzes[0].question_sentence_matching?.questions!![count].left_options!![0]
                    findViewById<TextView>(R.id.sentenceButton1).run {
                        visibility = View.VISIBLE
                        text =
                            quizzes[0].question_sentence_matching?.questions!![count].right_options!![0]
                    }
                }
                // Two sentences fill rows 1 and 2 from indices 0 and 1. Each row is made visible
                // before its texts are read. If left_options has only one entry, row2 is already
                // visible when the read of index 1 throws, so it shows whatever word it held
                // before.
                2 -> {
                    findViewById<TableRow>(R.id.row1).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.word1).text =
                        quizzes[0].question_sentence_matching?.questions!![count].left_options!![0]
                    findViewById<TextView>(R.id.sentenceButton1).run {
                        visibility = View.VISIBLE
                        text =
                            quizzes[0].question_sentence_matching?.questions!![count].right_options!![0]
                    }


                    // From here on every branch repeats the rows of the branch before it and
                    // appends one more, so adding a row means copying the previous branch and
                    // adding the next row id with the next index.
                    findViewById<TableRow>(R.id.row2).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.word2).text =
                        quizzes[0].question_sentence_matching?.questions!![count].left_options!![1]
                    findViewById<TextView>(R.id.sentenceButton2).run {
                        visibility = View.VISIBLE
                        text =
                            quizzes[0].question_sentence_matching?.questions!![count].right_options!![1]
                    }
                }
                // Three sentences fill rows 1 to 3 from indices 0 to 2; the deepest reads are
                // left_options[2] and right_options[2].
                3 -> {
                    findViewById<TableRow>(R.id.row1).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.word1).text =
                        quizzes[0].question_sentence_matching?.questions!![count].left_options!![0]
                    findViewById<TextView>(R.id.sentenceButton1).run {
                        visibility = View.VISIBLE
                        text =
                            quizzes[0].question_sentence_matching?.questions!![count].right_options!![0]
                    }


                    findViewById<TableRow>(R.id.row2).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.word2).text =
                        quizzes[0].question_sentence_matching?.questions!![count].left_options!![1]
                    findViewById<TextView>(R.id.sentenceButton2).run {
                        visibility = View.VISIBLE
                        text =
                            quizzes[0].question_sentence_matching?.questions!![count].right_options!![1]
                    }

                    findViewById<TableRow>(R.id.row3).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.word3).text =
                        quizzes[0].question_sentence_matching?.questions!![count].left_options!![2]
                    findViewById<TextView>(R.id.sentenceButton3).run {
                        visibility = View.VISIBLE
                        text =
                            quizzes[0].question_sentence_matching?.questions!![count].right_options!![2]
                    }
                }
                // Four sentences fill rows 1 to 4; both option lists need at least four entries,
                // or row4 is left half-updated.
                4 -> {
                    findViewById<TableRow>(R.id.row1).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.word1).text =
                        quizzes[0].question_sentence_matching?.questions!![count].left_options!![0]
                    findViewById<TextView>(R.id.sentenceButton1).run {
                        visibility = View.VISIBLE
                        text =
                            quizzes[0].question_sentence_matching?.questions!![count].right_options!![0]
                    }


                    findViewById<TableRow>(R.id.row2).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.word2).text =
                        quizzes[0].question_sentence_matching?.questions!![count].left_options!![1]
                    findViewById<TextView>(R.id.sentenceButton2).run {
                        visibility = View.VISIBLE
                        text =
                            quizzes[0].question_sentence_matching?.questions!![count].right_options!![1]
                    }

                    findViewById<TableRow>(R.id.row3).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.word3).text =
                        quizzes[0].question_sentence_matching?.questions!![count].left_options!![2]
                    findViewById<TextView>(R.id.sentenceButton3).run {
                        visibility = View.VISIBLE
                        text =
                            quizzes[0].question_sentence_matching?.questions!![count].right_options!![2]
                    }
                    findViewById<TableRow>(R.id.row4).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.word4).text =
                        quizzes[0].question_sentence_matching?.questions!![count].left_options!![3]
                    findViewById<TextView>(R.id.sentenceButton4).run {
                        visibility = View.VISIBLE
                        text =
                            quizzes[0].question_sentence_matching?.questions!![count].right_options!![3]
                    }

                }
                // Five sentences fill rows 1 to 5 from indices 0 to 4.
                5 -> {
                    findViewById<TableRow>(R.id.row1).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.word1).text =
                        quizzes[0].question_sentence_matching?.questions!![count].left_options!![0]
                    findViewById<TextView>(R.id.sentenceButton1).run {
                        visibility = View.VISIBLE
                        text =
                            quizzes[0].question_sentence_matching?.questions!![count].right_options!![0]
                    }


                    findViewById<TableRow>(R.id.row2).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.word2).text =
                        quizzes[0].question_sentence_matching?.questions!![count].left_options!![1]
                    findViewById<TextView>(R.id.sentenceButton2).run {
                        visibility = View.VISIBLE
                        text =
                            quizzes[0].question_sentence_matching?.questions!![count].right_options!![1]
                    }

                    findViewById<TableRow>(R.id.row3).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.word3).text =
                        quizzes[0].question_sentence_matching?.questions!![count].left_options!![2]
                    findViewById<TextView>(R.id.sentenceButton3).run {
                        visibility = View.VISIBLE
                        text =
                            quizzes[0].question_sentence_matching?.questions!![count].right_options!![2]
                    }
                    findViewById<TableRow>(R.id.row4).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.word4).text =
                        quizzes[0].question_sentence_matching?.questions!![count].left_options!![3]
                    findViewById<TextView>(R.id.sentenceButton4).run {
                        visibility = View.VISIBLE
                        text =
                            quizzes[0].question_sentence_matching?.questions!![count].right_options!![3]
                    }
                    findViewById<TableRow>(R.id.row5).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.word5).text =
                        quizzes[0].question_sentence_matching?.questions!![count].left_options!![4]
                    findViewById<TextView>(R.id.sentenceButton5).run {
                        visibility = View.VISIBLE
                        text =
                            quizzes[0].question_sentence_matching?.questions!![count].right_options!![4]
                    }

                }
                // Six sentences fill rows 1 to 6; the deepest reads are left_options[5] and
                // right_options[5].
                6 -> {
                    findViewById<TableRow>(R.id.row1).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.word1).text =
                        quizzes[0].question_sentence_matching?.questions!![count].left_options!![0]
                    findViewById<TextView>(R.id.sentenceButton1).run {
                        visibility = View.VISIBLE
                        text =
                            quizzes[0].question_sentence_matching?.questions!![count].right_options!![0]
                    }


                    findViewById<TableRow>(R.id.row2).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.word2).text =
                        quizzes[0].question_sentence_matching?.questions!![count].left_options!![1]
                    findViewById<TextView>(R.id.sentenceButton2).run {
                        visibility = View.VISIBLE
                        text =
                            quizzes[0].question_sentence_matching?.questions!![count].right_options!![1]
                    }

                    findViewById<TableRow>(R.id.row3).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.word3).text =
                        quizzes[0].question_sentence_matching?.questions!![count].left_options!![2]
                    findViewById<TextView>(R.id.sentenceButton3).run {
                        visibility = View.VISIBLE
                        text =
                            quizzes[0].question_sentence_matching?.questions!![count].right_options!![2]
                    }
                    findViewById<TableRow>(R.id.row4).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.word4).text =
                        quizzes[0].question_sentence_matching?.questions!![count].left_options!![3]
                    findViewById<TextView>(R.id.sentenceButton4).run {
                        visibility = View.VISIBLE
                        text =
                            quizzes[0].question_sentence_matching?.questions!![count].right_options!![3]
                    }
                    findViewById<TableRow>(R.id.row5).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.word5).text =
                        quizzes[0].question_sentence_matching?.questions!![count].left_options!![4]
                    findViewById<TextView>(R.id.sentenceButton5).run {
                        visibility = View.VISIBLE
                        text =
                            quizzes[0].question_sentence_matching?.questions!![count].right_options!![4]
                    }
                    findViewById<TableRow>(R.id.row6).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.word6).text =
                        quizzes[0].question_sentence_matching?.questions!![count].left_options!![5]
                    findViewById<TextView>(R.id.sentenceButton6).run {
                        visibility = View.VISIBLE
                        text =
                            quizzes[0].question_sentence_matching?.questions!![count].right_options!![5]
                    }

                }
                // Seven sentences fill rows 1 to 7 from indices 0 to 6.
                7 -> {
                    findViewById<TableRow>(R.id.row1).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.word1).text =
                        quizzes[0].question_sentence_matching?.questions!![count].left_options!![0]
                    findViewById<TextView>(R.id.sentenceButton1).run {
                        visibility = View.VISIBLE
                        text =
                            quizzes[0].question_sentence_matching?.questions!![count].right_options!![0]
                    }


                    findViewById<TableRow>(R.id.row2).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.word2).text =
                        quizzes[0].question_sentence_matching?.questions!![count].left_options!![1]
                    findViewById<TextView>(R.id.sentenceButton2).run {
                        visibility = View.VISIBLE
                        text =
                            quizzes[0].question_sentence_matching?.questions!![count].right_options!![1]
                    }

                    findViewById<TableRow>(R.id.row3).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.word3).text =
                        quizzes[0].question_sentence_matching?.questions!![count].left_options!![2]
                    findViewById<TextView>(R.id.sentenceButton3).run {
                        visibility = View.VISIBLE
                        text =
                            quizzes[0].question_sentence_matching?.questions!![count].right_options!![2]
                    }
                    findViewById<TableRow>(R.id.row4).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.word4).text =
                        quizzes[0].question_sentence_matching?.questions!![count].left_options!![3]
                    findViewById<TextView>(R.id.sentenceButton4).run {
                        visibility = View.VISIBLE
                        text =
                            quizzes[0].question_sentence_matching?.questions!![count].right_options!![3]
                    }
                    findViewById<TableRow>(R.id.row5).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.word5).text =
                        quizzes[0].question_sentence_matching?.questions!![count].left_options!![4]
                    findViewById<TextView>(R.id.sentenceButton5).run {
                        visibility = View.VISIBLE
                        text =
                            quizzes[0].question_sentence_matching?.questions!![count].right_options!![4]
                    }
                    findViewById<TableRow>(R.id.row6).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.word6).text =
                        quizzes[0].question_sentence_matching?.questions!![count].left_options!![5]
                    findViewById<TextView>(R.id.sentenceButton6).run {
                        visibility = View.VISIBLE
                        text =
                            quizzes[0].question_sentence_matching?.questions!![count].right_options!![5]
                    }
                    findViewById<TableRow>(R.id.row7).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.word7).text =
                        quizzes[0].question_sentence_matching?.questions!![count].left_options!![6]
                    findViewById<TextView>(R.id.sentenceButton7).run {
                        visibility = View.VISIBLE
                        text =
                            quizzes[0].question_sentence_matching?.questions!![count].right_options!![6]
                    }

                }
                // Eight sentences fill rows 1 to 8 from indices 0 to 7.
                8 -> {
                    findViewById<TableRow>(R.id.row1).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.word1).text =
                        quizzes[0].question_sentence_matching?.questions!![count].left_options!![0]
                    findViewById<TextView>(R.id.sentenceButton1).run {
                        visibility = View.VISIBLE
                        text =
                            quizzes[0].question_sentence_matching?.questions!![count].right_options!![0]
                    }


                    findViewById<TableRow>(R.id.row2).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.word2).text =
                        quizzes[0].question_sentence_matching?.questions!![count].left_options!![1]
                    findViewById<TextView>(R.id.sentenceButton2).run {
                        visibility = View.VISIBLE
                        text =
                            quizzes[0].question_sentence_matching?.questions!![count].right_options!![1]
                    }

                    findViewById<TableRow>(R.id.row3).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.word3).text =
                        quizzes[0].question_sentence_matching?.questions!![count].left_options!![2]
                    findViewById<TextView>(R.id.sentenceButton3).run {
                        visibility = View.VISIBLE
                        text =
                            quizzes[0].question_sentence_matching?.questions!![count].right_options!![2]
                    }
                    findViewById<TableRow>(R.id.row4).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.word4).text =
                        quizzes[0].question_sentence_matching?.questions!![count].left_options!![3]
                    findViewById<TextView>(R.id.sentenceButton4).run {
                        visibility = View.VISIBLE
                        text =
                            quizzes[0].question_sentence_matching?.questions!![count].right_options!![3]
                    }
                    findViewById<TableRow>(R.id.row5).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.word5).text =
                        quizzes[0].question_sentence_matching?.questions!![count].left_options!![4]
                    findViewById<TextView>(R.id.sentenceButton5).run {
                        visibility = View.VISIBLE
                        text =
                            quizzes[0].question_sentence_matching?.questions!![count].right_options!![4]
                    }
                    findViewById<TableRow>(R.id.row6).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.word6).text =
                        quizzes[0].question_sentence_matching?.questions!![count].left_options!![5]
                    findViewById<TextView>(R.id.sentenceButton6).run {
                        visibility = View.VISIBLE
                        text =
                            quizzes[0].question_sentence_matching?.questions!![count].right_options!![5]
                    }
                    findViewById<TableRow>(R.id.row7).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.word7).text =
                        quizzes[0].question_sentence_matching?.questions!![count].left_options!![6]
                    findViewById<TextView>(R.id.sentenceButton7).run {
                        visibility = View.VISIBLE
                        text =
                            quizzes[0].question_sentence_matching?.questions!![count].right_options!![6]
                    }
                    findViewById<TableRow>(R.id.row8).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.word8).text =
                        quizzes[0].question_sentence_matching?.questions!![count].left_options!![7]
                    findViewById<TextView>(R.id.sentenceButton8).run {
                        visibility = View.VISIBLE
                        text =
                            quizzes[0].question_sentence_matching?.questions!![count].right_options!![7]
                    }

                }
                // Nine sentences fill rows 1 to 9 from indices 0 to 8.
                9 -> {
                    findViewById<TableRow>(R.id.row1).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.word1).text =
                        quizzes[0].question_sentence_matching?.questions!![count].left_options!![0]
                    findViewById<TextView>(R.id.sentenceButton1).run {
                        visibility = View.VISIBLE
                        text =
                            quizzes[0].question_sentence_matching?.questions!![count].right_options!![0]
                    }


                    findViewById<TableRow>(R.id.row2).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.word2).text =
                        quizzes[0].question_sentence_matching?.questions!![count].left_options!![1]
                    findViewById<TextView>(R.id.sentenceButton2).run {
                        visibility = View.VISIBLE
                        text =
                            quizzes[0].question_sentence_matching?.questions!![count].right_options!![1]
                    }

                    findViewById<TableRow>(R.id.row3).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.word3).text =
                        quizzes[0].question_sentence_matching?.questions!![count].left_options!![2]
                    findViewById<TextView>(R.id.sentenceButton3).run {
                        visibility = View.VISIBLE
                        text =
                            quizzes[0].question_sentence_matching?.questions!![count].right_options!![2]
                    }
                    findViewById<TableRow>(R.id.row4).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.word4).text =
                        quizzes[0].question_sentence_matching?.questions!![count].left_options!![3]
                    findViewById<TextView>(R.id.sentenceButton4).run {
                        visibility = View.VISIBLE
                        text =
                            quizzes[0].question_sentence_matching?.questions!![count].right_options!![3]
                    }
                    findViewById<TableRow>(R.id.row5).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.word5).text =
                        quizzes[0].question_sentence_matching?.questions!![count].left_options!![4]
                    findViewById<TextView>(R.id.sentenceButton5).run {
                        visibility = View.VISIBLE
                        text =
                            quizzes[0].question_sentence_matching?.questions!![count].right_options!![4]
                    }
                    findViewById<TableRow>(R.id.row6).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.word6).text =
                        quizzes[0].question_sentence_matching?.questions!![count].left_options!![5]
                    findViewById<TextView>(R.id.sentenceButton6).run {
                        visibility = View.VISIBLE
                        text =
                            quizzes[0].question_sentence_matching?.questions!![count].right_options!![5]
                    }
                    findViewById<TableRow>(R.id.row7).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.word7).text =
                        quizzes[0].question_sentence_matching?.questions!![count].left_options!![6]
                    findViewById<TextView>(R.id.sentenceButton7).run {
                        visibility = View.VISIBLE
                        text =
                            quizzes[0].question_sentence_matching?.questions!![count].right_options!![6]
                    }
                    findViewById<TableRow>(R.id.row8).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.word8).text =
                        quizzes[0].question_sentence_matching?.questions!![count].left_options!![7]
                    findViewById<TextView>(R.id.sentenceButton8).run {
                        visibility = View.VISIBLE
                        text =
                            quizzes[0].question_sentence_matching?.questions!![count].right_options!![7]
                    }
                    findViewById<TableRow>(R.id.row9).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.word9).text =
                        quizzes[0].question_sentence_matching?.questions!![count].left_options!![8]
                    findViewById<TextView>(R.id.sentenceButton9).run {
                        visibility = View.VISIBLE
                        text =
                            quizzes[0].question_sentence_matching?.questions!![count].right_options!![8]
                    }

                }
                // Ten is the largest count handled. A question with eleven complete sentences
                // matches no branch, so not even row1 is touched for it.
                10 -> {
                    findViewById<TableRow>(R.id.row1).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.word1).text =
                        quizzes[0].question_sentence_matching?.questions!![count].left_options!![0]
                    findViewById<TextView>(R.id.sentenceButton1).run {
                        visibility = View.VISIBLE
                        text =
                            quizzes[0].question_sentence_matching?.questions!![count].right_options!![0]
                    }


                    findViewById<TableRow>(R.id.row2).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.word2).text =
                        quizzes[0].question_sentence_matching?.questions!![count].left_options!![1]
                    findViewById<TextView>(R.id.sentenceButton2).run {
                        visibility = View.VISIBLE
                        text =
                            quizzes[0].question_sentence_matching?.questions!![count].right_options!![1]
                    }

                    findViewById<TableRow>(R.id.row3).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.word3).text =
                        quizzes[0].question_sentence_matching?.questions!![count].left_options!![2]
                    findViewById<TextView>(R.id.sentenceButton3).run {
                        visibility = View.VISIBLE
                        text =
                            quizzes[0].question_sentence_matching?.questions!![count].right_options!![2]
                    }
                    findViewById<TableRow>(R.id.row4).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.word4).text =
                        quizzes[0].question_sentence_matching?.questions!![count].left_options!![3]
                    findViewById<TextView>(R.id.sentenceButton4).run {
                        visibility = View.VISIBLE
                        text =
                            quizzes[0].question_sentence_matching?.questions!![count].right_options!![3]
                    }
                    findViewById<TableRow>(R.id.row5).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.word5).text =
                        quizzes[0].question_sentence_matching?.questions!![count].left_options!![4]
                    findViewById<TextView>(R.id.sentenceButton5).run {
                        visibility = View.VISIBLE
                        text =
                            quizzes[0].question_sentence_matching?.questions!![count].right_options!![4]
                    }
                    findViewById<TableRow>(R.id.row6).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.word6).text =
                        quizzes[0].question_sentence_matching?.questions!![count].left_options!![5]
                    findViewById<TextView>(R.id.sentenceButton6).run {
                        visibility = View.VISIBLE
                        text =
                            quizzes[0].question_sentence_matching?.questions!![count].right_options!![5]
                    }
                    findViewById<TableRow>(R.id.row7).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.word7).text =
                        quizzes[0].question_sentence_matching?.questions!![count].left_options!![6]
                    findViewById<TextView>(R.id.sentenceButton7).run {
                        visibility = View.VISIBLE
                        text =
                            quizzes[0].question_sentence_matching?.questions!![count].right_options!![6]
                    }
                    findViewById<TableRow>(R.id.row8).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.word8).text =
                        quizzes[0].question_sentence_matching?.questions!![count].left_options!![7]
                    findViewById<TextView>(R.id.sentenceButton8).run {
                        visibility = View.VISIBLE
                        text =
                            quizzes[0].question_sentence_matching?.questions!![count].right_options!![7]
                    }
                    findViewById<TableRow>(R.id.row9).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.word9).text =
                        quizzes[0].question_sentence_matching?.questions!![count].left_options!![8]
                    findViewById<TextView>(R.id.sentenceButton9).run {
                        visibility = View.VISIBLE
                        text =
                            quizzes[0].question_sentence_matching?.questions!![count].right_options!![8]
                    }
                    // With ten sentences the last row shows left_options[9] beside
                    // right_options[9].
                    findViewById<TableRow>(R.id.row10).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.word10).text =
                        quizzes[0].question_sentence_matching?.questions!![count].left_options!![9]
                    findViewById<TextView>(R.id.sentenceButton10).run {
                        visibility = View.VISIBLE
                        text =
                            quizzes[0].question_sentence_matching?.questions!![count].right_options!![9]
                    }

                }
            }


        } catch (e: Exception) {
            // Printing the stack trace is the only handling: no message is shown, and the caller
            // is not told that loadData stopped early. The screen can be left with the question
            // set but the rows from an earlier call.
            e.printStackTrace()
        }
    }
}
