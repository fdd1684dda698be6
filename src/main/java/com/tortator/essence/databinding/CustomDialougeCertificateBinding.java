/*
 * Wraps the custom_dialouge_certificate layout. inflate builds the tree and gives its root to
 * bind, which finds btnDialog by id and keeps it, with the root, in final fields.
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

public final class CustomDialougeCertificateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDialog;

  private CustomDialougeCertificateBinding(@NonNull LinearLayout rootView,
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
  public static CustomDialougeCertificateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialougeCertificateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams; attaching goes through addView so that bind wraps the
    // layout root rather than the parent.
    View root = inflater.inflate(R.layout.custom_dialouge_certificate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialougeCertificateBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress so a missing view can be named in the error.
    int id;
    // With one lookup, the block either returns or breaks with id at R.id.btn_dialog, so any
    // failure names btn_dialog. A view with that id that is not a Button throws ClassCastException
    // at the assignment instead.
    missingId: {
      id = R.id.btn_dialog;
      Button btnDialog = rootView.findViewById(id);
      if (btnDialog == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout for this cast to succeed.
      return new CustomDialougeCertificateBinding((LinearLayout) rootView, btnDialog);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
