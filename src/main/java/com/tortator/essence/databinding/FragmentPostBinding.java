/*
 * Inflates the fragment_post layout, or wraps a view tree that already exists, and exposes its
 * nine id-bearing views as typed final fields, with a LinearLayout as root. Both inflate overloads
 * build the tree and pass it to bind. bind looks up each view once and gives them to the private
 * constructor, so later access needs no further lookups. If any view is absent, bind throws a
 * NullPointerException that names the first missing id, so a binding that is returned always holds
 * every view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortator.essence.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentPostBinding implements ViewBinding {
  /**
   * Root of the tree; bind casts the given view to LinearLayout, so a tree with any other root
   * type fails with ClassCastException before a binding exists.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView circleImageNav;

  @NonNull
  public final TextInputEditText content;

  @NonNull
  public final TextView name;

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

  private FragmentPostBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView circleImageNav, @NonNull TextInputEditText content,
      @NonNull TextView name, @NonNull TextInputLayout outlinedTextField, @NonNull Button post,
      @NonNull LinearLayout selectAudio, @NonNull LinearLayout selectImage,
      @NonNull LinearLayout selectVideo, @NonNull RecyclerView showImageVideo) {
    this.rootView = rootView;
    this.circleImageNav = circleImageNav;
    this.content = content;
    this.name = name;
    this.outlinedTextField = outlinedTextField;
    this.post = post;
    this.selectAudio = selectAudio;
    this.selectImage = selectImage;
    this.selectVideo = selectVideo;
    this.showImageVideo = showImageVideo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPostBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater cannot turn the root's layout_ attributes into LayoutParams,
    // and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so that parent only supplies LayoutParams; attaching happens through
    // addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPostBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and reports the id last looked up.
    int id;
    // Lookups run in a fixed order, circleImageNav first and showImageVideo last. If both content
    // and post are missing, the break fires while id still holds R.id.content, so only content is
    // reported.
    missingId: {
      id = R.id.circleImageNav;
      CircleImageView circleImageNav = rootView.findViewById(id);
      if (circleImageNav == null) {
        break missingId;
      }

      id = R.id.content;
      TextInputEditText content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.outlinedTextField;
      TextInputLayout outlinedTextField = rootView.findViewById(id);
      if (outlinedTextField == null) {
        break missingId;
      }

      id = R.id.post;
      Button post = rootView.findViewById(id);
      if (post == null) {
        break missingId;
      }

      id = R.id.selectAudio;
      LinearLayout selectAudio = rootView.findViewById(id);
      if (selectAudio == null) {
        break missingId;
      }

      id = R.id.selectImage;
      LinearLayout selectImage = rootView.findViewById(id);
      if (selectImage == null) {
        break missingId;
      }

      id = R.id.selectVideo;
      LinearLayout selectVideo = rootView.findViewById(id);
      if (selectVideo == null) {
        break missingId;
      }

      id = R.id.showImageVideo;
      RecyclerView showImageVideo = rootView.findViewById(id);
      if (showImageVideo == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed.
      return new FragmentPostBinding((LinearLayout) rootView, circleImageNav, content, name,
          outlinedTextField, post, selectAudio, selectImage, selectVideo, showImageVideo);
    }
    // getResourceName turns the int id into a name of the form package:id/entry for the message,
    // and it throws Resources.NotFoundException if the id has no resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
