/*
 * Holds typed references to the views of the activity_edit_post layout. inflate builds
 * R.layout.activity_edit_post and passes its root to bind. bind looks up 10 views by id, stops at
 * the first one missing, and calls the private constructor only when all are found, so every field
 * of a built instance is non-null and fixed.
 */
package com.tortator.essence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortator.essence.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityEditPostBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. The cast in bind makes it a ConstraintLayout, so a layout whose
   * top view is another type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button back;

  @NonNull
  public final CircleImageView circleImageNav;

  /**
   * contentt and outlinedTextField are looked up by separate ids, and both must exist in the
   * hierarchy for bind to succeed.
   */
  @NonNull
  public final TextInputEditText contentt;

  @NonNull
  public final TextView nameT;

  @NonNull
  public final TextInputLayout outlinedTextField;

  @NonNull
  public final Button post;

  @NonNull
  public final LinearLayout selectAudio;

  @NonNull
  public final LinearLayout selectImage;

  @NonNull
  public final LinearLayout selectVideo;

  @NonNull
  public final RecyclerView showImageVideo;

  /**
   * Arguments are positional, and selectAudio, selectImage and selectVideo are adjacent
   * LinearLayout parameters, so swapping two of them compiles and silently crosses the fields.
   */
  private ActivityEditPostBinding(@NonNull ConstraintLayout rootView, @NonNull Button back,
      @NonNull CircleImageView circleImageNav, @NonNull TextInputEditText contentt,
      @NonNull TextView nameT, @NonNull TextInputLayout outlinedTextField, @NonNull Button post,
      @NonNull LinearLayout selectAudio, @NonNull LinearLayout selectImage,
      @NonNull LinearLayout selectVideo, @NonNull RecyclerView showImageVideo) {
    this.rootView = rootView;
    this.back = back;
    this.circleImageNav = circleImageNav;
    this.contentt = contentt;
    this.nameT = nameT;
    this.outlinedTextField = outlinedTextField;
    this.post = post;
    this.selectAudio = selectAudio;
    this.selectImage = selectImage;
    this.selectVideo = selectVideo;
    this.showImageVideo = showImageVideo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditPostBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and its layout_ attributes get no parent
    // LayoutParams; the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed because inflating with true would return the parent instead of the
    // layout root, and bind would then search and cast the wrong view. A non-null parent is
    // required when attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_edit_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditPostBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in the order below, so when several ids are absent the message names back before
    // post, post before select_audio, and so on.
    missingId: {
      id = R.id.back;
      Button back = rootView.findViewById(R.id.back);
      if (back == null) {
        break missingId;
      }

      id = R.id.circle_image_nav;
      CircleImageView circleImageNav = rootView.findViewById(R.id.circle_image_nav);
      if (circleImageNav == null) {
        break missingId;
      }

      id = R.id.contentt;
      TextInputEditText contentt = rootView.findViewById(R.id.contentt);
      if (contentt == null) {
        break missingId;
      }

      id = R.id.name_t;
      TextView nameT = rootView.findViewById(R.id.name_t);
      if (nameT == null) {
        break missingId;
      }

      id = R.id.outlinedTextField;
      TextInputLayout outlinedTextField = rootView.findViewById(R.id.outlinedTextField);
      if (outlinedTextField == null) {
        break missingId;
      }

      id = R.id.post;
      Button post = rootView.findViewById(R.id.post);
      if (post == null) {
        break missingId;
      }

      id = R.id.select_audio;
      LinearLayout selectAudio = rootView.findViewById(R.id.select_audio);
      if (selectAudio == null) {
        break missingId;
      }

      id = R.id.select_image;
      LinearLayout selectImage = rootView.findViewById(R.id.select_image);
      if (selectImage == null) {
        break missingId;
      }

      id = R.id.select_video;
      LinearLayout selectVideo = rootView.findViewById(R.id.select_video);
      if (selectVideo == null) {
        break missingId;
      }

      id = R.id.show_image_video;
      RecyclerView showImageVideo = rootView.findViewById(R.id.show_image_video);
      if (showImageVideo == null) {
        break missingId;
      }

      // Runs only after all 10 lookups have found a view.
      return new ActivityEditPostBinding((ConstraintLayout) rootView, back, circleImageNav, contentt,
          nameT, outlinedTextField, post, selectAudio, selectImage, selectVideo, showImageVideo);
    }
    // Produces a name such as "com.tortator.essence:id/post" for the id assigned last above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
