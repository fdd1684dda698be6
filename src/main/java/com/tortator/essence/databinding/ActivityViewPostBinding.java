/*
 * Turns the activity_view_post layout into a typed holder with seventeen public view fields plus a
 * CoordinatorLayout root. Both inflate overloads build the tree and lead into bind. bind resolves
 * every field by id in a fixed order and only then calls the private constructor, so a returned
 * holder is fully populated. A missing view stops binding at the first gap and throws an exception
 * naming that view's resource. getRoot hands back the root.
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

public final class ActivityViewPostBinding implements ViewBinding {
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

  @NonNull
  public final Button view;

  @NonNull
  public final EditText writeComment;

  /**
   * Private and called only from bind once every lookup has succeeded, so each field refers to a
   * view inside the same tree as rootView.
   */
  private ActivityViewPostBinding(@NonNull CoordinatorLayout rootView, @NonNull Button back,
      @NonNull ProgressBar circular, @NonNull Button comment,
      @NonNull LinearLayout commentSection, @NonNull FrameLayout fragmentHolderCard,
      @NonNull FrameLayout frame, @NonNull SliderView imageSlider, @NonNull ImageView isVideo,
      @NonNull Button like, @NonNull PlayerView playerView, @NonNull ImageView preview,
      @NonNull ImageView remove, @NonNull ImageView selectFile, @NonNull Button send,
      @NonNull Toolbar toolbar, @NonNull Button view, @NonNull EditText writeComment) {
    this.rootView = rootView;
    this.back = back;
    this.circular = circular;
    this.comment = comment;
    this.commentSection = commentSection;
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
    // Returns the root stored by bind, the top of the tree that holds every bound field.
    return rootView;
  }

  @NonNull
  public static ActivityViewPostBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing no parent: the root gets no layout params from a parent and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root, but attaching is done separately so that the
    // flag alone decides it.
    View root = inflater.inflate(R.layout.activity_view_post, parent, false);
    // If attachToParent is true and parent is null, this call throws NullPointerException; a null
    // parent works only when the flag is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewPostBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    // break missingId jumps past the return to the lookup below, with id still set to the id that
    // failed. For example, if back and circular are found but comment is not, id holds
    // R.id.comment and the remaining fourteen lookups never run.
    missingId: {
      id = R.id.back;
      // findViewById is generic, so its result is cast to Button on assignment; a view with this
      // id but an incompatible class throws ClassCastException rather than counting as missing.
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

      id = R.id.commentSection;
      LinearLayout commentSection = rootView.findViewById(id);
      if (commentSection == null) {
        break missingId;
      }

      id = R.id.fragmentHolderCard;
      FrameLayout fragmentHolderCard = rootView.findViewById(id);
      if (fragmentHolderCard == null) {
        break missingId;
      }

      id = R.id.frame;
      FrameLayout frame = rootView.findViewById(id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.imageSlider;
      SliderView imageSlider = rootView.findViewById(id);
      if (imageSlider == null) {
        break missingId;
      }

      id = R.id.isVideo;
      ImageView isVideo = rootView.findViewById(id);
      if (isVideo == null) {
        break missingId;
      }

      id = R.id.like;
      Button like = rootView.findViewById(id);
      if (like == null) {
        break missingId;
      }

      id = R.id.playerView;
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

      id = R.id.selectFile;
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
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view;
      Button view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      id = R.id.writeComment;
      EditText writeComment = rootView.findViewById(id);
      if (writeComment == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a CoordinatorLayout, which can only
      // happen after all seventeen lookups have succeeded.
      return new ActivityViewPostBinding((CoordinatorLayout) rootView, back, circular, comment,
          commentSection, fragmentHolderCard, frame, imageSlider, isVideo, like, playerView,
          preview, remove, selectFile, send, toolbar, view, writeComment);
    }
    // getResourceName turns the numeric id into its full resource name, so the message identifies
    // the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
