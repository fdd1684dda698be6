/*
 * Turns the activity_writing_type layout into a typed holder with sixteen public view fields under
 * a ConstraintLayout root. The fields include text input, buttons, a StateProgressBar, a
 * SpinKitView and two player views. The inflate overloads build the tree and delegate to bind,
 * which resolves each field by id in order and calls the private constructor only after all have
 * been found. The first missing id aborts binding with a NullPointerException carrying that id's
 * resource name; after a successful bind, getRoot exposes the root.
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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

public final class ActivityWritingTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText ans;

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
  public final TextInputLayout outlinedTextField;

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

  @NonNull
  public final YouTubePlayerView youtubePlayerView;

  /**
   * Only bind calls this, after its checks, so no field is null and every field belongs to the
   * tree under rootView.
   */
  private ActivityWritingTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText ans, @NonNull ProgressBar circular,
      @NonNull FrameLayout fragmentHolderCard, @NonNull ImageView image,
      @NonNull TextView instraction, @NonNull LinearLayout liniar1, @NonNull Button next,
      @NonNull TextInputLayout outlinedTextField, @NonNull PlayerView playerView,
      @NonNull Button previous, @NonNull TextView question, @NonNull TextView quitTest,
      @NonNull StateProgressBar quizProgressBar, @NonNull SpinKitView spinKit,
      @NonNull TextView timerText, @NonNull YouTubePlayerView youtubePlayerView) {
    this.rootView = rootView;
    this.ans = ans;
    this.circular = circular;
    this.fragmentHolderCard = fragmentHolderCard;
    this.image = image;
    this.instraction = instraction;
    this.liniar1 = liniar1;
    this.next = next;
    this.outlinedTextField = outlinedTextField;
    this.playerView = playerView;
    this.previous = previous;
    this.question = question;
    this.quitTest = quitTest;
    this.quizProgressBar = quizProgressBar;
    this.spinKit = spinKit;
    this.timerText = timerText;
    this.youtubePlayerView = youtubePlayerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWritingTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root carries no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWritingTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root rather than the parent, and
    // bind depends on that because it casts this root to ConstraintLayout.
    View root = inflater.inflate(R.layout.activity_writing_type, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWritingTypeBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    // On a failed lookup, break missingId exits this block with id holding that lookup's id. For
    // example, if playerView is missing, the eight views found before it are dropped and the seven
    // after it are not searched.
    missingId: {
      id = R.id.ans;
      // The generic findViewById casts its result to TextInputEditText on assignment, so a view
      // with this id but an unrelated class raises ClassCastException instead of the missing-view
      // error.
      TextInputEditText ans = rootView.findViewById(id);
      if (ans == null) {
        break missingId;
      }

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

      id = R.id.outlinedTextField;
      TextInputLayout outlinedTextField = rootView.findViewById(id);
      if (outlinedTextField == null) {
        break missingId;
      }

      id = R.id.playerView;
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
      // StateProgressBar comes from the app's own utlis.progressbar package, so the view with this
      // id must be that class or a subclass for this assignment to succeed.
      StateProgressBar quizProgressBar = rootView.findViewById(id);
      if (quizProgressBar == null) {
        break missingId;
      }

      id = R.id.spinKit;
      SpinKitView spinKit = rootView.findViewById(id);
      if (spinKit == null) {
        break missingId;
      }

      id = R.id.timerText;
      TextView timerText = rootView.findViewById(id);
      if (timerText == null) {
        break missingId;
      }

      // The resource id is youtube_player_view while the field is youtubePlayerView, so an error
      // from this lookup names the underscore form.
      id = R.id.youtube_player_view;
      YouTubePlayerView youtubePlayerView = rootView.findViewById(id);
      if (youtubePlayerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, and it is
      // reached only when all sixteen lookups have succeeded.
      return new ActivityWritingTypeBinding((ConstraintLayout) rootView, ans, circular,
          fragmentHolderCard, image, instraction, liniar1, next, outlinedTextField, playerView,
          previous, question, quitTest, quizProgressBar, spinKit, timerText, youtubePlayerView);
    }
    // getResourceName turns the numeric id left by the failing lookup into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
