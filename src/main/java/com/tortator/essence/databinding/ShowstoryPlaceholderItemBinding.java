/*
 * Binds the showstory_placeholder_item layout, whose RelativeLayout root holds one thumbnail view
 * typed only as View. Inflation goes through inflate, which hands the new root to bind; bind is
 * the only path to the private constructor.
 */
package com.tortator.essence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tortator.essence.R;

public final class ShowstoryPlaceholderItemBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View thumbnail;

  private ShowstoryPlaceholderItemBinding(@NonNull RelativeLayout rootView,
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
  public static ShowstoryPlaceholderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root gets no layout params from a parent and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowstoryPlaceholderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.showstory_placeholder_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowstoryPlaceholderItemBinding bind(@NonNull View rootView) {
    View thumbnail = rootView.findViewById(R.id.thumbnail);
    // A missing thumbnail ends binding here with a NullPointerException naming its id; there is no
    // other required view.
    if (thumbnail == null) {
      String missingId = rootView.getResources().getResourceName(R.id.thumbnail);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ShowstoryPlaceholderItemBinding((RelativeLayout) rootView, thumbnail);
  }
}
