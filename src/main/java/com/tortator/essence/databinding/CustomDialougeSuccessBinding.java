/*
 * Binds the custom_dialouge_success layout. Either inflate overload builds the RelativeLayout tree
 * and passes it to bind. bind looks up the ImageView under R.id.a, the btn_dialog Button and the
 * text_dialog TextView, and keeps them with the root in final fields. A caller receives a binding
 * only after all three lookups have returned a view.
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

public final class CustomDialougeSuccessBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView a;

  @NonNull
  public final Button btnDialog;

  @NonNull
  public final TextView textDialog;

  private CustomDialougeSuccessBinding(@NonNull RelativeLayout rootView, @NonNull ImageView icon,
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
  public static CustomDialougeSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialougeSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the new root receives layout params that fit it, while the explicit
    // addView attaches; with attachToParent true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.custom_dialouge_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialougeSuccessBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the lookup in progress, so breaking out leaves it on the first
    // view not found; if btn_dialog is absent, the exception names btn_dialog even when
    // text_dialog is also absent.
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

      // Reached only when all three lookups found a view; a root that is not a RelativeLayout
      // fails this cast with ClassCastException.
      return new CustomDialougeSuccessBinding((RelativeLayout) rootView, icon, btnDialog,
          textDialog);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
