/*
 * Wraps the course_progress_layout1 layout. The inflate overloads build the view tree and pass its
 * root to bind, which finds circleImageNav, getCertificate, qNumber, score, tittle and
 * tittleLayout by id and stores them, with the root, in final fields. Callers read the fields
 * instead of searching the tree.
 */
package com.tortator.essence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortator.essence.R;

public final class CourseProgressLayout1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed here as a plain ImageView, while the course_layout2 binding looks up the same id as a
   * CircleImageView; each binding casts only within its own layout.
   */
  @NonNull
  public final ImageView circleImageNav;

  @NonNull
  public final TextView getCertificate;

  /**
   * Read from R.id.q_number; the field name drops the underscore and uses camel case.
   */
  @NonNull
  public final TextView qNumber;

  @NonNull
  public final TextView score;

  @NonNull
  public final TextView tittle;

  @NonNull
  public final LinearLayout tittleLayout;

  private CourseProgressLayout1Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView circleImageNav, @NonNull TextView getCertificate,
      @NonNull TextView qNumber, @NonNull TextView score, @NonNull TextView tittle,
      @NonNull LinearLayout tittleLayout) {
    this.rootView = rootView;
    this.circleImageNav = circleImageNav;
    this.getCertificate = getCertificate;
    this.qNumber = qNumber;
    this.score = score;
    this.tittle = tittle;
    this.tittleLayout = tittleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseProgressLayout1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseProgressLayout1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs the root's LayoutParams. Attaching is left to addView, so the returned
    // view that bind wraps is the layout root.
    View root = inflater.inflate(R.layout.course_progress_layout1, parent, false);
    // With attachToParent true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseProgressLayout1Binding bind(@NonNull View rootView) {
    // id holds the lookup in progress so a missing view can be named in the error.
    int id;
    // Lookups run in field order and stop at the first null. Example: circleImageNav and
    // getCertificate are found but q_number is not, so id is R.id.q_number at the break, the error
    // names q_number, and score, tittle and tittleLayout are not searched.
    missingId: {
      id = R.id.circleImageNav;
      ImageView circleImageNav = rootView.findViewById(id);
      if (circleImageNav == null) {
        break missingId;
      }

      id = R.id.getCertificate;
      TextView getCertificate = rootView.findViewById(id);
      if (getCertificate == null) {
        break missingId;
      }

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

      return new CourseProgressLayout1Binding((LinearLayout) rootView, circleImageNav, getCertificate,
          qNumber, score, tittle, tittleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
