/*
 * Binds the lesson_progress_layout tree, holding six views in final fields: a RecyclerView, two
 * ImageViews, a ConstraintLayout, a TextView and a LinearLayout. Both inflate methods create the
 * tree and pass its root to bind. bind resolves each id in turn and builds the object only when
 * all are present. The first absent id aborts bind with a NullPointerException naming its
 * resource, so callers never get a binding with null fields.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortator.essence.R;

public final class LessonProgressLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView course;

  @NonNull
  public final ImageView down;

  @NonNull
  public final ConstraintLayout expandableLayout;

  @NonNull
  public final TextView tittle;

  @NonNull
  public final LinearLayout tittleLayout;

  @NonNull
  public final ImageView up;

  /**
   * Called only from bind after every lookup has returned non-null.
   */
  private LessonProgressLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView course, @NonNull ImageView down,
      @NonNull ConstraintLayout expandableLayout, @NonNull TextView tittle,
      @NonNull LinearLayout tittleLayout, @NonNull ImageView up) {
    this.rootView = rootView;
    this.course = course;
    this.down = down;
    this.expandableLayout = expandableLayout;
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
  public static LessonProgressLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the caller is responsible for adding getRoot() to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LessonProgressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached so the result is the layout root. A non-null parent still provides
    // matching layout parameters.
    View root = inflater.inflate(R.layout.lesson_progress_layout, parent, false);
    // With attachToParent true, parent must not be null, since addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LessonProgressLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Sets id before each lookup so the throw below can name the first view that was not found. If
    // both down and up are missing, the message names down.
    missingId: {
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

      // Throws ClassCastException if the root is not a LinearLayout.
      return new LessonProgressLayoutBinding((LinearLayout) rootView, course, down, expandableLayout,
          tittle, tittleLayout, up);
    }
    // Maps the failing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
