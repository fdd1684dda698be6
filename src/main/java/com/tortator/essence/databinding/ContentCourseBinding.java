/*
 * Gives typed access to the views of the content_course layout, whose root is a
 * SwipeRefreshLayout. bind looks up six child views by ID: the join button and its progress bar,
 * the lessonDes and lessonTittle texts, the lessonList RecyclerView and progressBar54. It stops
 * with an exception at the first one it does not find. refreshLayout is not looked up at all,
 * because it is the root view itself. inflate builds the layout and passes its root to bind.
 */
package com.tortator.essence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.tortator.essence.R;

public final class ContentCourseBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final Button joinButton;

  @NonNull
  public final ProgressBar joinProgress;

  @NonNull
  public final TextView lessonDes;

  @NonNull
  public final RecyclerView lessonList;

  @NonNull
  public final TextView lessonTittle;

  @NonNull
  public final ProgressBar progressBar54;

  /**
   * This field refers to the same object as rootView, so refreshLayout and getRoot() return one
   * view.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  private ContentCourseBinding(@NonNull SwipeRefreshLayout rootView, @NonNull Button joinButton,
      @NonNull ProgressBar joinProgress, @NonNull TextView lessonDes,
      @NonNull RecyclerView lessonList, @NonNull TextView lessonTittle,
      @NonNull ProgressBar progressBar54, @NonNull SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.joinButton = joinButton;
    this.joinProgress = joinProgress;
    this.lessonDes = lessonDes;
    this.lessonList = lessonList;
    this.lessonTittle = lessonTittle;
    this.progressBar54 = progressBar54;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; the branch below attaches it only when asked, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.content_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentCourseBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so a break leaves it on the first missing ID. For
    // example, a missing lessonList gets past joinButton, joinProgress and lessonDes, and the
    // exception then names lessonList.
    missingId: {
      id = R.id.joinButton;
      Button joinButton = rootView.findViewById(id);
      if (joinButton == null) {
        break missingId;
      }

      id = R.id.joinProgress;
      ProgressBar joinProgress = rootView.findViewById(id);
      if (joinProgress == null) {
        break missingId;
      }

      id = R.id.lessonDes;
      TextView lessonDes = rootView.findViewById(id);
      if (lessonDes == null) {
        break missingId;
      }

      id = R.id.lessonList;
      RecyclerView lessonList = rootView.findViewById(id);
      if (lessonList == null) {
        break missingId;
      }

      id = R.id.lessonTittle;
      TextView lessonTittle = rootView.findViewById(id);
      if (lessonTittle == null) {
        break missingId;
      }

      id = R.id.progressBar54;
      ProgressBar progressBar54 = rootView.findViewById(id);
      if (progressBar54 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a SwipeRefreshLayout. No
      // missing-view check is needed here, because rootView is never null under its contract.
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

      return new ContentCourseBinding((SwipeRefreshLayout) rootView, joinButton, joinProgress,
          lessonDes, lessonList, lessonTittle, progressBar54, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
