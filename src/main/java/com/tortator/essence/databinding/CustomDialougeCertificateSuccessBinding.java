/*
 * Wraps the custom_dialouge_certificate_success layout. inflate builds the tree and passes its
 * root to bind, which finds btnDialog by id and keeps it, with the root, in final fields.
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

public final class CustomDialougeCertificateSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDialog;

  private CustomDialougeCertificateSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnDialog) {
    this.rootView = rootView;
    this.btnDialog = btnDialog;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialougeCertificateSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialougeCertificateSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for the root's LayoutParams. addView attaches the root, and in that case
    // parent must be non-null.
    View root = inflater.inflate(R.layout.custom_dialouge_certificate_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialougeCertificateSuccessBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress so a missing view can be named in the error.
    int id;
    // btn_dialog is also the id that the custom_dialouge and custom_dialouge_certificate bindings
    // look up. They do not clash, because findViewById searches only this rootView and its
    // descendants. A missing button is the only way to reach the throw.
    missingId: {
      id = R.id.btn_dialog;
      Button btnDialog = rootView.findViewById(id);
      if (btnDialog == null) {
        break missingId;
      }

      return new CustomDialougeCertificateSuccessBinding((LinearLayout) rootView, btnDialog);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
