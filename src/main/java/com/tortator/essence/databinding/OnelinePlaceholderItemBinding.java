/*
 * Binds the oneline_placeholder_item tree, whose RelativeLayout root holds one required view with
 * id name. The inflate methods build the tree and pass the root to bind. bind looks that single id
 * up and throws a NullPointerException naming it if absent.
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

public final class OnelinePlaceholderItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as plain View, so any view type carrying this id satisfies the lookup.
   */
  @NonNull
  public final View name;

  private OnelinePlaceholderItemBinding(@NonNull RelativeLayout rootView, @NonNull View name) {
    this.rootView = rootView;
    this.name = name;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnelinePlaceholderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnelinePlaceholderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the root is returned; the parent, if any, only supplies layout
    // parameters.
    View root = inflater.inflate(R.layout.oneline_placeholder_item, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnelinePlaceholderItemBinding bind(@NonNull View rootView) {
    // With only one view to find, the id is used directly rather than tracked in a variable.
    View name = rootView.findViewById(R.id.name);
    if (name == null) {
      String missingId = rootView.getResources().getResourceName(R.id.name);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast throws ClassCastException if the root is not a RelativeLayout.
    return new OnelinePlaceholderItemBinding((RelativeLayout) rootView, name);
  }
}
