/*
 * Holds typed references to the views of the activity_table_sentence_match layout, whose root is a
 * CoordinatorLayout. Inflating goes through either inflate overload, which inflates that layout
 * and passes the root to bind. bind runs fifty-six findViewById lookups in a fixed order and
 * builds the object through the private constructor only if all of them succeed. Any absent view
 * stops construction with a NullPointerException naming the first missing id, so a returned
 * instance never holds a null field. Fields are final and set once, so a binding stays tied to the
 * single view tree it was built from.
 */
package com.tortator.essence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.tortator.essence.R;
import com.tortator.essence.utlis.progressbar.StateProgressBar;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

public final class ActivityTableSentenceMatchBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. bind casts the view it is given to
   * CoordinatorLayout, so any other root type fails with a ClassCastException before the
   * constructor runs.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ProgressBar circular;

  /**
   * Looked up by the id comment_section. Like every field here, it is guaranteed non-null once the
   * object exists.
   */
  @NonNull
  public final LinearLayout commentSection;

  @NonNull
  public final FrameLayout fragmentHolderCard;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView instraction;

  @NonNull
  public final LinearLayout liniar1;

  @NonNull
  public final Button next;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final Button previous;

  @NonNull
  public final TextView question;

  @NonNull
  public final TextView quitTest;

  @NonNull
  public final StateProgressBar quizProgressBar;

  /**
   * row1 through row10 are ten TableRow references. Fields, constructor parameters and lookups all
   * follow lexical name order, so row10 sits between row1 and row2 rather than after row9. Keep
   * that order in mind when adding a row.
   */
  @NonNull
  public final TableRow row1;

  @NonNull
  public final TableRow row10;

  @NonNull
  public final TableRow row2;

  @NonNull
  public final TableRow row3;

  @NonNull
  public final TableRow row4;

  @NonNull
  public final TableRow row5;

  @NonNull
  public final TableRow row6;

  @NonNull
  public final TableRow row7;

  @NonNull
  public final TableRow row8;

  @NonNull
  public final TableRow row9;

  /**
   * sentence1 through sentence10 are plain TextView references, found by ids of the same names.
   * Like the rows, they are ordered lexically, with sentence10 second.
   */
  @NonNull
  public final TextView sentence1;

  @NonNull
  public final TextView sentence10;

  @NonNull
  public final TextView sentence2;

  @NonNull
  public final TextView sentence3;

  @NonNull
  public final TextView sentence4;

  @NonNull
  public final TextView sentence5;

  @NonNull
  public final TextView sentence6;

  @NonNull
  public final TextView sentence7;

  @NonNull
  public final TextView sentence8;

  @NonNull
  public final TextView sentence9;

  /**
   * The ten sentenceButton fields are typed TextView, not Button, so only TextView and View
   * methods are available on them without a cast. Their ids use an underscore, e.g.
   * sentence_button3 binds to sentenceButton3.
   */
  @NonNull
  public final TextView sentenceButton1;

  @NonNull
  public final TextView sentenceButton10;

  @NonNull
  public final TextView sentenceButton2;

  @NonNull
  public final TextView sentenceButton3;

  @NonNull
  public final TextView sentenceButton4;

  @NonNull
  public final TextView sentenceButton5;

  @NonNull
  public final TextView sentenceButton6;

  @NonNull
  public final TextView sentenceButton7;

  @NonNull
  public final TextView sentenceButton8;

  @NonNull
  public final TextView sentenceButton9;

  @NonNull
  public final SpinKitView spinKit;

  /**
   * Bound from the id table_1. bind finds it and the rows independently by id, so it never checks
   * that the rows are its children.
   */
  @NonNull
  public final TableLayout table1;

  @NonNull
  public final TextView timerText;

  /**
   * word1 through word10 are TextView references, again in lexical order with word10 immediately
   * after word1.
   */
  @NonNull
  public final TextView word1;

  @NonNull
  public final TextView word10;

  @NonNull
  public final TextView word2;

  @NonNull
  public final TextView word3;

  @NonNull
  public final TextView word4;

  @NonNull
  public final TextView word5;

  @NonNull
  public final TextView word6;

  @NonNull
  public final TextView word7;

  @NonNull
  public final TextView word8;

  @NonNull
  public final TextView word9;

  @NonNull
  public final YouTubePlayerView youtubePlayerView;

  /**
   * Private, so bind is the only creator. Most parameters share the TextView type, so swapping two
   * arguments in the call inside bind would still compile and silently bind the wrong views. The
   * argument order there must match this list exactly.
   */
  private ActivityTableSentenceMatchBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ProgressBar circular, @NonNull LinearLayout commentSection,
      @NonNull FrameLayout fragmentHolderCard, @NonNull ImageView image, @NonNull TextView instraction,
      @NonNull LinearLayout liniar1, @NonNull Button next, @NonNull PlayerView playerView,
      @NonNull Button previous, @NonNull TextView question, @NonNull TextView quitTest,
      @NonNull StateProgressBar quizProgressBar, @NonNull TableRow row1, @NonNull TableRow row10,
      @NonNull TableRow row2, @NonNull TableRow row3, @NonNull TableRow row4, @NonNull TableRow row5,
      @NonNull TableRow row6, @NonNull TableRow row7, @NonNull TableRow row8, @NonNull TableRow row9,
      @NonNull TextView sentence1, @NonNull TextView sentence10, @NonNull TextView sentence2,
      @NonNull TextView sentence3, @NonNull TextView sentence4, @NonNull TextView sentence5,
      @NonNull TextView sentence6, @NonNull TextView sentence7, @NonNull TextView sentence8,
      @NonNull TextView sentence9, @NonNull TextView sentenceButton1, @NonNull TextView sentenceButton10,
      @NonNull TextView sentenceButton2, @NonNull TextView sentenceButton3,
      @NonNull TextView sentenceButton4, @NonNull TextView sentenceButton5,
      @NonNull TextView sentenceButton6, @NonNull TextView sentenceButton7,
      @NonNull TextView sentenceButton8, @NonNull TextView sentenceButton9,
      @NonNull SpinKitView spinKit, @NonNull TableLayout table1, @NonNull TextView timerText,
      @NonNull TextView word1, @NonNull TextView word10, @NonNull TextView word2,
      @NonNull TextView word3, @NonNull TextView word4, @NonNull TextView word5, @NonNull TextView word6,
      @NonNull TextView word7, @NonNull TextView word8, @NonNull TextView word9,
      @NonNull YouTubePlayerView youtubePlayerView) {
    this.rootView = rootView;
    this.circular = circular;
    this.commentSection = commentSection;
    this.fragmentHolderCard = fragmentHolderCard;
    this.image = image;
    this.instraction = instraction;
    this.liniar1 = liniar1;
    this.next = next;
    this.playerView = playerView;
    this.previous = previous;
    this.question = question;
    this.quitTest = quitTest;
    this.quizProgressBar = quizProgressBar;
    this.row1 = row1;
    this.row10 = row10;
    this.row2 = row2;
    this.row3 = row3;
    this.row4 = row4;
    this.row5 = row5;
    this.row6 = row6;
    this.row7 = row7;
    this.row8 = row8;
    this.row9 = row9;
    this.sentence1 = sentence1;
    this.sentence10 = sentence10;
    this.sentence2 = sentence2;
    this.sentence3 = sentence3;
    this.sentence4 = sentence4;
    this.sentence5 = sentence5;
    this.sentence6 = sentence6;
    this.sentence7 = sentence7;
    this.sentence8 = sentence8;
    this.sentence9 = sentence9;
    this.sentenceButton1 = sentenceButton1;
    this.sentenceButton10 = sentenceButton10;
    this.sentenceButton2 = sentenceButton2;
    this.sentenceButton3 = sentenceButton3;
    this.sentenceButton4 = sentenceButton4;
    this.sentenceButton5 = sentenceButton5;
    this.sentenceButton6 = sentenceButton6;
    this.sentenceButton7 = sentenceButton7;
    this.sentenceButton8 = sentenceButton8;
    this.sentenceButton9 = sentenceButton9;
    this.spinKit = spinKit;
    this.table1 = table1;
    this.timerText = timerText;
    this.word1 = word1;
    this.word10 = word10;
    this.word2 = word2;
    this.word3 = word3;
    this.word4 = word4;
    this.word5 = word5;
    this.word6 = word6;
    this.word7 = word7;
    this.word8 = word8;
    this.word9 = word9;
    this.youtubePlayerView = youtubePlayerView;
  }

  /**
   * Narrows ViewBinding's View return type to CoordinatorLayout, so callers receive the concrete
   * root without casting.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTableSentenceMatchBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout params are not generated from a parent, and the view
    // is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTableSentenceMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachment off even when attachment is requested, so the returned root is the
    // layout's own root. Inflate with attachment on would return the parent. The parent, when
    // given, only supplies layout params.
    View root = inflater.inflate(R.layout.activity_table_sentence_match, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTableSentenceMatchBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Labeled block: each failed lookup breaks out to the throw after the block, with id holding
    // that lookup's id. Only the final return avoids the throw. Lookups run in declaration order,
    // so if row2 and word5 were both missing, only row2 would be reported.
    missingId: {
      // This id and the one for image come from library resource classes, not the app's R.
      // findViewById still searches this layout's tree for them.
      id = com.google.android.material.R.id.circular;
      ProgressBar circular = rootView.findViewById(com.google.android.material.R.id.circular);
      if (circular == null) {
        break missingId;
      }

      id = R.id.comment_section;
      LinearLayout commentSection = rootView.findViewById(R.id.comment_section);
      if (commentSection == null) {
        break missingId;
      }

      id = R.id.fragment_holder_card;
      FrameLayout fragmentHolderCard = rootView.findViewById(R.id.fragment_holder_card);
      if (fragmentHolderCard == null) {
        break missingId;
      }

      id = com.hbb20.R.id.image;
      ImageView image = rootView.findViewById(com.hbb20.R.id.image);
      if (image == null) {
        break missingId;
      }

      id = R.id.instraction;
      TextView instraction = rootView.findViewById(R.id.instraction);
      if (instraction == null) {
        break missingId;
      }

      id = R.id.liniar1;
      LinearLayout liniar1 = rootView.findViewById(R.id.liniar1);
      if (liniar1 == null) {
        break missingId;
      }

      id = R.id.next;
      Button next = rootView.findViewById(R.id.next);
      if (next == null) {
        break missingId;
      }

      id = R.id.player_view;
      PlayerView playerView = rootView.findViewById(R.id.player_view);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.previous;
      Button previous = rootView.findViewById(R.id.previous);
      if (previous == null) {
        break missingId;
      }

      id = R.id.question;
      TextView question = rootView.findViewById(R.id.question);
      if (question == null) {
        break missingId;
      }

      id = R.id.quit_test;
      TextView quitTest = rootView.findViewById(R.id.quit_test);
      if (quitTest == null) {
        break missingId;
      }

      id = R.id.quiz_progress_bar;
      StateProgressBar quizProgressBar = rootView.findViewById(R.id.quiz_progress_bar);
      if (quizProgressBar == null) {
        break missingId;
      }

      // findViewById searches rootView and its descendants and returns the first match. If an id
      // appeared twice in the tree, only the first view found would be bound.
      id = R.id.row1;
      TableRow row1 = rootView.findViewById(R.id.row1);
      if (row1 == null) {
        break missingId;
      }

      // row10 is checked here, second among the rows, so a missing row10 is reported before a
      // missing row2.
      id = R.id.row10;
      TableRow row10 = rootView.findViewById(R.id.row10);
      if (row10 == null) {
        break missingId;
      }

      id = R.id.row2;
      TableRow row2 = rootView.findViewById(R.id.row2);
      if (row2 == null) {
        break missingId;
      }

      id = R.id.row3;
      TableRow row3 = rootView.findViewById(R.id.row3);
      if (row3 == null) {
        break missingId;
      }

      id = R.id.row4;
      TableRow row4 = rootView.findViewById(R.id.row4);
      if (row4 == null) {
        break missingId;
      }

      id = R.id.row5;
      TableRow row5 = rootView.findViewById(R.id.row5);
      if (row5 == null) {
        break missingId;
      }

      id = R.id.row6;
      TableRow row6 = rootView.findViewById(R.id.row6);
      if (row6 == null) {
        break missingId;
      }

      id = R.id.row7;
      TableRow row7 = rootView.findViewById(R.id.row7);
      if (row7 == null) {
        break missingId;
      }

      id = R.id.row8;
      TableRow row8 = rootView.findViewById(R.id.row8);
      if (row8 == null) {
        break missingId;
      }

      id = R.id.row9;
      TableRow row9 = rootView.findViewById(R.id.row9);
      if (row9 == null) {
        break missingId;
      }

      id = R.id.sentence1;
      TextView sentence1 = rootView.findViewById(R.id.sentence1);
      if (sentence1 == null) {
        break missingId;
      }

      id = R.id.sentence10;
      TextView sentence10 = rootView.findViewById(R.id.sentence10);
      if (sentence10 == null) {
        break missingId;
      }

      id = R.id.sentence2;
      TextView sentence2 = rootView.findViewById(R.id.sentence2);
      if (sentence2 == null) {
        break missingId;
      }

      id = R.id.sentence3;
      TextView sentence3 = rootView.findViewById(R.id.sentence3);
      if (sentence3 == null) {
        break missingId;
      }

      id = R.id.sentence4;
      TextView sentence4 = rootView.findViewById(R.id.sentence4);
      if (sentence4 == null) {
        break missingId;
      }

      id = R.id.sentence5;
      TextView sentence5 = rootView.findViewById(R.id.sentence5);
      if (sentence5 == null) {
        break missingId;
      }

      id = R.id.sentence6;
      TextView sentence6 = rootView.findViewById(R.id.sentence6);
      if (sentence6 == null) {
        break missingId;
      }

      id = R.id.sentence7;
      TextView sentence7 = rootView.findViewById(R.id.sentence7);
      if (sentence7 == null) {
        break missingId;
      }

      id = R.id.sentence8;
      TextView sentence8 = rootView.findViewById(R.id.sentence8);
      if (sentence8 == null) {
        break missingId;
      }

      id = R.id.sentence9;
      TextView sentence9 = rootView.findViewById(R.id.sentence9);
      if (sentence9 == null) {
        break missingId;
      }

      // Ten sentence_button lookups follow, each assigned to a TextView variable, in the same
      // lexical order as the fields.
      id = R.id.sentence_button1;
      TextView sentenceButton1 = rootView.findViewById(R.id.sentence_button1);
      if (sentenceButton1 == null) {
        break missingId;
      }

      id = R.id.sentence_button10;
      TextView sentenceButton10 = rootView.findViewById(R.id.sentence_button10);
      if (sentenceButton10 == null) {
        break missingId;
      }

      id = R.id.sentence_button2;
      TextView sentenceButton2 = rootView.findViewById(R.id.sentence_button2);
      if (sentenceButton2 == null) {
        break missingId;
      }

      id = R.id.sentence_button3;
      TextView sentenceButton3 = rootView.findViewById(R.id.sentence_button3);
      if (sentenceButton3 == null) {
        break missingId;
      }

      id = R.id.sentence_button4;
      TextView sentenceButton4 = rootView.findViewById(R.id.sentence_button4);
      if (sentenceButton4 == null) {
        break missingId;
      }

      id = R.id.sentence_button5;
      TextView sentenceButton5 = rootView.findViewById(R.id.sentence_button5);
      if (sentenceButton5 == null) {
        break missingId;
      }

      id = R.id.sentence_button6;
      TextView sentenceButton6 = rootView.findViewById(R.id.sentence_button6);
      if (sentenceButton6 == null) {
        break missingId;
      }

      id = R.id.sentence_button7;
      TextView sentenceButton7 = rootView.findViewById(R.id.sentence_button7);
      if (sentenceButton7 == null) {
        break missingId;
      }

      id = R.id.sentence_button8;
      TextView sentenceButton8 = rootView.findViewById(R.id.sentence_button8);
      if (sentenceButton8 == null) {
        break missingId;
      }

      id = R.id.sentence_button9;
      TextView sentenceButton9 = rootView.findViewById(R.id.sentence_button9);
      if (sentenceButton9 == null) {
        break missingId;
      }

      id = R.id.spin_kit;
      SpinKitView spinKit = rootView.findViewById(R.id.spin_kit);
      if (spinKit == null) {
        break missingId;
      }

      // The id is table_1, while the field and variable drop the underscore.
      id = R.id.table_1;
      TableLayout table1 = rootView.findViewById(R.id.table_1);
      if (table1 == null) {
        break missingId;
      }

      id = R.id.timerText;
      TextView timerText = rootView.findViewById(R.id.timerText);
      if (timerText == null) {
        break missingId;
      }

      id = R.id.word1;
      TextView word1 = rootView.findViewById(R.id.word1);
      if (word1 == null) {
        break missingId;
      }

      id = R.id.word10;
      TextView word10 = rootView.findViewById(R.id.word10);
      if (word10 == null) {
        break missingId;
      }

      id = R.id.word2;
      TextView word2 = rootView.findViewById(R.id.word2);
      if (word2 == null) {
        break missingId;
      }

      id = R.id.word3;
      TextView word3 = rootView.findViewById(R.id.word3);
      if (word3 == null) {
        break missingId;
      }

      id = R.id.word4;
      TextView word4 = rootView.findViewById(R.id.word4);
      if (word4 == null) {
        break missingId;
      }

      id = R.id.word5;
      TextView word5 = rootView.findViewById(R.id.word5);
      if (word5 == null) {
        break missingId;
      }

      id = R.id.word6;
      TextView word6 = rootView.findViewById(R.id.word6);
      if (word6 == null) {
        break missingId;
      }

      id = R.id.word7;
      TextView word7 = rootView.findViewById(R.id.word7);
      if (word7 == null) {
        break missingId;
      }

      id = R.id.word8;
      TextView word8 = rootView.findViewById(R.id.word8);
      if (word8 == null) {
        break missingId;
      }

      id = R.id.word9;
      TextView word9 = rootView.findViewById(R.id.word9);
      if (word9 == null) {
        break missingId;
      }

      id = R.id.youtube_player_view;
      YouTubePlayerView youtubePlayerView = rootView.findViewById(R.id.youtube_player_view);
      if (youtubePlayerView == null) {
        break missingId;
      }

      // Reached only after all fifty-six lookups returned non-null. The cast requires the layout
      // root to be a CoordinatorLayout. Arguments follow the constructor's parameter order.
      return new ActivityTableSentenceMatchBinding((CoordinatorLayout) rootView, circular,
          commentSection, fragmentHolderCard, image, instraction, liniar1, next, playerView,
          previous, question, quitTest, quizProgressBar, row1, row10, row2, row3, row4, row5, row6,
          row7, row8, row9, sentence1, sentence10, sentence2, sentence3, sentence4, sentence5,
          sentence6, sentence7, sentence8, sentence9, sentenceButton1, sentenceButton10,
          sentenceButton2, sentenceButton3, sentenceButton4, sentenceButton5, sentenceButton6,
          sentenceButton7, sentenceButton8, sentenceButton9, spinKit, table1, timerText, word1,
          word10, word2, word3, word4, word5, word6, word7, word8, word9, youtubePlayerView);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the error message.
    // It throws Resources.NotFoundException instead if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
