/*
 * Wraps the course_progress_layout layout. The inflate overloads build the view tree and pass its
 * root to bind, which finds ten views by id and stores them, with the root, in final fields. Among
 * them are a RecyclerView, a ConstraintLayout, a FrameLayout and two ImageViews named up and down.
 * Callers then use these fields instead of searching the tree, and every field is non-null once
 * bind returns.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortator.essence.R;

public final class CourseProgressLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView circleImageNav;

  @NonNull
  public final RecyclerView course;

  @NonNull
  public final ImageView down;

  @NonNull
  public final ConstraintLayout expandableLayout;

  @NonNull
  public final FrameLayout line;

  @NonNull
  public final TextView qNumber;

  @NonNull
  public final TextView score;

  @NonNull
  public final TextView tittle;

  @NonNull
  public final LinearLayout tittleLayout;

  @NonNull
  public final ImageView up;

  private CourseProgressLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView circleImageNav, @NonNull RecyclerView course, @NonNull ImageView down,
      @NonNull ConstraintLayout expandableLayout, @NonNull FrameLayout line,
      @NonNull TextView qNumber, @NonNull TextView score, @NonNull TextView tittle,
      @NonNull LinearLayout tittleLayout, @NonNull ImageView up) {
    this.rootView = rootView;
    this.circleImageNav = circleImageNav;
    this.course = course;
    this.down = down;
    this.expandableLayout = expandableLayout;
    this.line = line;
    this.qNumber = qNumber;
    this.score = score;
    this.tittle = tittle;
    this.tittleLayout = tittleLayout;
    this.up = up;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseProgressLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so layout_ attributes on the layout's root create no LayoutParams; the
    // caller must attach the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseProgressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for LayoutParams. Inflating with attach set would return the parent
    // and hand bind the wrong root, so attaching goes through addView.
    View root = inflater.inflate(R.layout.course_progress_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseProgressLayoutBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress so a missing view can be named in the error.
    int id;
    // findViewById searches rootView and every descendant, so each view may sit at any depth.
    // Lookups run in the order below and stop at the first null. Example: if only up is absent,
    // nine lookups succeed, the tenth breaks with id at R.id.up, and the error names up.
    missingId: {
      id = R.id.circleImageNav;
      ImageView circleImageNav = rootView.findViewById(id);
      if (circleImageNav == null) {
        break missingId;
      }

      id = R.id.course;
      RecyclerView course = rootView.findViewById(id);
      if (course == null) {
        break missingId;
      }

      id = R.id.down;
      ImageView down = rootView.findViewById(id);
      if (down == null) {
        break missingId;
      }

      id = R.id.expandableLayout;
      ConstraintLayout expandableLayout = rootView.findViewById(id);
      if (expandableLayout == null) {
        break missingId;
      }

      id = R.id.line;
      FrameLayout line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      // The layout id q_number maps to the field qNumber.
      id = R.id.q_number;
      TextView qNumber = rootView.findViewById(id);
      if (qNumber == null) {
        break missingId;
      }

      id = R.id.score;
      TextView score = rootView.findViewById(id);
      if (score == null) {
        break missingId;
      }

      id = R.id.tittle;
      TextView tittle = rootView.findViewById(id);
      if (tittle == null) {
        break missingId;
      }

      id = R.id.tittleLayout;
      LinearLayout tittleLayout = rootView.findViewById(id);
      if (tittleLayout == null) {
        break missingId;
      }

      id = R.id.up;
      ImageView up = rootView.findViewById(id);
      if (up == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed. rootView itself must be a LinearLayout, or
      // this cast throws ClassCastException.
      return new CourseProgressLayoutBinding((LinearLayout) rootView, circleImageNav, course, down,
          expandableLayout, line, qNumber, score, tittle, tittleLayout, up);
    }
    // getResourceName turns the int id into its full name, of the form package:type/entry, so the
    // message names the missing view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
