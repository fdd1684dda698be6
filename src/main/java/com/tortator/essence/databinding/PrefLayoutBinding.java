/*
 * Gives typed access to the pref_layout layout, a LinearLayout root holding one CheckBox. The
 * inflate overloads inflate the layout and hand its root to bind, which is the only place a
 * binding is built.
 */
package com.tortator.essence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tortator.essence.R;

public final class PrefLayoutBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  private PrefLayoutBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkBox) {
    this.rootView = rootView;
    this.checkBox = checkBox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrefLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrefLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the inflated layout itself, which bind needs; the optional
    // attach happens afterwards on parent.
    View root = inflater.inflate(R.layout.pref_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrefLayoutBinding bind(@NonNull View rootView) {
    CheckBox checkBox = rootView.findViewById(R.id.checkBox);
    // With a single required view no labelled block is needed: a missing checkBox throws at once
    // with its resource name.
    if (checkBox == null) {
      String missingId = rootView.getResources().getResourceName(R.id.checkBox);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new PrefLayoutBinding((LinearLayout) rootView, checkBox);
  }
}
