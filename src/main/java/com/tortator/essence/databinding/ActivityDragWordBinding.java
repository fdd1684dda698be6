/*
 * Holds direct references to the views of the activity_drag_word layout, so screen code can use
 * them as typed fields instead of searching the tree each time. Callers can call inflate, which
 * builds the layout from R.layout.activity_drag_word and hands its root to bind. They can also
 * call bind themselves on a hierarchy already inflated from that layout. bind looks up 47 views by
 * id in a fixed order and calls the private constructor only once every lookup has returned a
 * view, so a built instance never holds a null field. The object holds no other state, and its
 * fields never change after construction.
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

/**
 * Instances can only come from bind, directly or through either inflate overload, because the
 * constructor is private.
 */
public final class ActivityDragWordBinding implements ViewBinding {
  /**
   * Kept private and typed as CoordinatorLayout; getRoot is its only way out, and the cast in bind
   * is what guarantees the type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ProgressBar circular;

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

  @NonNull
  public final SpinKitView spinKit;

  @NonNull
  public final TextView timerText;

  /**
   * word1 through word16 are sixteen separate fields, not an array, so code that loops over them
   * has to name each one or gather them into its own list.
   */
  @NonNull
  public final TextView word1;

  @NonNull
  public final TextView word10;

  @NonNull
  public final TextView word11;

  @NonNull
  public final TextView word12;

  @NonNull
  public final TextView word13;

  @NonNull
  public final TextView word14;

  @NonNull
  public final TextView word15;

  @NonNull
  public final TextView word16;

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

  /**
   * wordButton1 through wordButton16 are declared as TextView, not Button, so any TextView
   * subclass with these ids binds; code that needs Button methods must cast.
   */
  @NonNull
  public final TextView wordButton1;

  @NonNull
  public final TextView wordButton10;

  @NonNull
  public final TextView wordButton11;

  @NonNull
  public final TextView wordButton12;

  @NonNull
  public final TextView wordButton13;

  @NonNull
  public final TextView wordButton14;

  @NonNull
  public final TextView wordButton15;

  @NonNull
  public final TextView wordButton16;

  @NonNull
  public final TextView wordButton2;

  @NonNull
  public final TextView wordButton3;

  @NonNull
  public final TextView wordButton4;

  @NonNull
  public final TextView wordButton5;

  @NonNull
  public final TextView wordButton6;

  @NonNull
  public final TextView wordButton7;

  @NonNull
  public final TextView wordButton8;

  @NonNull
  public final TextView wordButton9;

  /**
   * Both this YouTubePlayerView and playerView are required, so bind fails unless the layout
   * contains both player ids.
   */
  @NonNull
  public final YouTubePlayerView youtubePlayerView;

