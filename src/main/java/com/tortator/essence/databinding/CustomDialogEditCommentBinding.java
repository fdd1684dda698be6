/*
 * Wraps the custom_dialog_edit_comment layout. inflate builds the tree and gives its root to bind,
 * which finds btnDialog and editComment by id and keeps them, with the root, in final fields for
 * callers to use.
 */
package com.tortator.essence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortator.essence.R;

public final class CustomDialogEditCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDialog;

  @NonNull
  public final EditText editComment;

  private CustomDialogEditCommentBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnDialog, @NonNull EditText editComment) {
    this.rootView = rootView;
    this.btnDialog = btnDialog;
    this.editComment = editComment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogEditCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogEditCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent serves only for LayoutParams. addView below does the attaching so that bind gets the
    // layout root, and addView needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.custom_dialog_edit_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogEditCommentBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress so a missing view can be named in the error.
    int id;
    // btn_dialog is searched before editComment. Example: if the button is missing, the break
    // leaves id at R.id.btn_dialog and editComment is never looked up.
    missingId: {
      id = R.id.btn_dialog;
      Button btnDialog = rootView.findViewById(id);
      if (btnDialog == null) {
        break missingId;
      }

      id = R.id.editComment;
      EditText editComment = rootView.findViewById(id);
      if (editComment == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout, or this cast throws ClassCastException.
      return new CustomDialogEditCommentBinding((LinearLayout) rootView, btnDialog, editComment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
