/*
 * Gives typed access to nine views of the activity_performance layout, whose root is a
 * ConstraintLayout, including a CircleImageView, a RecyclerView, two Buttons and several
 * TextViews. Both inflate overloads inflate the layout and defer to bind, which checks the IDs in
 * declaration order. bind builds the holder through the private constructor only if all nine are
 * found, so a returned instance never holds a null field. Callers use getRoot to place the top
 * view and the public fields to read or update the widgets.
 */
package com.tortator.essence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortator.essence.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityPerformanceBinding implements ViewBinding {
  /**
   * Private, unlike the child fields, and returned by getRoot typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView circleImageNav;

  @NonNull
  public final RecyclerView course;

  @NonNull
  public final TextView editProfile;

  @NonNull
  public final TextView getCertificate;

  @NonNull
  public final TextView locationText;

  @NonNull
  public final TextView name;

  @NonNull
  public final Button performanceButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button progressButton;

  private ActivityPerformanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView circleImageNav, @NonNull RecyclerView course,
      @NonNull TextView editProfile, @NonNull TextView getCertificate,
      @NonNull TextView locationText, @NonNull TextView name, @NonNull Button performanceButton,
      @NonNull ProgressBar progressBar, @NonNull Button progressButton) {
    this.rootView = rootView;
    this.circleImageNav = circleImageNav;
    this.course = course;
    this.editProfile = editProfile;
    this.getCertificate = getCertificate;
    this.locationText = locationText;
    this.name = name;
    this.performanceButton = performanceButton;
    this.progressBar = progressBar;
    this.progressButton = progressButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPerformanceBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no LayoutParams come from a container, so the layout_ attributes of the
    // top ConstraintLayout take effect only once the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPerformanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached. When attachToParent is true, the addView below attaches the root
    // and fails on a null parent.
    View root = inflater.inflate(R.layout.activity_performance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPerformanceBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // For example, if every ID up to R.id.location_text resolves but R.id.name does not, id is
    // R.id.name at the break, and the remaining three lookups are skipped.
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

      // Unlike most IDs here, this one is camel case in the layout. The field name matches it,
      // while snake-case IDs such as edit_profile become camel-case fields.
      id = R.id.getCertificate;
      TextView getCertificate = rootView.findViewById(id);
      if (getCertificate == null) {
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

      id = R.id.performance_button;
      Button performanceButton = rootView.findViewById(id);
      if (performanceButton == null) {
        break missingId;
      }

      // The field name progressBar comes from the ID progress_bar. A layout using progressBar as
      // the ID would not match this lookup.
      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_button;
      Button progressButton = rootView.findViewById(id);
      if (progressButton == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws after all nine lookups have
      // passed.
      return new ActivityPerformanceBinding((ConstraintLayout) rootView, circleImageNav, course,
          editProfile, getCertificate, locationText, name, performanceButton, progressBar,
          progressButton);
    }
    // Only reachable via a break, so id holds the first ID whose lookup returned null, in the
    // order listed above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
