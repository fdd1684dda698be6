/*
 * Gives typed access to the views of the options_adapter layout: a LinearLayout root, the count
 * TextView and the option Button. Both inflate overloads end in bind, which looks up each child by
 * id in order and either builds the immutable binding or throws for the first id it could not
 * find.
 */
package com.tortator.essence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tortator.essence.R;

public final class OptionsAdapterBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView count;

  @NonNull
  public final Button option;

  /**
   * Private, so every instance comes from bind after each view has been found non-null.
   */
  private OptionsAdapterBinding(@NonNull LinearLayout rootView, @NonNull TextView count,
      @NonNull Button option) {
    this.rootView = rootView;
    this.count = count;
    this.option = option;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OptionsAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OptionsAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root rather than parent;
    // parent still supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.options_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OptionsAdapterBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id at the first view not found, so the exception names it, such as
    // com.tortator.essence:id/count.
    missingId: {
      id = R.id.count;
      TextView count = rootView.findViewById(id);
      if (count == null) {
        break missingId;
      }

      id = R.id.option;
      Button option = rootView.findViewById(id);
      if (option == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new OptionsAdapterBinding((LinearLayout) rootView, count, option);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
