/*
 * Binds the custom_dialouge_update layout. inflate builds the LinearLayout tree, and bind looks up
 * the cancel and update Buttons and the version TextView. bind keeps all three with the root in
 * final fields. A binding exists only if every one of the three lookups succeeded.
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
import androidx.viewbinding.ViewBinding;

import com.tortator.essence.R;

public final class CustomDialougeUpdateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancel;

  @NonNull
  public final Button update;

  @NonNull
  public final TextView version;

  private CustomDialougeUpdateBinding(@NonNull LinearLayout rootView, @NonNull Button cancel,
      @NonNull Button update, @NonNull TextView version) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.update = update;
    this.version = version;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialougeUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialougeUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView rather than by the inflater, so the root gets layout params
    // from parent either way; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.custom_dialouge_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialougeUpdateBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run cancel, update, version, and id holds the one being tried; with update and
    // version both absent, the exception names update.
    missingId: {
      id = R.id.cancel;
      Button cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.update;
      Button update = rootView.findViewById(id);
      if (update == null) {
        break missingId;
      }

      id = R.id.version;
      TextView version = rootView.findViewById(id);
      if (version == null) {
        break missingId;
      }

      // rootView must be a LinearLayout here, or the cast throws ClassCastException.
      return new CustomDialougeUpdateBinding((LinearLayout) rootView, cancel, update, version);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
