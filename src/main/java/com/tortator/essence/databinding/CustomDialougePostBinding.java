/*
 * Wraps the custom_dialouge_post layout. inflate creates the LinearLayout tree, then bind finds
 * its single btn_dialog Button and stores it beside the root, so callers can attach listeners
 * without a lookup of their own.
 */
package com.tortator.essence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortator.essence.R;

public final class CustomDialougePostBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDialog;

  private CustomDialougePostBinding(@NonNull LinearLayout rootView, @NonNull Button btnDialog) {
    this.rootView = rootView;
    this.btnDialog = btnDialog;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialougePostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialougePostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout params without attaching; addView then attaches, so parent may be null
    // only when attachToParent is false.
    View root = inflater.inflate(R.layout.custom_dialouge_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialougePostBinding bind(@NonNull View rootView) {
    int id;
    // If btn_dialog is absent, the break skips the constructor and the exception names that id's
    // resource; a root that is not a LinearLayout fails the cast below with ClassCastException.
    missingId: {
      id = R.id.btn_dialog;
      Button btnDialog = rootView.findViewById(id);
      if (btnDialog == null) {
        break missingId;
      }

      return new CustomDialougePostBinding((LinearLayout) rootView, btnDialog);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
