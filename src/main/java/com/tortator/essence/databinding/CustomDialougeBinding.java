/*
 * Wraps the custom_dialouge layout, rooted at a RelativeLayout. The inflate overloads build the
 * tree and hand its root to bind, which finds a, btnDialog and textDialog by id and stores them,
 * with the root, in final fields.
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

public final class CustomDialougeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView a;

  @NonNull
  public final Button btnDialog;

  @NonNull
  public final TextView textDialog;

  private CustomDialougeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView a,
      @NonNull Button btnDialog, @NonNull TextView textDialog) {
    this.rootView = rootView;
    this.a = a;
    this.btnDialog = btnDialog;
    this.textDialog = textDialog;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialougeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout_ attributes on the root give no LayoutParams; the
    // returned root is left for the caller to attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialougeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_dialouge, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialougeBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress so a missing view can be named in the error.
    int id;
    // Lookups go a, btn_dialog, text_dialog and stop at the first null. Example: with a found and
    // btn_dialog absent, id is R.id.btn_dialog at the break and text_dialog is skipped.
    missingId: {
      id = R.id.a;
      ImageView a = rootView.findViewById(id);
      if (a == null) {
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

      return new CustomDialougeBinding((RelativeLayout) rootView, a, btnDialog, textDialog);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
