/*
 * Gives typed access to the views of the content_main layout, whose root is a ConstraintLayout.
 * There are twenty-two fields: six FrameLayouts, three RecyclerViews, three ShimmerFrameLayouts,
 * two Buttons, two LinearLayouts, two TextViews, a SliderView, a ProgressBar, a NestedScrollView
 * and a SwipeRefreshLayout. inflate builds the layout and passes its root to bind. bind looks up
 * all twenty-two views by ID in a fixed order and throws at the first one that is missing. Only a
 * full set of lookups reaches the private constructor, so every field of a returned instance
 * refers to a found view.
 */
package com.tortator.essence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.tortator.essence.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.smarteist.autoimageslider.SliderView;

public final class ContentMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field is bound to the view whose ID is _910. When editing the layout, look for _910
   * rather than for the field's name.
   */
  @NonNull
  public final FrameLayout class910;

  @NonNull
  public final RecyclerView course3;

  @NonNull
  public final LinearLayout findBoss;

  @NonNull
  public final FrameLayout grammer;

  @NonNull
  public final FrameLayout ilts;

  @NonNull
  public final SliderView imageSlider;

  @NonNull
  public final Button menu;

  @NonNull
  public final Button motificationBell;

  @NonNull
  public final TextView name;

  @NonNull
  public final FrameLayout officeENglish;

  /**
   * progress is a LinearLayout, not a ProgressBar; the only ProgressBar bound here is
   * slideProgress.
   */
  @NonNull
  public final LinearLayout progress;

  /**
   * Unlike the content_course binding, this SwipeRefreshLayout is found by ID below the root
   * rather than being the root itself.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainerBanner;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainerLesson;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainerStory;

  @NonNull
  public final ProgressBar slideProgress;

  @NonNull
  public final FrameLayout spokenEnglish;

  @NonNull
  public final RecyclerView storyRecycleView;

  @NonNull
  public final TextView subcription;

  @NonNull
  public final FrameLayout tofel;

  @NonNull
  public final RecyclerView topCourseRecycleView;

  /**
   * The arguments are positional, so their order must match the call at the end of bind. Several
   * neighbours share a type, such as the three ShimmerFrameLayouts or the FrameLayouts, so
   * swapping two of them still compiles but binds each field to the wrong view.
   */
  private ContentMainBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout class910,
      @NonNull RecyclerView course3, @NonNull LinearLayout findBoss, @NonNull FrameLayout grammer,
      @NonNull FrameLayout ilts, @NonNull SliderView imageSlider, @NonNull Button menu,
      @NonNull Button motificationBell, @NonNull TextView name, @NonNull FrameLayout officeENglish,
      @NonNull LinearLayout progress, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull NestedScrollView scroll, @NonNull ShimmerFrameLayout shimmerViewContainerBanner,
      @NonNull ShimmerFrameLayout shimmerViewContainerLesson,
      @NonNull ShimmerFrameLayout shimmerViewContainerStory, @NonNull ProgressBar slideProgress,
      @NonNull FrameLayout spokenEnglish, @NonNull RecyclerView storyRecycleView,
      @NonNull TextView subcription, @NonNull FrameLayout tofel,
      @NonNull RecyclerView topCourseRecycleView) {
    this.rootView = rootView;
    this.class910 = class910;
    this.course3 = course3;
    this.findBoss = findBoss;
    this.grammer = grammer;
    this.ilts = ilts;
    this.imageSlider = imageSlider;
    this.menu = menu;
    this.motificationBell = motificationBell;
    this.name = name;
    this.officeENglish = officeENglish;
    this.progress = progress;
    this.refreshLayout = refreshLayout;
    this.scroll = scroll;
    this.shimmerViewContainerBanner = shimmerViewContainerBanner;
    this.shimmerViewContainerLesson = shimmerViewContainerLesson;
    this.shimmerViewContainerStory = shimmerViewContainerStory;
    this.slideProgress = slideProgress;
    this.spokenEnglish = spokenEnglish;
    this.storyRecycleView = storyRecycleView;
    this.subcription = subcription;
    this.tofel = tofel;
    this.topCourseRecycleView = topCourseRecycleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only guides the layout params, because the inflater is told not to attach.
    // Attaching is done below with addView, and a true flag needs a non-null parent or that call
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.content_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentMainBinding bind(@NonNull View rootView) {
    // id lives outside the labeled block, so the throw after it can read the ID of the lookup that
    // failed.
    int id;
    missingId: {
      // Lookups run in this fixed order, and only the first missing view is reported. If both menu
      // and tofel are missing, the break comes at menu, the seventh lookup, and tofel is never
      // checked.
      id = R.id._910;
      FrameLayout class910 = rootView.findViewById(id);
      if (class910 == null) {
        break missingId;
      }

      id = R.id.course3;
      RecyclerView course3 = rootView.findViewById(id);
      if (course3 == null) {
        break missingId;
      }

      id = R.id.findBoss;
      LinearLayout findBoss = rootView.findViewById(id);
      if (findBoss == null) {
        break missingId;
      }

      id = R.id.grammer;
      FrameLayout grammer = rootView.findViewById(id);
      if (grammer == null) {
        break missingId;
      }

      id = R.id.ilts;
      FrameLayout ilts = rootView.findViewById(id);
      if (ilts == null) {
        break missingId;
      }

      id = R.id.imageSlider;
      SliderView imageSlider = rootView.findViewById(id);
      if (imageSlider == null) {
        break missingId;
      }

      id = R.id.menu;
      Button menu = rootView.findViewById(id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.motificationBell;
      Button motificationBell = rootView.findViewById(id);
      if (motificationBell == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.officeENglish;
      FrameLayout officeENglish = rootView.findViewById(id);
      if (officeENglish == null) {
        break missingId;
      }

      id = R.id.progress;
      LinearLayout progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.scroll;
      NestedScrollView scroll = rootView.findViewById(id);
      if (scroll == null) {
        break missingId;
      }

      // Snake-case IDs map to camelCase fields, so shimmer_view_container_banner becomes
      // shimmerViewContainerBanner. This matters when searching the layout for a field's view.
      id = R.id.shimmer_view_container_banner;
      ShimmerFrameLayout shimmerViewContainerBanner = rootView.findViewById(id);
      if (shimmerViewContainerBanner == null) {
        break missingId;
      }

      id = R.id.shimmer_view_container_lesson;
      ShimmerFrameLayout shimmerViewContainerLesson = rootView.findViewById(id);
      if (shimmerViewContainerLesson == null) {
        break missingId;
      }

      id = R.id.shimmer_view_container_story;
      ShimmerFrameLayout shimmerViewContainerStory = rootView.findViewById(id);
      if (shimmerViewContainerStory == null) {
        break missingId;
      }

      id = R.id.slideProgress;
      ProgressBar slideProgress = rootView.findViewById(id);
      if (slideProgress == null) {
        break missingId;
      }

      id = R.id.spokenEnglish;
      FrameLayout spokenEnglish = rootView.findViewById(id);
      if (spokenEnglish == null) {
        break missingId;
      }

      id = R.id.story_recycle_view;
      RecyclerView storyRecycleView = rootView.findViewById(id);
      if (storyRecycleView == null) {
        break missingId;
      }

      id = R.id.subcription;
      TextView subcription = rootView.findViewById(id);
      if (subcription == null) {
        break missingId;
      }

      id = R.id.tofel;
      FrameLayout tofel = rootView.findViewById(id);
      if (tofel == null) {
        break missingId;
      }

      id = R.id.topCourseRecycleView;
      RecyclerView topCourseRecycleView = rootView.findViewById(id);
      if (topCourseRecycleView == null) {
        break missingId;
      }

      // This point is reached only if all twenty-two lookups returned views. The cast throws
      // ClassCastException if the layout's root is not a ConstraintLayout.
      return new ContentMainBinding((ConstraintLayout) rootView, class910, course3, findBoss,
          grammer, ilts, imageSlider, menu, motificationBell, name, officeENglish, progress,
          refreshLayout, scroll, shimmerViewContainerBanner, shimmerViewContainerLesson,
          shimmerViewContainerStory, slideProgress, spokenEnglish, storyRecycleView, subcription,
          tofel, topCourseRecycleView);
    }
    // getResourceName turns the failing numeric ID into its package:type/entry name for the
    // message. After a break, id holds exactly that failing value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
