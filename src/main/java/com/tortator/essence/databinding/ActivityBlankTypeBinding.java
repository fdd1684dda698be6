/*
 * Gives typed, final access to the children of the activity_blank_type layout, whose root is a
 * NestedScrollView. The view set mixes platform widgets with an ExoPlayer PlayerView, a
 * YouTubePlayerView, a SpinKitView and the app's own StateProgressBar, all held as required
 * fields. Both inflate overloads route through bind, which checks twenty-six child IDs in
 * field-declaration order. It either builds the holder or throws with the name of the first
 * missing ID. Because each field is final and non-null, code using an instance can touch every
 * view without null checks.
 */
package com.tortator.essence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.tortator.essence.R;
import com.tortator.essence.utlis.progressbar.StateProgressBar;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

public final class ActivityBlankTypeBinding implements ViewBinding {
  /**
   * Private root, exposed through getRoot; the cast in bind fixes its type, so a root of any other
   * class fails at bind time rather than later.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ProgressBar circular;

  @NonNull
  public final FrameLayout fragmentHolderCard;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView instraction;

  @NonNull
  public final LinearLayout linear1;

  @NonNull
  public final LinearLayout linear2;

  @NonNull
  public final LinearLayout linear3;

  @NonNull
  public final LinearLayout linear4;

  @NonNull
  public final LinearLayout linear5;

  @NonNull
  public final LinearLayout linear6;

  /**
   * liniar1 is a separate ID from linear1 and is looked up on its own; both must exist.
   */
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

  /**
   * Holds the EditText found under R.id.text, not an ID named text1; the other five text fields
   * match IDs text2 through text6 by name.
   */
  @NonNull
  public final EditText text1;

  @NonNull
  public final EditText text2;

  @NonNull
  public final EditText text3;

  @NonNull
  public final EditText text4;

  @NonNull
  public final EditText text5;

  @NonNull
  public final EditText text6;

  @NonNull
  public final TextView timerText;

  @NonNull
  public final YouTubePlayerView youtubePlayerView;

  /**
   * Private because only bind calls this, after confirming all twenty-six views exist; arguments
   * arrive in the same order as the fields.
   */
  private ActivityBlankTypeBinding(@NonNull NestedScrollView rootView,
      @NonNull ProgressBar circular, @NonNull FrameLayout fragmentHolderCard,
      @NonNull ImageView image, @NonNull TextView instraction, @NonNull LinearLayout linear1,
      @NonNull LinearLayout linear2, @NonNull LinearLayout linear3, @NonNull LinearLayout linear4,
      @NonNull LinearLayout linear5, @NonNull LinearLayout linear6, @NonNull LinearLayout liniar1,
      @NonNull Button next, @NonNull PlayerView playerView, @NonNull Button previous,
      @NonNull TextView question, @NonNull TextView quitTest,
      @NonNull StateProgressBar quizProgressBar, @NonNull SpinKitView spinKit, @NonNull EditText text1,
      @NonNull EditText text2, @NonNull EditText text3, @NonNull EditText text4,
      @NonNull EditText text5, @NonNull EditText text6, @NonNull TextView timerText,
      @NonNull YouTubePlayerView youtubePlayerView) {
    this.rootView = rootView;
    this.circular = circular;
    this.fragmentHolderCard = fragmentHolderCard;
    this.image = image;
    this.instraction = instraction;
    this.linear1 = linear1;
    this.linear2 = linear2;
    this.linear3 = linear3;
    this.linear4 = linear4;
    this.linear5 = linear5;
    this.linear6 = linear6;
    this.liniar1 = liniar1;
    this.next = next;
    this.playerView = playerView;
    this.previous = previous;
    this.question = question;
    this.quitTest = quitTest;
    this.quizProgressBar = quizProgressBar;
    this.spinKit = spinKit;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
    this.text5 = text5;
    this.text6 = text6;
    this.timerText = timerText;
    this.youtubePlayerView = youtubePlayerView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBlankTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // No-parent shortcut: the root is neither attached nor given layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBlankTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params and addView
    // below does any attaching. With attachToParent true, parent must be non-null because addView
    // is called on it.
    View root = inflater.inflate(R.layout.activity_blank_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBlankTypeBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its resource name.
    int id;
    // Each step sets id before calling findViewById, so breaking out of this labeled block leaves
    // id naming the lookup that returned null. Checks after it are skipped, so only the first
    // missing view is ever reported.
    missingId: {
      id = R.id.circular;
      ProgressBar circular = rootView.findViewById(id);
      if (circular == null) {
        break missingId;
      }

      id = R.id.fragmentHolderCard;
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

      id = R.id.linear1;
      LinearLayout linear1 = rootView.findViewById(id);
      if (linear1 == null) {
        break missingId;
      }

      id = R.id.linear2;
      LinearLayout linear2 = rootView.findViewById(id);
      if (linear2 == null) {
        break missingId;
      }

      id = R.id.linear3;
      LinearLayout linear3 = rootView.findViewById(id);
      if (linear3 == null) {
        break missingId;
      }

      id = R.id.linear4;
      LinearLayout linear4 = rootView.findViewById(id);
      if (linear4 == null) {
        break missingId;
      }

      id = R.id.linear5;
      LinearLayout linear5 = rootView.findViewById(id);
      if (linear5 == null) {
        break missingId;
      }

      id = R.id.linear6;
      LinearLayout linear6 = rootView.findViewById(id);
      if (linear6 == null) {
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
      // findViewById is generic, so the result is cast to PlayerView on assignment; a view with
      // this ID but another class throws ClassCastException here instead of breaking out.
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
      // StateProgressBar is the app's own view class; the same assignment cast applies as for the
      // library views.
      StateProgressBar quizProgressBar = rootView.findViewById(id);
      if (quizProgressBar == null) {
        break missingId;
      }

      id = R.id.spinKit;
      SpinKitView spinKit = rootView.findViewById(id);
      if (spinKit == null) {
        break missingId;
      }

      // Looked up as R.id.text; this result becomes the text1 field.
      id = R.id.text;
      EditText text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      id = R.id.text2;
      EditText text2 = rootView.findViewById(id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.text3;
      EditText text3 = rootView.findViewById(id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.text4;
      EditText text4 = rootView.findViewById(id);
      if (text4 == null) {
        break missingId;
      }

      id = R.id.text5;
      EditText text5 = rootView.findViewById(id);
      if (text5 == null) {
        break missingId;
      }

      id = R.id.text6;
      EditText text6 = rootView.findViewById(id);
      if (text6 == null) {
        break missingId;
      }

      id = R.id.timerText;
      TextView timerText = rootView.findViewById(id);
      if (timerText == null) {
        break missingId;
      }

      // Last check; a layout lacking only this view still runs every earlier lookup before
      // failing.
      id = R.id.youtube_player_view;
      YouTubePlayerView youtubePlayerView = rootView.findViewById(id);
      if (youtubePlayerView == null) {
        break missingId;
      }

      // Reached only once all twenty-six lookups succeed; the root cast throws ClassCastException
      // if the inflated root is not a NestedScrollView.
      return new ActivityBlankTypeBinding((NestedScrollView) rootView, circular, fragmentHolderCard,
          image, instraction, linear1, linear2, linear3, linear4, linear5, linear6, liniar1, next,
          playerView, previous, question, quitTest, quizProgressBar, spinKit, text, text2, text3,
          text4, text5, text6, timerText, youtubePlayerView);
    }
    // Converts the failing numeric ID to its package:type/entry name so the NullPointerException
    // message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
