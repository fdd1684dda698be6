/*
 * Wraps the custom_dialouge_loading layout, whose root LinearLayout is the only view it holds;
 * inflate builds that tree and bind wraps it with no child lookups.
 */
package com.tortator.essence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortator.essence.R;

public final class CustomDialougeLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private CustomDialougeLoadingBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialougeLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialougeLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens through the addView below instead of the inflater, so parent only supplies
    // layout params; a null parent with attachToParent true fails in addView.
    View root = inflater.inflate(R.layout.custom_dialouge_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialougeLoadingBinding bind(@NonNull View rootView) {
    // With no children to look up, this check is bind's only guard; a root that is not a
    // LinearLayout fails the cast below instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CustomDialougeLoadingBinding((LinearLayout) rootView);
  }
}
