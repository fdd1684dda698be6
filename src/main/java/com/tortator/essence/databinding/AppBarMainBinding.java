/*
 * Turns the app_bar_main layout into a typed holder. inflate builds the tree and passes its root
 * to bind, which looks up two FrameLayouts, a SpaceNavigationView and a Toolbar by id, in that
 * order, and stores them with the CoordinatorLayout root. The holder is built only once all four
 * are found; otherwise bind throws, naming the first missing id.
 */
package com.tortator.essence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.tortator.essence.R;
import com.luseen.spacenavigation.SpaceNavigationView;

public final class AppBarMainBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout contentMainFrame;

  @NonNull
  public final FrameLayout replaceFragment;

  @NonNull
  public final SpaceNavigationView space;

  @NonNull
  public final Toolbar toolbar;

  private AppBarMainBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout contentMainFrame, @NonNull FrameLayout replaceFragment,
      @NonNull SpaceNavigationView space, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.contentMainFrame = contentMainFrame;
    this.replaceFragment = replaceFragment;
    this.space = space;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout's own root, which bind then casts to
    // CoordinatorLayout; attaching, if requested, happens on the next line and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.app_bar_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarMainBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    // A failed lookup breaks out with id still set. If space is missing, for example, the message
    // names it and toolbar is never looked up.
    missingId: {
      id = R.id.content_main_frame;
      FrameLayout contentMainFrame = rootView.findViewById(id);
      if (contentMainFrame == null) {
        break missingId;
      }

      id = R.id.replace_fragment;
      FrameLayout replaceFragment = rootView.findViewById(id);
      if (replaceFragment == null) {
        break missingId;
      }

      id = R.id.space;
      SpaceNavigationView space = rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the view handed to bind is not a
      // CoordinatorLayout.
      return new AppBarMainBinding((CoordinatorLayout) rootView, contentMainFrame, replaceFragment,
          space, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
