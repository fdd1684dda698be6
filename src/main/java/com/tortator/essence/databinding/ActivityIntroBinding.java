/*
 * Binds the activity_intro layout: a CoordinatorLayout root with commentSection, the
 * IndicatorLayout, the tvNext button and the vpIntroSlider pager. The two inflate overloads differ
 * only in whether a parent is given, and both end in bind. bind looks the four views up in a fixed
 * order and throws on the first one missing, so any binding that exists holds all four.
 */
package com.tortator.essence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.tortator.essence.R;
import com.tortator.essence.indicator.IndicatorLayout;

public final class ActivityIntroBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout commentSection;

  @NonNull
  public final IndicatorLayout indicatorLayout;

  @NonNull
  public final Button tvNext;

  @NonNull
  public final ViewPager2 vpIntroSlider;

  /**
   * Reachable only through bind, after all four lookups returned non-null views.
   */
  private ActivityIntroBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout commentSection, @NonNull IndicatorLayout indicatorLayout,
      @NonNull Button tvNext, @NonNull ViewPager2 vpIntroSlider) {
    this.rootView = rootView;
    this.commentSection = commentSection;
    this.indicatorLayout = indicatorLayout;
    this.tvNext = tvNext;
    this.vpIntroSlider = vpIntroSlider;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that the returned view is the layout root that bind expects.
    // When attachToParent is true, the root is added to parent next, so parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.activity_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntroBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the view that was not found.
    int id;
    // Because id is reassigned before every lookup, after a break it holds the id of the first
    // null result. For example, it holds R.id.tvNext when commentSection and indicatorLayout were
    // found but the button was not.
    missingId: {
      id = R.id.commentSection;
      LinearLayout commentSection = rootView.findViewById(id);
      if (commentSection == null) {
        break missingId;
      }

      id = R.id.indicatorLayout;
      IndicatorLayout indicatorLayout = rootView.findViewById(id);
      if (indicatorLayout == null) {
        break missingId;
      }

      id = R.id.tvNext;
      Button tvNext = rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.vpIntroSlider;
      ViewPager2 vpIntroSlider = rootView.findViewById(id);
      if (vpIntroSlider == null) {
        break missingId;
      }

      return new ActivityIntroBinding((CoordinatorLayout) rootView, commentSection,
          indicatorLayout, tvNext, vpIntroSlider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
