/*
 * Binds the layout_video_list_item tree and keeps seven of its views in final fields: a
 * CircleImageView, a Button, a FrameLayout, a TextView, a ProgressBar and two ImageViews. The
 * inflate methods build the tree and pass its root to bind. bind looks each view up by id in field
 * order and calls the private constructor only once all seven are found. A missing id ends in a
 * NullPointerException naming that resource, so a returned binding never holds a null field.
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
import androidx.viewbinding.ViewBinding;

import com.tortator.essence.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutVideoListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView circleImageNav;

  @NonNull
  public final Button likeCount;

  @NonNull
  public final FrameLayout mediaContainer;

  @NonNull
  public final TextView name;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final ImageView volumeControl;

  /**
   * Reachable only through bind, which has already checked every argument for null.
   */
  private LayoutVideoListItemBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView circleImageNav, @NonNull Button likeCount,
      @NonNull FrameLayout mediaContainer, @NonNull TextView name,
      @NonNull ProgressBar progressBar, @NonNull ImageView thumbnail,
      @NonNull ImageView volumeControl) {
    this.rootView = rootView;
    this.circleImageNav = circleImageNav;
    this.likeCount = likeCount;
    this.mediaContainer = mediaContainer;
    this.name = name;
    this.progressBar = progressBar;
    this.thumbnail = thumbnail;
    this.volumeControl = volumeControl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVideoListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves attaching the root to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVideoListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the parent only supplies layout parameters. Attaching is
    // done by addView below, so the value kept is the layout root.
    View root = inflater.inflate(R.layout.layout_video_list_item, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVideoListItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so after a break it holds the first missing one. If both
    // thumbnail and volume_control are absent, the message names thumbnail.
    missingId: {
      id = R.id.circleImageNav;
      CircleImageView circleImageNav = rootView.findViewById(id);
      if (circleImageNav == null) {
        break missingId;
      }

      id = R.id.likeCount;
      Button likeCount = rootView.findViewById(id);
      if (likeCount == null) {
        break missingId;
      }

      id = R.id.media_container;
      FrameLayout mediaContainer = rootView.findViewById(id);
      if (mediaContainer == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      ImageView thumbnail = rootView.findViewById(id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.volume_control;
      ImageView volumeControl = rootView.findViewById(id);
      if (volumeControl == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a LinearLayout.
      return new LayoutVideoListItemBinding((LinearLayout) rootView, circleImageNav, likeCount,
          mediaContainer, name, progressBar, thumbnail, volumeControl);
    }
    // Converts the failed numeric id into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
