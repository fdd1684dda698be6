/*
 * Gives typed, final access to the four children of the activity_catgory_course layout, whose root
 * is a LinearLayout; one of them is a ShimmerFrameLayout from the Shimmer library. inflate feeds
 * its result to bind. bind checks back, course3, courseTittle and shimmer_view_container_lesson in
 * that order and throws naming the first one absent.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortator.essence.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class ActivityCatgoryCourseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RecyclerView course3;

  @NonNull
  public final TextView courseTittle;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainerLesson;

  /**
   * Private because only bind constructs instances, and only after every lookup returned non-null.
   */
  private ActivityCatgoryCourseBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull RecyclerView course3, @NonNull TextView courseTittle,
      @NonNull ShimmerFrameLayout shimmerViewContainerLesson) {
    this.rootView = rootView;
    this.back = back;
    this.course3 = course3;
    this.courseTittle = courseTittle;
    this.shimmerViewContainerLesson = shimmerViewContainerLesson;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCatgoryCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCatgoryCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, when given, only supplies layout params here; attaching happens via addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_catgory_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCatgoryCourseBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its resource name.
    int id;
    // id is set before each lookup so that, on a null result, the break leaves it naming the
    // missing view for the message below.
    missingId: {
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.course3;
      RecyclerView course3 = rootView.findViewById(id);
      if (course3 == null) {
        break missingId;
      }

      id = R.id.courseTittle;
      TextView courseTittle = rootView.findViewById(id);
      if (courseTittle == null) {
        break missingId;
      }

      id = R.id.shimmer_view_container_lesson;
      ShimmerFrameLayout shimmerViewContainerLesson = rootView.findViewById(id);
      if (shimmerViewContainerLesson == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; otherwise ClassCastException is thrown
      // instead of the missing-view error.
      return new ActivityCatgoryCourseBinding((LinearLayout) rootView, back, course3, courseTittle,
          shimmerViewContainerLesson);
    }
    // Resolves the numeric ID to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
