/*
 * Binds the custom_dialouge_fail layout to typed fields. Either inflate overload builds the view
 * tree and passes it to bind. bind finds the ImageView under R.id.a, the btn_dialog Button and the
 * text_dialog TextView, and keeps them with the RelativeLayout root in final fields. Callers then
 * read the child views from those fields and use getRoot() as the content to display.
 */
package com.tortator.essence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortator.essence.R;

public final class CustomDialougeFailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView a;

  @NonNull
  public final Button btnDialog;

  @NonNull
  public final TextView textDialog;

  private CustomDialougeFailBinding(@NonNull RelativeLayout rootView, @NonNull ImageView icon,
      @NonNull Button btnDialog, @NonNull TextView textDialog) {
    this.rootView = rootView;
    this.a = icon;
    this.btnDialog = btnDialog;
    this.textDialog = textDialog;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialougeFailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialougeFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build layout params suited to it; attaching is
    // left to the addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.custom_dialouge_fail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialougeFailBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so a break leaves id naming the first absent
    // view; if both R.id.a and R.id.btn_dialog were absent, the exception would name R.id.a,
    // because it is checked first.
    missingId: {
      id = R.id.a;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.btn_dialog;
      Button btnDialog = rootView.findViewById(id);
      if (btnDialog == null) {
        break missingId;
      }

      id = R.id.text_dialog;
      TextView textDialog = rootView.findViewById(id);
      if (textDialog == null) {
        break missingId;
      }

      // rootView must itself be a RelativeLayout, or this cast throws ClassCastException even
      // after all three lookups succeeded.
      return new CustomDialougeFailBinding((RelativeLayout) rootView, icon, btnDialog, textDialog);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
