/*
 * Binds the custom_dialouge_language layout. inflate produces the RelativeLayout tree, and bind
 * finds the bangla, english and text_dialog TextViews. bind stores the three TextViews with the
 * root in final fields, so callers reach them without their own lookups. A binding exists only
 * when all three are found.
 */
package com.tortator.essence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortator.essence.R;

public final class CustomDialougeLanguageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView bangla;

  @NonNull
  public final TextView english;

  @NonNull
  public final TextView textDialog;

  private CustomDialougeLanguageBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView bangla, @NonNull TextView english, @NonNull TextView textDialog) {
    this.rootView = rootView;
    this.bangla = bangla;
    this.english = english;
    this.textDialog = textDialog;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialougeLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialougeLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attach set to false yields layout params suited to parent, and
    // the explicit addView then attaches; that step needs parent to be non-null.
    View root = inflater.inflate(R.layout.custom_dialouge_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialougeLanguageBinding bind(@NonNull View rootView) {
    int id;
    // The block is left by break as soon as a lookup returns null, and id still holds that
    // lookup's id; if english alone is absent, the exception names english.
    missingId: {
      id = R.id.bangla;
      TextView bangla = rootView.findViewById(id);
      if (bangla == null) {
        break missingId;
      }

      id = R.id.english;
      TextView english = rootView.findViewById(id);
      if (english == null) {
        break missingId;
      }

      id = R.id.text_dialog;
      TextView textDialog = rootView.findViewById(id);
      if (textDialog == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout, or this cast throws ClassCastException after every
      // lookup has already succeeded.
      return new CustomDialougeLanguageBinding((RelativeLayout) rootView, bangla, english,
          textDialog);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
