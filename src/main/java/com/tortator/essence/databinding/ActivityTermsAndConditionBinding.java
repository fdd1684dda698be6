/*
 * Binds the activity_terms_and_condition layout, whose root is a LinearLayout, to typed references
 * for its two required children. The inflate overloads hand the root to bind. bind looks up back
 * and then readmore, and builds the object only if both are present. Otherwise it throws a
 * NullPointerException naming the first absent id.
 */
package com.tortator.essence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortator.essence.R;

public final class ActivityTermsAndConditionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView readmore;

  /**
   * Private, so bind is the only creator, and it passes only views it has checked are non-null.
   */
  private ActivityTermsAndConditionBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull TextView readmore) {
    this.rootView = rootView;
    this.back = back;
    this.readmore = readmore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTermsAndConditionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTermsAndConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachment off keeps the returned root the layout's own view. If the parent
    // is given, it only supplies layout params.
    View root = inflater.inflate(R.layout.activity_terms_and_condition, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTermsAndConditionBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out to the throw below with id still holding its id. If back and
    // readmore were both missing, only back would be named.
    missingId: {
      id = R.id.back;
      ImageView back = rootView.findViewById(R.id.back);
      if (back == null) {
        break missingId;
      }

      id = R.id.readmore;
      TextView readmore = rootView.findViewById(R.id.readmore);
      if (readmore == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded. The cast requires the layout root to be a
      // LinearLayout.
      return new ActivityTermsAndConditionBinding((LinearLayout) rootView, back, readmore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
