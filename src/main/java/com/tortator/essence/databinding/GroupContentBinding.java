/*
 * Inflates the group_content layout, or binds one that is already inflated, and exposes twelve
 * views under a LinearLayout root as typed final fields: the content text is a ShowMoreTextView,
 * there are two Buttons and two FrameLayouts, and the rest are image and text views. Inflation
 * goes through the inflate overloads, which hand the new tree to bind. bind resolves each id once,
 * in a fixed order, and passes the results to the private constructor. A missing view makes bind
 * throw a NullPointerException naming that id, so every field of a returned binding is non-null.
 */
package com.tortator.essence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortator.essence.R;
import com.skyhope.showmoretextview.ShowMoreTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class GroupContentBinding implements ViewBinding {
  /**
   * Root of the tree; bind casts the given view to LinearLayout, which throws ClassCastException
   * for any other root type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView circleImage;

  @NonNull
  public final Button comment;

  @NonNull
  public final ShowMoreTextView content;

  @NonNull
  public final TextView count;

  @NonNull
  public final FrameLayout frames;

  @NonNull
  public final ImageView image;

  @NonNull
  public final FrameLayout imageContainer;

  /**
   * Bound from the layout id is_video, not isVideo; the lookup in bind has to follow any rename of
   * that id.
   */
  @NonNull
  public final ImageView isVideo;

  @NonNull
  public final Button like;

  @NonNull
  public final TextView menu;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView tittle;

  private GroupContentBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView circleImage, @NonNull Button comment,
      @NonNull ShowMoreTextView content, @NonNull TextView count, @NonNull FrameLayout frames,
      @NonNull ImageView image, @NonNull FrameLayout imageContainer, @NonNull ImageView isVideo,
      @NonNull Button like, @NonNull TextView menu, @NonNull TextView time,
      @NonNull TextView tittle) {
    this.rootView = rootView;
    this.circleImage = circleImage;
    this.comment = comment;
    this.content = content;
    this.count = count;
    this.frames = frames;
    this.image = image;
    this.imageContainer = imageContainer;
    this.isVideo = isVideo;
    this.like = like;
    this.menu = menu;
    this.time = time;
    this.tittle = tittle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation; without a parent, the root's layout_ attributes produce no LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; when attachToParent is true, addView adds the root
    // and needs parent to be non-null.
    View root = inflater.inflate(R.layout.group_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupContentBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and reports the id last looked up.
    int id;
    // Order runs from circleImage to tittle. If frames and time are both absent, id holds
    // R.id.frames at the break, so frames alone is named. Lookups are confined to rootView's
    // subtree, so the same ids in other layouts do not interfere.
    missingId: {
      id = R.id.circleImage;
      CircleImageView circleImage = rootView.findViewById(id);
      if (circleImage == null) {
        break missingId;
      }

      id = R.id.comment;
      Button comment = rootView.findViewById(id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.content;
      ShowMoreTextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.count;
      TextView count = rootView.findViewById(id);
      if (count == null) {
        break missingId;
      }

      id = R.id.frames;
      FrameLayout frames = rootView.findViewById(id);
      if (frames == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.imageContainer;
      FrameLayout imageContainer = rootView.findViewById(id);
      if (imageContainer == null) {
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

      id = R.id.menu;
      TextView menu = rootView.findViewById(id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.tittle;
      TextView tittle = rootView.findViewById(id);
      if (tittle == null) {
        break missingId;
      }

      // Runs only once every one of the twelve lookups succeeded; arguments must keep the
      // constructor's order, because same-typed neighbours such as menu, time and tittle could be
      // swapped without a compile error.
      return new GroupContentBinding((LinearLayout) rootView, circleImage, comment, content, count,
          frames, image, imageContainer, isVideo, like, menu, time, tittle);
    }
    // The numeric id becomes a name like package:id/entry for the message; an id with no resource
    // makes getResourceName throw Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
