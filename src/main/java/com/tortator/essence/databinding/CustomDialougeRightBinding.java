/*
 * Binds the custom_dialouge_right layout. inflate builds the RelativeLayout tree and passes it to
 * bind. bind resolves the ImageView under R.id.a, the btn_dialog Button and the text_dialog
 * TextView, and stores them with the root in final fields. Either all three fields are set or bind
 * throws, so callers can use them without null checks.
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

public final class CustomDialougeRightBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView a;

  @NonNull
  public final Button btnDialog;

  @NonNull
  public final TextView textDialog;

  private CustomDialougeRightBinding(@NonNull RelativeLayout rootView, @NonNull ImageView icon,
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
  public static CustomDialougeRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialougeRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is forced to false so the inflater only derives layout params from parent; the
    // addView below does the attaching and needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.custom_dialouge_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialougeRightBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run a, btn_dialog, text_dialog, and each assigns id first; with only text_dialog
    // absent, the break leaves id on text_dialog and the exception names that resource.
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

      // The root view has to be a RelativeLayout for this cast, otherwise ClassCastException is
      // thrown here.
      return new CustomDialougeRightBinding((RelativeLayout) rootView, icon, btnDialog, textDialog);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
