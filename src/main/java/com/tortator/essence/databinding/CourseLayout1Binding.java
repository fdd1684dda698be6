/*
 * Wraps the course_layout1 layout in an object that holds its views. The inflate overloads build
 * the view tree and pass its root to bind, which finds image, intro, lock, noOfChapter and tittle
 * by id. It keeps those views, with the root, in final fields, so callers read the fields instead
 * of calling findViewById themselves.
 */
package com.tortator.essence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortator.essence.R;

public final class CourseLayout1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView intro;

  @NonNull
  public final ImageView lock;

  @NonNull
  public final Button noOfChapter;

  @NonNull
  public final TextView tittle;

  private CourseLayout1Binding(@NonNull LinearLayout rootView, @NonNull ImageView image,
      @NonNull TextView intro, @NonNull ImageView lock, @NonNull Button noOfChapter,
      @NonNull TextView tittle) {
    this.rootView = rootView;
    this.image = image;
    this.intro = intro;
    this.lock = lock;
    this.noOfChapter = noOfChapter;
    this.tittle = tittle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseLayout1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseLayout1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's LayoutParams. Attaching is
    // left to addView, because inflating with attach set would return the parent rather than the
    // layout root that bind needs.
    View root = inflater.inflate(R.layout.course_layout1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseLayout1Binding bind(@NonNull View rootView) {
    // id holds the lookup in progress so a missing view can be named in the error.
    int id;
    // Lookups run in the order below and stop at the first null. Example: image is found and intro
    // is absent, so the break leaves id at R.id.intro, the error names intro, and lock,
    // noOfChapter and tittle are never searched.
    missingId: {
      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.intro;
      TextView intro = rootView.findViewById(id);
      if (intro == null) {
        break missingId;
      }

      id = R.id.lock;
      ImageView lock = rootView.findViewById(id);
      if (lock == null) {
        break missingId;
      }

      id = R.id.noOfChapter;
      Button noOfChapter = rootView.findViewById(id);
      if (noOfChapter == null) {
        break missingId;
      }

      id = R.id.tittle;
      TextView tittle = rootView.findViewById(id);
      if (tittle == null) {
        break missingId;
      }

      // rootView itself must be a LinearLayout, or this cast throws ClassCastException.
      return new CourseLayout1Binding((LinearLayout) rootView, image, intro, lock, noOfChapter,
          tittle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
