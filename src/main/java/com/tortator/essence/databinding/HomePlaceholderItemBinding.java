/*
 * Inflates or wraps the home_placeholder_item layout and holds its two views, name and thumbnail,
 * under a RelativeLayout root. Both are typed as plain View, so only View methods are available on
 * them without a cast. A missing id makes bind throw a NullPointerException that names it.
 */
package com.tortator.essence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortator.essence.R;

public final class HomePlaceholderItemBinding implements ViewBinding {
  /**
   * bind casts the given view to RelativeLayout; a tree with a different root throws
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View name;

  @NonNull
  public final View thumbnail;

  private HomePlaceholderItemBinding(@NonNull RelativeLayout rootView, @NonNull View name,
      @NonNull View thumbnail) {
    this.rootView = rootView;
    this.name = name;
    this.thumbnail = thumbnail;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomePlaceholderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomePlaceholderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens only through the addView below, which requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.home_placeholder_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomePlaceholderItemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and reports the id last looked up.
    int id;
    // name is checked before thumbnail, so when both are absent the message names name.
    missingId: {
      id = R.id.name;
      View name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      View thumbnail = rootView.findViewById(id);
      if (thumbnail == null) {
        break missingId;
      }

      return new HomePlaceholderItemBinding((RelativeLayout) rootView, name, thumbnail);
    }
    // Turns the numeric id into a package:id/entry name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
