/*
 * Holds direct references to the views of the activity_drag_sentence layout, so callers can reach
 * them without repeating lookups. Instances come only from bind, either called directly on an
 * already inflated hierarchy or reached through the two inflate overloads, which inflate the
 * layout first and then pass its root to bind. bind finds each required view by id under the root,
 * casts the root to CoordinatorLayout and passes everything to the private constructor, so a
 * binding that is returned never holds a null field. If any view is absent, no binding is built
 * and a NullPointerException carrying that id's resource name is thrown instead.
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
 * Every field is final and set once by the constructor, so the references never change for the
 * life of the binding.
 */
public final class ActivityDragSentenceBinding implements ViewBinding {
  /**
   * The layout's top-level view, kept private and reached through getRoot.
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

  /**
   * Declared with the app's own StateProgressBar type, so the view at this id must be that class
   * or a subclass, or the implicit cast in bind throws ClassCastException.
   */
  @NonNull
  public final StateProgressBar quizProgressBar;

  /**
   * sentence1 to sentence10 are ten separate TextView fields, declared, passed and looked up in
   * string order, so sentence10 comes right after sentence1 rather than after sentence9.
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
   * sentenceButton1 to sentenceButton10 follow the same string ordering as the sentence fields,
   * with sentenceButton10 second.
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

  @NonNull
  public final TextView timerText;

  @NonNull
  public final YouTubePlayerView youtubePlayerView;

  /**
   * Private, so the only way to get an instance is through bind, which has already null-checked
   * every argument; parameters arrive in field declaration order.
   */
  private ActivityDragSentenceBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ProgressBar circular, @NonNull LinearLayout commentSection,
      @NonNull FrameLayout fragmentHolderCard, @NonNull ImageView image,
      @NonNull TextView instraction, @NonNull LinearLayout liniar1, @NonNull Button next,
      @NonNull PlayerView playerView, @NonNull Button previous, @NonNull TextView question,
      @NonNull TextView quitTest, @NonNull StateProgressBar quizProgressBar,
      @NonNull TextView sentence1, @NonNull TextView sentence10, @NonNull TextView sentence2,
      @NonNull TextView sentence3, @NonNull TextView sentence4, @NonNull TextView sentence5,
      @NonNull TextView sentence6, @NonNull TextView sentence7, @NonNull TextView sentence8,
      @NonNull TextView sentence9, @NonNull TextView sentenceButton1,
      @NonNull TextView sentenceButton10, @NonNull TextView sentenceButton2,
      @NonNull TextView sentenceButton3, @NonNull TextView sentenceButton4,
      @NonNull TextView sentenceButton5, @NonNull TextView sentenceButton6,
      @NonNull TextView sentenceButton7, @NonNull TextView sentenceButton8,
      @NonNull TextView sentenceButton9, @NonNull SpinKitView spinKit, @NonNull TextView timerText,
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
    this.timerText = timerText;
    this.youtubePlayerView = youtubePlayerView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Covariant override of ViewBinding.getRoot, returning the root typed as CoordinatorLayout
    // instead of plain View.
    return rootView;
  }

  /**
   * Passes a null parent, so LayoutInflater has no parent to build the root's layout params from,
   * and the root's layout_ attributes are dropped.
   */
  @NonNull
  public static ActivityDragSentenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because parent.addView is
   * called on it.
   */
  @NonNull
  public static ActivityDragSentenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag passed to LayoutInflater is always false: with true, inflate would return
    // parent instead of the layout's own top view. Parent, if given, still supplies layout params,
    // and attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_drag_sentence, parent, false);
    if (attachToParent) {
      // Adds root as the last child of parent, keeping the layout params that inflate built from
      // parent.
      parent.addView(root);
    }
    // Both inflate overloads end here, so an inflated layout missing a required id fails the same
    // way as a direct bind call.
    return bind(root);
  }

  /**
   * Accepts any view whose hierarchy holds these ids, whether it was inflated here or elsewhere;
   * findViewById searches rootView and its descendants.
   */
  @NonNull
  public static ActivityDragSentenceBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing is reported by its id.
    int id;
    // The labelled block lets a failed lookup jump past the return straight to the error path.
    // Falling off the end of the block is impossible, because its last statement returns, so code
    // after it runs only on a break.
    missingId: {
      // id is overwritten before each lookup, so after any break it holds the id of the view that
      // was just tried and not found.
      id = R.id.circular;
      ProgressBar circular = rootView.findViewById(id);
      if (circular == null) {
        break missingId;
      }

      id = R.id.commentSection;
      LinearLayout commentSection = rootView.findViewById(id);
      if (commentSection == null) {
        break missingId;
      }

      id = R.id.fragment_holder_card;
      FrameLayout fragmentHolderCard = rootView.findViewById(id);
      if (fragmentHolderCard == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.instraction;
      TextView instraction = rootView.findViewById(id);
      if (instraction == null) {
        break missingId;
      }

      id = R.id.liniar1;
      LinearLayout liniar1 = rootView.findViewById(id);
      if (liniar1 == null) {
        break missingId;
      }

      id = R.id.next;
      Button next = rootView.findViewById(id);
      if (next == null) {
        break missingId;
      }

      id = R.id.player_view;
      PlayerView playerView = rootView.findViewById(id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.previous;
      Button previous = rootView.findViewById(id);
      if (previous == null) {
        break missingId;
      }

      id = R.id.question;
      TextView question = rootView.findViewById(id);
      if (question == null) {
        break missingId;
      }

      id = R.id.quitTest;
      TextView quitTest = rootView.findViewById(id);
      if (quitTest == null) {
        break missingId;
      }

      id = R.id.quizProgressBar;
      StateProgressBar quizProgressBar = rootView.findViewById(id);
      if (quizProgressBar == null) {
        break missingId;
      }

      id = R.id.sentence1;
      TextView sentence1 = rootView.findViewById(id);
      if (sentence1 == null) {
        break missingId;
      }

      // Checked before sentence2: if both sentence10 and sentence2 were absent, the break happens
      // here and the exception names sentence10.
      id = R.id.sentence10;
      TextView sentence10 = rootView.findViewById(id);
      if (sentence10 == null) {
        break missingId;
      }

      id = R.id.sentence2;
      TextView sentence2 = rootView.findViewById(id);
      if (sentence2 == null) {
        break missingId;
      }

      id = R.id.sentence3;
      TextView sentence3 = rootView.findViewById(id);
      if (sentence3 == null) {
        break missingId;
      }

      id = R.id.sentence4;
      TextView sentence4 = rootView.findViewById(id);
      if (sentence4 == null) {
        break missingId;
      }

      id = R.id.sentence5;
      TextView sentence5 = rootView.findViewById(id);
      if (sentence5 == null) {
        break missingId;
      }

      id = R.id.sentence6;
      TextView sentence6 = rootView.findViewById(id);
      if (sentence6 == null) {
        break missingId;
      }

      id = R.id.sentence7;
      TextView sentence7 = rootView.findViewById(id);
      if (sentence7 == null) {
        break missingId;
      }

      id = R.id.sentence8;
      TextView sentence8 = rootView.findViewById(id);
      if (sentence8 == null) {
        break missingId;
      }

      id = R.id.sentence9;
      TextView sentence9 = rootView.findViewById(id);
      if (sentence9 == null) {
        break missingId;
      }

      // sentenceButton1 is looked up only after all ten sentence views were found.
      id = R.id.sentenceButton1;
      TextView sentenceButton1 = rootView.findViewById(id);
      if (sentenceButton1 == null) {
        break missingId;
      }

      id = R.id.sentenceButton10;
      TextView sentenceButton10 = rootView.findViewById(id);
      if (sentenceButton10 == null) {
        break missingId;
      }

      id = R.id.sentenceButton2;
      TextView sentenceButton2 = rootView.findViewById(id);
      if (sentenceButton2 == null) {
        break missingId;
      }

      id = R.id.sentenceButton3;
      TextView sentenceButton3 = rootView.findViewById(id);
      if (sentenceButton3 == null) {
        break missingId;
      }

      id = R.id.sentenceButton4;
      TextView sentenceButton4 = rootView.findViewById(id);
      if (sentenceButton4 == null) {
        break missingId;
      }

      id = R.id.sentenceButton5;
      TextView sentenceButton5 = rootView.findViewById(id);
      if (sentenceButton5 == null) {
        break missingId;
      }

      id = R.id.sentenceButton6;
      TextView sentenceButton6 = rootView.findViewById(id);
      if (sentenceButton6 == null) {
        break missingId;
      }

      id = R.id.sentenceButton7;
      TextView sentenceButton7 = rootView.findViewById(id);
      if (sentenceButton7 == null) {
        break missingId;
      }

      id = R.id.sentenceButton8;
      TextView sentenceButton8 = rootView.findViewById(id);
      if (sentenceButton8 == null) {
        break missingId;
      }

      id = R.id.sentenceButton9;
      TextView sentenceButton9 = rootView.findViewById(id);
      if (sentenceButton9 == null) {
        break missingId;
      }

      id = R.id.spinKit;
      SpinKitView spinKit = rootView.findViewById(id);
      if (spinKit == null) {
        break missingId;
      }

      id = R.id.timer_text;
      TextView timerText = rootView.findViewById(id);
      if (timerText == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all thirty-five views were found.
      id = R.id.youtube_player_view;
      YouTubePlayerView youtubePlayerView = rootView.findViewById(id);
      if (youtubePlayerView == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a CoordinatorLayout. Any other root type
      // throws ClassCastException here, after every lookup has already passed.
      return new ActivityDragSentenceBinding((CoordinatorLayout) rootView, circular, commentSection,
          fragmentHolderCard, image, instraction, liniar1, next, playerView, previous, question,
          quitTest, quizProgressBar, sentence1, sentence10, sentence2, sentence3, sentence4,
          sentence5, sentence6, sentence7, sentence8, sentence9, sentenceButton1, sentenceButton10,
          sentenceButton2, sentenceButton3, sentenceButton4, sentenceButton5, sentenceButton6,
          sentenceButton7, sentenceButton8, sentenceButton9, spinKit, timerText, youtubePlayerView);
    }
    // getResourceName turns the int id into a package:type/entry string, for example
    // com.tortator.essence:id/spinKit when the spinner is missing, so the message names the view
    // rather than showing a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views surface as a NullPointerException rather than a custom exception type, and no
    // partly filled binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
