/*
 * Wraps the custom_dialouge_banned layout, whose root is a RelativeLayout. inflate builds the tree
 * and gives its root to bind, which finds a and textDialog by id and keeps them, with the root, in
 * final fields.
 */
package com.tortator.essence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortator.essence.R;

public final class CustomDialougeBannedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView a;

  @NonNull
  public final TextView textDialog;

  private CustomDialougeBannedBinding(@NonNull RelativeLayout rootView, @NonNull ImageView a,
      @NonNull TextView textDialog) {
    this.rootView = rootView;
    this.a = a;
    this.textDialog = textDialog;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialougeBannedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialougeBannedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies the root's LayoutParams; attaching happens in addView so that bind
    // receives the layout root.
    View root = inflater.inflate(R.layout.custom_dialouge_banned, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialougeBannedBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress so a missing view can be named in the error.
    int id;
    // a is searched first. If it is missing, the error names a and text_dialog is not searched.
    // The cast below needs a RelativeLayout root.
    missingId: {
      id = R.id.a;
      ImageView a = rootView.findViewById(id);
      if (a == null) {
        break missingId;
      }

      id = R.id.text_dialog;
      TextView textDialog = rootView.findViewById(id);
      if (textDialog == null) {
        break missingId;
      }

      return new CustomDialougeBannedBinding((RelativeLayout) rootView, a, textDialog);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
