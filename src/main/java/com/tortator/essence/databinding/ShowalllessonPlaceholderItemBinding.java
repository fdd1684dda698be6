/*
 * Binds the showalllesson_placeholder_item layout, a RelativeLayout root with one child,
 * thumbnail, held as a plain View. inflate builds the hierarchy and passes it to bind, the single
 * place a binding is created.
 */
package com.tortator.essence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tortator.essence.R;

public final class ShowalllessonPlaceholderItemBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View thumbnail;

  private ShowalllessonPlaceholderItemBinding(@NonNull RelativeLayout rootView,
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
  public static ShowalllessonPlaceholderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowalllessonPlaceholderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the RelativeLayout root rather than parent, which bind casts;
    // attaching is then a separate addView.
    View root = inflater.inflate(R.layout.showalllesson_placeholder_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowalllessonPlaceholderItemBinding bind(@NonNull View rootView) {
    // Typed as View, so any widget carrying the thumbnail id passes; only its absence throws, with
    // the resource name in the message.
    View thumbnail = rootView.findViewById(R.id.thumbnail);
    if (thumbnail == null) {
      String missingId = rootView.getResources().getResourceName(R.id.thumbnail);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ShowalllessonPlaceholderItemBinding((RelativeLayout) rootView, thumbnail);
  }
}
