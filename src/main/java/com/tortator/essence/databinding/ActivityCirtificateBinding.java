/*
 * Gives typed, final access to the six children of the activity_cirtificate layout, whose root is
 * a ConstraintLayout; one of them is a CircleImageView from the CircleImageView library. The
 * inflate overloads end in bind. bind looks up circle_image_nav, course, edit_profile,
 * location_text, name and progress_bar in that order and either builds the holder or throws naming
 * the first missing ID.
 */
package com.tortator.essence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortator.essence.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityCirtificateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView circleImageNav;

  @NonNull
  public final RecyclerView course;

  @NonNull
  public final TextView editProfile;

  @NonNull
  public final TextView locationText;

  @NonNull
  public final TextView name;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Private because only bind calls it, once all six views have been found non-null.
   */
  private ActivityCirtificateBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView circleImageNav, @NonNull RecyclerView course,
      @NonNull TextView editProfile, @NonNull TextView locationText, @NonNull TextView name,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.circleImageNav = circleImageNav;
    this.course = course;
    this.editProfile = editProfile;
    this.locationText = locationText;
    this.name = name;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCirtificateBinding inflate(@NonNull LayoutInflater inflater) {
    // No-parent shortcut: no attaching and no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCirtificateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent, if any, only supplies layout params, and addView below
    // needs it non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_cirtificate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCirtificateBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its resource name.
    int id;
    // Each lookup records its ID in id first, so a null result breaks out with id naming the
    // missing view. For example, a layout lacking only location_text passes three checks and fails
    // on the fourth.
    missingId: {
      id = R.id.circle_image_nav;
      CircleImageView circleImageNav = rootView.findViewById(id);
      if (circleImageNav == null) {
        break missingId;
      }

      id = R.id.course;
      RecyclerView course = rootView.findViewById(id);
      if (course == null) {
        break missingId;
      }

      id = R.id.edit_profile;
      TextView editProfile = rootView.findViewById(id);
      if (editProfile == null) {
        break missingId;
      }

      id = R.id.location_text;
      TextView locationText = rootView.findViewById(id);
      if (locationText == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // Runs only after all six lookups succeed; the cast throws ClassCastException if the root is
      // not a ConstraintLayout.
      return new ActivityCirtificateBinding((ConstraintLayout) rootView, circleImageNav, course,
          editProfile, locationText, name, progressBar);
    }
    // Resolves the ID to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
