/*
 * Binds the view1 layout, a LinearLayout holding an image ImageView, an isAudio FrameLayout, and
 * isVideo and remove ImageViews. The inflate overloads create the hierarchy and pass its root to
 * bind, which checks the four ids in order and builds the binding only when all are present, or
 * else throws for the first one missing.
 */
package com.tortator.essence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tortator.essence.R;

public final class View1Binding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final FrameLayout isAudio;

  @NonNull
  public final ImageView isVideo;

  @NonNull
  public final ImageView remove;

  private View1Binding(@NonNull LinearLayout rootView, @NonNull ImageView image,
      @NonNull FrameLayout isAudio, @NonNull ImageView isVideo, @NonNull ImageView remove) {
    this.rootView = rootView;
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
  public static View1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static View1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so root is the inflated LinearLayout, not parent, which the cast in
    // bind requires.
    View root = inflater.inflate(R.layout.view1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static View1Binding bind(@NonNull View rootView) {
    // id holds the id being looked up; if isAudio is absent the break leaves id at isAudio, so the
    // message names it even when isVideo and remove are missing too.
    int id;
    missingId: {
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

      // A root that is not a LinearLayout throws ClassCastException here.
      return new View1Binding((LinearLayout) rootView, image, isAudio, isVideo, remove);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
