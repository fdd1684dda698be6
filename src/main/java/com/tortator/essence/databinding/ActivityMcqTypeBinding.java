/*
 * Binds activity_mcq_type, whose NestedScrollView root carries fifteen required views: four
 * TextViews, two Buttons, an ImageView, a RecyclerView, two progress bars, a SpinKitView, two
 * container layouts and two player views. Either inflate overload inflates the layout and calls
 * bind, and bind can also be called directly on a tree inflated elsewhere. bind resolves each id
 * in turn and stops at the first missing one with a NullPointerException naming it, so any binding
 * that exists holds all fifteen. The fields are final and public, so callers read the views
 * straight from the binding.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortator.essence.R;
import com.tortator.essence.utlis.progressbar.StateProgressBar;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

public final class ActivityMcqTypeBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot; it is the view passed to bind, cast to NestedScrollView
   * there.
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
  public final LinearLayout liniar1;

  @NonNull
  public final Button next;

  /**
   * Both player views, this one and youtubePlayerView, are required lookups, so the layout must
   * contain both for bind to succeed.
   */
  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final Button previous;

  @NonNull
  public final TextView question;

  @NonNull
  public final TextView quitTest;

  /**
   * Typed as StateProgressBar, so the view with id quizProgressBar must be of that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final StateProgressBar quizProgressBar;

  @NonNull
  public final RecyclerView recycleOptions;

  @NonNull
  public final SpinKitView spinKit;

  @NonNull
  public final TextView timerText;

  @NonNull
  public final YouTubePlayerView youtubePlayerView;

  private ActivityMcqTypeBinding(@NonNull NestedScrollView rootView,
      @NonNull ProgressBar circular, @NonNull FrameLayout fragmentHolderCard,
      @NonNull ImageView image, @NonNull TextView instraction, @NonNull LinearLayout liniar1,
      @NonNull Button next, @NonNull PlayerView playerView, @NonNull Button previous,
      @NonNull TextView question, @NonNull TextView quitTest,
      @NonNull StateProgressBar quizProgressBar, @NonNull RecyclerView recycleOptions,
      @NonNull SpinKitView spinKit, @NonNull TextView timerText,
      @NonNull YouTubePlayerView youtubePlayerView) {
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
    this.recycleOptions = recycleOptions;
    this.spinKit = spinKit;
    this.timerText = timerText;
    this.youtubePlayerView = youtubePlayerView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMcqTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMcqTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; it is added to parent just below when attachToParent
    // is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_mcq_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMcqTypeBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the view that was not found.
    int id;
    // Every lookup assigns id before searching, so when a break leaves this block, id names
    // exactly the view that came back null. With fifteen checks in a fixed order, only the first
    // gap is reported even if several views are missing.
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
      StateProgressBar quizProgressBar = rootView.findViewById(id);
      if (quizProgressBar == null) {
        break missingId;
      }

      id = R.id.recycleOptions;
      RecyclerView recycleOptions = rootView.findViewById(id);
      if (recycleOptions == null) {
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

      // The id is youtube_player_view while the field is youtubePlayerView. This is the last
      // check, so it runs only after the other fourteen views were found.
      id = R.id.youtube_player_view;
      YouTubePlayerView youtubePlayerView = rootView.findViewById(id);
      if (youtubePlayerView == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast throws ClassCastException if the given
      // root is not a NestedScrollView.
      return new ActivityMcqTypeBinding((NestedScrollView) rootView, circular, fragmentHolderCard,
          image, instraction, liniar1, next, playerView, previous, question, quitTest,
          quizProgressBar, recycleOptions, spinKit, timerText, youtubePlayerView);
    }
    // getResourceName yields the full name of the missing id, which becomes part of the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
