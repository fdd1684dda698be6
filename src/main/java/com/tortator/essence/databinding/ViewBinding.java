/*
 * Binds the view layout: a LinearLayout with an audioName TextView, an image ImageView, an isAudio
 * FrameLayout, and isVideo and remove ImageViews, one more child than View1Binding. The inflate
 * overloads build the hierarchy and pass its root to bind, which finds the five children in a
 * fixed order and throws for the first missing id. The class has the same simple name as the
 * androidx interface it implements, so that interface is written fully qualified.
 */
package com.tortator.essence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tortator.essence.R;

public final class ViewBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView audioName;

  @NonNull
  public final ImageView image;

  @NonNull
  public final FrameLayout isAudio;

  @NonNull
  public final ImageView isVideo;

  @NonNull
  public final ImageView remove;

  private ViewBinding(@NonNull LinearLayout rootView, @NonNull TextView audioName,
      @NonNull ImageView image, @NonNull FrameLayout isAudio, @NonNull ImageView isVideo,
      @NonNull ImageView remove) {
    this.rootView = rootView;
    this.audioName = audioName;
    this.image = image;
    this.isAudio = isAudio;
    this.isVideo = isVideo;
    this.remove = remove;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Returns the layout's own root because attachToRoot is false; parent only supplies its layout
    // params here.
    View root = inflater.inflate(R.layout.view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBinding bind(@NonNull View rootView) {
    // Lookups run audioName, image, isAudio, isVideo, remove; a break stops at the first null and
    // leaves id pointing at it for the message.
    int id;
    missingId: {
      id = R.id.audioName;
      TextView audioName = rootView.findViewById(id);
      if (audioName == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.isAudio;
      FrameLayout isAudio = rootView.findViewById(id);
      if (isAudio == null) {
        break missingId;
      }

      id = R.id.isVideo;
      ImageView isVideo = rootView.findViewById(id);
      if (isVideo == null) {
        break missingId;
      }

      id = R.id.remove;
      ImageView remove = rootView.findViewById(id);
      if (remove == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root and throws ClassCastException otherwise.
      return new ViewBinding((LinearLayout) rootView, audioName, image, isAudio, isVideo, remove);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
