/*
 * Holds typed references to eighteen views of the activity_post_type layout, whose root is a
 * CoordinatorLayout. Alongside framework widgets, these include an image slider, an ExoPlayer
 * PlayerView and an AppCompat Toolbar. Both inflate overloads create the tree and send it to bind.
 * bind looks up every ID in order and calls the private constructor only once all are found, so
 * each field of a returned instance is non-null. Callers drive the screen through these fields and
 * mount the result via getRoot.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.tortator.essence.R;
import com.google.android.exoplayer2.ui.PlayerView;
import com.smarteist.autoimageslider.SliderView;

public final class ActivityPostTypeBinding implements ViewBinding {
  /**
   * Private and returned from getRoot as a CoordinatorLayout, so callers need no cast to reach
   * coordinator features.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button back;

  @NonNull
  public final ProgressBar circular;

  @NonNull
  public final Button comment;

  @NonNull
  public final LinearLayout commentSection;

  @NonNull
  public final Button done;

  @NonNull
  public final FrameLayout fragmentHolderCard;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final SliderView imageSlider;

  @NonNull
  public final ImageView isVideo;

  @NonNull
  public final Button like;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final ImageView preview;

  @NonNull
  public final ImageView remove;

  @NonNull
  public final ImageView selectFile;

  @NonNull
  public final Button send;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The field is named view but is typed Button. Any code reaching it works with a Button, not the
   * general View type.
   */
  @NonNull
  public final Button view;

  @NonNull
  public final EditText writeComment;

  private ActivityPostTypeBinding(@NonNull CoordinatorLayout rootView, @NonNull Button back,
      @NonNull ProgressBar circular, @NonNull Button comment,
      @NonNull LinearLayout commentSection, @NonNull Button done,
      @NonNull FrameLayout fragmentHolderCard, @NonNull FrameLayout frame,
      @NonNull SliderView imageSlider, @NonNull ImageView isVideo, @NonNull Button like,
      @NonNull PlayerView playerView, @NonNull ImageView preview, @NonNull ImageView remove,
      @NonNull ImageView selectFile, @NonNull Button send, @NonNull Toolbar toolbar,
      @NonNull Button view, @NonNull EditText writeComment) {
    this.rootView = rootView;
    this.back = back;
    this.circular = circular;
    this.comment = comment;
    this.commentSection = commentSection;
    this.done = done;
    this.fragmentHolderCard = fragmentHolderCard;
    this.frame = frame;
    this.imageSlider = imageSlider;
    this.isVideo = isVideo;
    this.like = like;
    this.playerView = playerView;
    this.preview = preview;
    this.remove = remove;
    this.selectFile = selectFile;
    this.send = send;
    this.toolbar = toolbar;
    this.view = view;
    this.writeComment = writeComment;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPostTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // The detached form: no parent is involved, so the top-level layout_ attributes are left for
    // whichever container later receives the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPostTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build LayoutParams. Attachment is done by the addView below,
    // which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_post_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPostTypeBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // Lookups run in field order, and the first null ends the block with id pointing at it. For
    // example, if the layout lacks R.id.player_view, the ten lookups before it succeed, id is left
    // as R.id.player_view, and the seven after it are never tried.
    missingId: {
      id = R.id.back;
      Button back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.circular;
      ProgressBar circular = rootView.findViewById(id);
      if (circular == null) {
        break missingId;
      }

      id = R.id.comment;
      Button comment = rootView.findViewById(id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.comment_section;
      LinearLayout commentSection = rootView.findViewById(id);
      if (commentSection == null) {
        break missingId;
      }

      id = R.id.done;
      Button done = rootView.findViewById(id);
      if (done == null) {
        break missingId;
      }

      id = R.id.fragment_holder_card;
      FrameLayout fragmentHolderCard = rootView.findViewById(id);
      if (fragmentHolderCard == null) {
        break missingId;
      }

      id = R.id.frame;
      FrameLayout frame = rootView.findViewById(id);
      if (frame == null) {
        break missingId;
      }

      // Views from external libraries are found exactly like framework ones. The assignment checks
      // only the type and throws ClassCastException if the view under this ID is of another class.
      id = R.id.image_slider;
      SliderView imageSlider = rootView.findViewById(id);
      if (imageSlider == null) {
        break missingId;
      }

      id = R.id.is_video;
      ImageView isVideo = rootView.findViewById(id);
      if (isVideo == null) {
        break missingId;
      }

      id = R.id.like;
      Button like = rootView.findViewById(id);
      if (like == null) {
        break missingId;
      }

      id = R.id.player_view;
      PlayerView playerView = rootView.findViewById(id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.preview;
      ImageView preview = rootView.findViewById(id);
      if (preview == null) {
        break missingId;
      }

      id = R.id.remove;
      ImageView remove = rootView.findViewById(id);
      if (remove == null) {
        break missingId;
      }

      id = R.id.select_file;
      ImageView selectFile = rootView.findViewById(id);
      if (selectFile == null) {
        break missingId;
      }

      id = R.id.send;
      Button send = rootView.findViewById(id);
      if (send == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // This is the androidx.appcompat Toolbar, so the view under this ID must be that class, not
      // the framework android.widget.Toolbar.
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view;
      Button view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      id = R.id.write_comment;
      EditText writeComment = rootView.findViewById(id);
      if (writeComment == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout, or this cast throws even with all eighteen children
      // found.
      return new ActivityPostTypeBinding((CoordinatorLayout) rootView, back, circular, comment,
          commentSection, done, fragmentHolderCard, frame, imageSlider, isVideo, like, playerView,
          preview, remove, selectFile, send, toolbar, view, writeComment);
    }
    // Reached only after a break, so id is the single ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