  /**
   * Arguments are positional and many share the TextView type, so swapping two of them, such as
   * word10 and word2, still compiles but binds each field to the other's view. No null checks
   * happen here, because bind has already made them.
   */
  private ActivityDragWordBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ProgressBar circular, @NonNull LinearLayout commentSection,
      @NonNull FrameLayout fragmentHolderCard, @NonNull ImageView image,
      @NonNull TextView instraction, @NonNull LinearLayout liniar1, @NonNull Button next,
      @NonNull PlayerView playerView, @NonNull Button previous, @NonNull TextView question,
      @NonNull TextView quitTest, @NonNull StateProgressBar quizProgressBar,
      @NonNull SpinKitView spinKit, @NonNull TextView timerText, @NonNull TextView word1,
      @NonNull TextView word10, @NonNull TextView word11, @NonNull TextView word12,
      @NonNull TextView word13, @NonNull TextView word14, @NonNull TextView word15,
      @NonNull TextView word16, @NonNull TextView word2, @NonNull TextView word3,
      @NonNull TextView word4, @NonNull TextView word5, @NonNull TextView word6,
      @NonNull TextView word7, @NonNull TextView word8, @NonNull TextView word9,
      @NonNull TextView wordButton1, @NonNull TextView wordButton10,
      @NonNull TextView wordButton11, @NonNull TextView wordButton12,
      @NonNull TextView wordButton13, @NonNull TextView wordButton14,
      @NonNull TextView wordButton15, @NonNull TextView wordButton16,
      @NonNull TextView wordButton2, @NonNull TextView wordButton3, @NonNull TextView wordButton4,
      @NonNull TextView wordButton5, @NonNull TextView wordButton6, @NonNull TextView wordButton7,
      @NonNull TextView wordButton8, @NonNull TextView wordButton9,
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
    this.spinKit = spinKit;
    this.timerText = timerText;
    this.word1 = word1;
    this.word10 = word10;
    this.word11 = word11;
    this.word12 = word12;
    this.word13 = word13;
    this.word14 = word14;
    this.word15 = word15;
    this.word16 = word16;
    this.word2 = word2;
    this.word3 = word3;
    this.word4 = word4;
    this.word5 = word5;
    this.word6 = word6;
    this.word7 = word7;
    this.word8 = word8;
    this.word9 = word9;
    this.wordButton1 = wordButton1;
    this.wordButton10 = wordButton10;
    this.wordButton11 = wordButton11;
    this.wordButton12 = wordButton12;
    this.wordButton13 = wordButton13;
    this.wordButton14 = wordButton14;
    this.wordButton15 = wordButton15;
    this.wordButton16 = wordButton16;
    this.wordButton2 = wordButton2;
    this.wordButton3 = wordButton3;
    this.wordButton4 = wordButton4;
    this.wordButton5 = wordButton5;
    this.wordButton6 = wordButton6;
    this.wordButton7 = wordButton7;
    this.wordButton8 = wordButton8;
    this.wordButton9 = wordButton9;
    this.youtubePlayerView = youtubePlayerView;
  }

  /**
   * Returns the same view that was given to bind, so passing it to setContentView or adding it to
   * a parent shows the hierarchy these fields point into.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes have no parent to build LayoutParams from, and
   * the returned root is attached nowhere. The caller must add it, for example through
   * setContentView(binding.getRoot()).
   */
  @NonNull
  public static ActivityDragWordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDragWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, because with true LayoutInflater
    // returns the parent instead of the inflated layout, and bind would then search and cast the
    // wrong view. The parent is still passed so the inflater builds LayoutParams that match it.
    View root = inflater.inflate(R.layout.activity_drag_word, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds these ids, since findViewById searches the view and its
   * descendants. rootView itself must be a CoordinatorLayout; a view of another type passes every
   * lookup and then fails with ClassCastException at the cast before the constructor.
   */
  @NonNull
  public static ActivityDragWordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Every failed check breaks out of this labelled block to the code after it. The block never
    // falls through, because it ends in a return, so reaching the lines after it always means a
    // lookup found nothing.
    missingId: {
      id = R.id.circular;
      // findViewById infers its return type from this variable, so a view with the right id but an
      // unrelated widget type throws ClassCastException here instead of taking the missing-view
      // path.
      ProgressBar circular = rootView.findViewById(R.id.circular);
      if (circular == null) {
        break missingId;
      }

      id = R.id.commentSection;
      LinearLayout commentSection = rootView.findViewById(R.id.commentSection);
      if (commentSection == null) {
        break missingId;
      }

      // The id keeps its underscore and mixed case while the field is named fragmentHolderCard, so
      // a search for one name will not find the other. The same split applies to player_view,
      // quit_test, quiz_progress_bar, spin_kit, timer_text, the word_button ids and
      // youtube_player_view.
      id = R.id.fragmentHolder_card;
      FrameLayout fragmentHolderCard = rootView.findViewById(R.id.fragmentHolder_card);
      if (fragmentHolderCard == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = rootView.findViewById(R.id.image);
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

      id = R.id.spin_kit;
      SpinKitView spinKit = rootView.findViewById(R.id.spin_kit);
      if (spinKit == null) {
        break missingId;
      }

      id = R.id.timer_text;
      TextView timerText = rootView.findViewById(R.id.timer_text);
      if (timerText == null) {
        break missingId;
      }

      // The word ids are checked in text order: word1, then word10 to word16, then word2 to word9.
      // If word2 and word10 are both missing, only word10 is reported, and the other missing ids
      // show up one at a time, each once the ones before it exist.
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

      id = R.id.word11;
      TextView word11 = rootView.findViewById(R.id.word11);
      if (word11 == null) {
        break missingId;
      }

      id = R.id.word12;
      TextView word12 = rootView.findViewById(R.id.word12);
      if (word12 == null) {
        break missingId;
      }

      id = R.id.word13;
      TextView word13 = rootView.findViewById(R.id.word13);
      if (word13 == null) {
        break missingId;
      }

      id = R.id.word14;
      TextView word14 = rootView.findViewById(R.id.word14);
      if (word14 == null) {
        break missingId;
      }

      id = R.id.word15;
      TextView word15 = rootView.findViewById(R.id.word15);
      if (word15 == null) {
        break missingId;
      }

      id = R.id.word16;
      TextView word16 = rootView.findViewById(R.id.word16);
      if (word16 == null) {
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

      id = R.id.word_button1;
      TextView wordButton1 = rootView.findViewById(R.id.word_button1);
      if (wordButton1 == null) {
        break missingId;
      }

      id = R.id.word_button10;
      TextView wordButton10 = rootView.findViewById(R.id.word_button10);
      if (wordButton10 == null) {
        break missingId;
      }

      id = R.id.word_button11;
      TextView wordButton11 = rootView.findViewById(R.id.word_button11);
      if (wordButton11 == null) {
        break missingId;
      }

      id = R.id.word_button12;
      TextView wordButton12 = rootView.findViewById(R.id.word_button12);
      if (wordButton12 == null) {
        break missingId;
      }

      id = R.id.word_button13;
      TextView wordButton13 = rootView.findViewById(R.id.word_button13);
      if (wordButton13 == null) {
        break missingId;
      }

      id = R.id.word_button14;
      TextView wordButton14 = rootView.findViewById(R.id.word_button14);
      if (wordButton14 == null) {
        break missingId;
      }

      id = R.id.word_button15;
      TextView wordButton15 = rootView.findViewById(R.id.word_button15);
      if (wordButton15 == null) {
        break missingId;
      }

      id = R.id.word_button16;
      TextView wordButton16 = rootView.findViewById(R.id.word_button16);
      if (wordButton16 == null) {
        break missingId;
      }

      id = R.id.word_button2;
      TextView wordButton2 = rootView.findViewById(R.id.word_button2);
      if (wordButton2 == null) {
        break missingId;
      }

      id = R.id.word_button3;
      TextView wordButton3 = rootView.findViewById(R.id.word_button3);
      if (wordButton3 == null) {
        break missingId;
      }

      id = R.id.word_button4;
      TextView wordButton4 = rootView.findViewById(R.id.word_button4);
      if (wordButton4 == null) {
        break missingId;
      }

      id = R.id.word_button5;
      TextView wordButton5 = rootView.findViewById(R.id.word_button5);
      if (wordButton5 == null) {
        break missingId;
      }

      id = R.id.word_button6;
      TextView wordButton6 = rootView.findViewById(R.id.word_button6);
      if (wordButton6 == null) {
        break missingId;
      }

      id = R.id.word_button7;
      TextView wordButton7 = rootView.findViewById(R.id.word_button7);
      if (wordButton7 == null) {
        break missingId;
      }

      id = R.id.word_button8;
      TextView wordButton8 = rootView.findViewById(R.id.word_button8);
      if (wordButton8 == null) {
        break missingId;
      }

      id = R.id.word_button9;
      TextView wordButton9 = rootView.findViewById(R.id.word_button9);
      if (wordButton9 == null) {
        break missingId;
      }

      id = R.id.youtube_player_view;
      YouTubePlayerView youtubePlayerView = rootView.findViewById(R.id.youtube_player_view);
      if (youtubePlayerView == null) {
        break missingId;
      }

      // Reached only after all 47 lookups have returned views, which is why every field can carry
      // NonNull.
      return new ActivityDragWordBinding((CoordinatorLayout) rootView, circular, commentSection,
          fragmentHolderCard, image, instraction, liniar1, next, playerView, previous, question,
          quitTest, quizProgressBar, spinKit, timerText, word1, word10, word11, word12, word13,
          word14, word15, word16, word2, word3, word4, word5, word6, word7, word8, word9,
          wordButton1, wordButton10, wordButton11, wordButton12, wordButton13, wordButton14,
          wordButton15, wordButton16, wordButton2, wordButton3, wordButton4, wordButton5,
          wordButton6, wordButton7, wordButton8, wordButton9, youtubePlayerView);
    }
    // id still holds the value assigned just before the failed lookup, so the message names that
    // view, in the form "com.tortator.essence:id/word7".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means both inflate overloads throw too, so a layout whose
    // ids drift from these names fails when the screen is built, not at a later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
