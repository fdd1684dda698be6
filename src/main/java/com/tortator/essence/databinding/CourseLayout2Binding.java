/*
 * Wraps the course_layout2 layout. inflate builds the view tree and passes its root to bind, which
 * finds circleImageNav and image by id and keeps them, with the root, in final fields that callers
 * use in place of their own lookups.
 */
package com.tortator.essence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortator.essence.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class CourseLayout2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView circleImageNav;

  @NonNull
  public final ImageView image;

  private CourseLayout2Binding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView circleImageNav, @NonNull ImageView image) {
    this.rootView = rootView;
    this.circleImageNav = circleImageNav;
    this.image = image;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseLayout2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseLayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.course_layout2, parent, false);
    // A true attachToParent needs a non-null parent, because addView is then called on it; the
    // inflate call itself never attaches.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseLayout2Binding bind(@NonNull View rootView) {
    // id holds the lookup in progress so a missing view can be named in the error.
    int id;
    // Each lookup assigns to a typed local, so a view with the right id but an incompatible class
    // fails with ClassCastException rather than through the missing-id path. circleImageNav is
    // searched first and is the one named if both views are absent.
    missingId: {
      id = R.id.circleImageNav;
      CircleImageView circleImageNav = rootView.findViewById(id);
      if (circleImageNav == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      return new CourseLayout2Binding((LinearLayout) rootView, circleImageNav, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
