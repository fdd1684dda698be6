/*
 * Binds the showheader_placeholder_item layout: a RelativeLayout root and a single thumbnail child
 * kept as a plain View. The inflate overloads inflate the layout, optionally add it to parent, and
 * always finish in bind, which checks the child before the private constructor runs.
 */
package com.tortator.essence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tortator.essence.R;

public final class ShowheaderPlaceholderItemBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View thumbnail;

  private ShowheaderPlaceholderItemBinding(@NonNull RelativeLayout rootView,
      @NonNull View thumbnail) {
    this.rootView = rootView;
    this.thumbnail = thumbnail;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowheaderPlaceholderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowheaderPlaceholderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params; returning the layout's own root is what
    // lets bind cast it to RelativeLayout.
    View root = inflater.inflate(R.layout.showheader_placeholder_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowheaderPlaceholderItemBinding bind(@NonNull View rootView) {
    // A missing thumbnail throws with its resource name, such as com.tortator.essence:id/thumbnail;
    // any View type passes.
    View thumbnail = rootView.findViewById(R.id.thumbnail);
    if (thumbnail == null) {
      String missingId = rootView.getResources().getResourceName(R.id.thumbnail);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast throws ClassCastException if the root is not a RelativeLayout.
    return new ShowheaderPlaceholderItemBinding((RelativeLayout) rootView, thumbnail);
  }
}
