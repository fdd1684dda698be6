/*
 * Holds typed references to the views of the activity_speaking_type layout. Either inflate
 * overload inflates that layout and passes the root to bind. bind looks up fifteen required child
 * views by id in a fixed order. It builds the object through the private constructor only when
 * every lookup succeeds, so a returned instance never has a null field. A missing view ends
 * construction with a NullPointerException that names the first absent id. All fields are final,
 * so a binding stays tied to one inflated view tree.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tortator.essence.R;
import com.tortator.essence.utlis.progressbar.StateProgressBar;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

public final class ActivitySpeakingTypeBinding implements ViewBinding {
  /**
   * Root of the inflated tree, exposed through getRoot. bind casts the view it receives to
   * ConstraintLayout, so a root of any other type fails with a ClassCastException before this is
   * ever set.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar circular;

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
  public final Button rcord;

  @NonNull
  public final SpinKitView spinKit;

  @NonNull
  public final TextView timerText;

  @NonNull
  public final YouTubePlayerView youtubePlayerView;

  /**
   * Private, so bind is the only place an instance is created, and bind passes each view only
   * after checking it is non-null.
   */
  private ActivitySpeakingTypeBinding(@NonNull ConstraintLayout rootView, @NonNull ProgressBar circular,
      @NonNull FrameLayout fragmentHolderCard, @NonNull ImageView image, @NonNull TextView instraction,
      @NonNull LinearLayout liniar1, @NonNull Button next, @NonNull PlayerView playerView,
      @NonNull Button previous, @NonNull TextView question, @NonNull TextView quitTest,
      @NonNull StateProgressBar quizProgressBar, @NonNull Button rcord, @NonNull SpinKitView spinKit,
      @NonNull TextView timerText, @NonNull YouTubePlayerView youtubePlayerView) {
    this.rootView = rootView;
    this.circular = circular;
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
    this.rcord = rcord;
    this.spinKit = spinKit;
    this.timerText = timerText;
    this.youtubePlayerView = youtubePlayerView;
  }

  /**
   * Narrows the View return type declared by ViewBinding to ConstraintLayout, so callers get the
   * concrete root type without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpeakingTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root's layout params are not generated from any
    // parent and the view stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpeakingTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachment off. The parent, if given, only supplies layout params.
    // Attaching separately below keeps the returned root the layout's own root, because inflate
    // with attachment on would return the parent instead.
    View root = inflater.inflate(R.layout.activity_speaking_type, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpeakingTypeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Labeled block: a failed lookup breaks out to the throw below while id still holds the
    // failing lookup's id. Only the return inside the block avoids the throw. Because lookups run
    // in this order, if next and previous were both absent the message would name next, since it
    // is checked first.
    missingId: {
      // This id and the one used for image come from library resource classes rather than the
      // app's R. They are still searched for inside this layout like the others.
      id = com.google.android.material.R.id.circular;
      ProgressBar circular = rootView.findViewById(com.google.android.material.R.id.circular);
      if (circular == null) {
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

      id = R.id.rcord;
      Button rcord = rootView.findViewById(R.id.rcord);
      if (rcord == null) {
        break missingId;
      }

      id = R.id.spin_kit;
      SpinKitView spinKit = rootView.findViewById(R.id.spin_kit);
      if (spinKit == null) {
        break missingId;
      }

      id = R.id.timerText;
      TextView timerText = rootView.findViewById(R.id.timerText);
      if (timerText == null) {
        break missingId;
      }

      id = R.id.youtube_player_view;
      YouTubePlayerView youtubePlayerView = rootView.findViewById(R.id.youtube_player_view);
      if (youtubePlayerView == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null. The cast requires the layout root
      // to be a ConstraintLayout.
      return new ActivitySpeakingTypeBinding((ConstraintLayout) rootView, circular,
          fragmentHolderCard, image, instraction, liniar1, next, playerView, previous, question,
          quitTest, quizProgressBar, rcord, spinKit, timerText, youtubePlayerView);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message. It
    // throws Resources.NotFoundException instead if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
