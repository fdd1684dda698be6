/*
 * Wraps the course_layout layout. inflate builds the view tree and gives its root to bind, which
 * finds a RecyclerView, a ShimmerFrameLayout and two TextViews by id and keeps them, with the
 * root, in final fields for callers to use directly.
 */
package com.tortator.essence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortator.essence.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class CourseLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Read from R.id.SHOW_ALL; the field name drops the underscore.
   */
  @NonNull
  public final TextView SHOWALL;

  @NonNull
  public final RecyclerView course;

  @NonNull
  public final TextView coursename;

  /**
   * Read from R.id.shimmer_view_container_lesson. Renaming that id in the layout leaves the
   * constant undefined, so bind stops compiling until its lookup is changed too.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerViewContainerLesson;

  private CourseLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView SHOWALL,
      @NonNull RecyclerView course, @NonNull TextView coursename,
      @NonNull ShimmerFrameLayout shimmerViewContainerLesson) {
    this.rootView = rootView;
    this.SHOWALL = SHOWALL;
    this.course = course;
    this.coursename = coursename;
    this.shimmerViewContainerLesson = shimmerViewContainerLesson;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for the root's LayoutParams. Attaching is done by addView so that bind
    // gets the layout root, not the parent.
    View root = inflater.inflate(R.layout.course_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseLayoutBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress so a missing view can be named in the error.
    int id;
    // The first null lookup ends the block. Example: if SHOW_ALL and course are present but
    // coursename is not, the message names coursename and the shimmer lookup is skipped.
    missingId: {
      id = R.id.SHOW_ALL;
      TextView SHOWALL = rootView.findViewById(id);
      if (SHOWALL == null) {
        break missingId;
      }

      id = R.id.course;
      RecyclerView course = rootView.findViewById(id);
      if (course == null) {
        break missingId;
      }

      id = R.id.coursename;
      TextView coursename = rootView.findViewById(id);
      if (coursename == null) {
        break missingId;
      }

      id = R.id.shimmer_view_container_lesson;
      ShimmerFrameLayout shimmerViewContainerLesson = rootView.findViewById(id);
      if (shimmerViewContainerLesson == null) {
        break missingId;
      }

      return new CourseLayoutBinding((LinearLayout) rootView, SHOWALL, course, coursename,
          shimmerViewContainerLesson);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
