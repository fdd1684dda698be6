/*
 * Binds the activity_login layout, whose root is a ScrollView, exposing the sign-in button, a
 * circular ProgressBar, two TextViews, a FrameLayout and one untyped View. inflate builds the tree
 * and passes it to bind. bind finds the six views by id in a fixed order, and a missing one aborts
 * with a NullPointerException naming it. The private constructor stores the six views for as long
 * as the binding lives.
 */
package com.tortator.essence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortator.essence.R;
import com.google.android.gms.common.SignInButton;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final SignInButton googleButton;

  @NonNull
  public final ProgressBar progressCircular;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView text1;

  @NonNull
  public final FrameLayout view3;

  /**
   * Typed only as View, so bind accepts any kind of view carrying the view4 id.
   */
  @NonNull
  public final View view4;

  private ActivityLoginBinding(@NonNull ScrollView rootView, @NonNull SignInButton googleButton,
      @NonNull ProgressBar progressCircular, @NonNull TextView text, @NonNull TextView text1,
      @NonNull FrameLayout view3, @NonNull View view4) {
    this.rootView = rootView;
    this.googleButton = googleButton;
    this.progressCircular = progressCircular;
    this.text = text;
    this.text1 = text1;
    this.view3 = view3;
    this.view4 = view4;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater itself; it is added to parent just below when
    // requested, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the view that was not found.
    int id;
    missingId: {
      id = R.id.googleButton;
      SignInButton googleButton = rootView.findViewById(id);
      if (googleButton == null) {
        break missingId;
      }

      // The lookup uses the layout id progress_circular, not the field name progressCircular, so
      // the two names differ by design of the layout.
      id = R.id.progress_circular;
      ProgressBar progressCircular = rootView.findViewById(id);
      if (progressCircular == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = rootView.findViewById(id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.view3;
      FrameLayout view3 = rootView.findViewById(id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = rootView.findViewById(id);
      if (view4 == null) {
        break missingId;
      }

      // Reached only after all six lookups succeeded; a root that is not a ScrollView throws
      // ClassCastException here.
      return new ActivityLoginBinding((ScrollView) rootView, googleButton, progressCircular, text,
          text1, view3, view4);
    }
    // The exception message carries the resource name of the first view not found, not its numeric
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
