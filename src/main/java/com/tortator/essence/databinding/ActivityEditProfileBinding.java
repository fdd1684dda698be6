/*
 * Holds typed references to the views of the activity_edit_profile layout, whose top view is a
 * LinearLayout. inflate builds R.layout.activity_edit_profile and passes its root to bind. bind
 * looks up 10 views by id and calls the private constructor only if none is missing; otherwise it
 * throws, naming the first absent id. Fields are final and are never null once built.
 */
package com.tortator.essence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortator.essence.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityEditProfileBinding implements ViewBinding {
  /**
   * The cast in bind fixes this as a LinearLayout, so a layout whose top view is another type
   * fails there with ClassCastException after all lookups pass.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView circleImageNav;

  @NonNull
  public final EditText dateOfBirth;

  @NonNull
  public final EditText gender1;

  @NonNull
  public final TextView getCertificate;

  @NonNull
  public final EditText institute1;

  @NonNull
  public final TextView locationV;

  @NonNull
  public final EditText locations;

  /**
   * name is a TextView and name1 is an EditText bound to a separate id; locationV and locations
   * are likewise two different views, so each pair must not be used interchangeably.
   */
  @NonNull
  public final TextView name;

  @NonNull
  public final EditText name1;

  @NonNull
  public final Button send;

  /**
   * Arguments are positional, and dateOfBirth and gender1 are adjacent EditText parameters, so
   * swapping them compiles and crosses the two fields.
   */
  private ActivityEditProfileBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView circleImageNav, @NonNull EditText dateOfBirth,
      @NonNull EditText gender1, @NonNull TextView getCertificate, @NonNull EditText institute1,
      @NonNull TextView locationV, @NonNull EditText locations, @NonNull TextView name,
      @NonNull EditText name1, @NonNull Button send) {
    this.rootView = rootView;
    this.circleImageNav = circleImageNav;
    this.dateOfBirth = dateOfBirth;
    this.gender1 = gender1;
    this.getCertificate = getCertificate;
    this.institute1 = institute1;
    this.locationV = locationV;
    this.locations = locations;
    this.name = name;
    this.name1 = name1;
    this.send = send;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left unattached and its layout_ attributes get no parent
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root itself for bind. Attaching
    // happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_edit_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditProfileBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Checks follow the order below, so when several ids are absent, the earliest in this order is
    // the one reported; for example, circle_image_nav is reported before send.
    missingId: {
      id = R.id.circle_image_nav;
      CircleImageView circleImageNav = rootView.findViewById(R.id.circle_image_nav);
      if (circleImageNav == null) {
        break missingId;
      }

      id = R.id.date_of_birth;
      EditText dateOfBirth = rootView.findViewById(R.id.date_of_birth);
      if (dateOfBirth == null) {
        break missingId;
      }

      id = R.id.gender1;
      EditText gender1 = rootView.findViewById(R.id.gender1);
      if (gender1 == null) {
        break missingId;
      }

      id = R.id.get_certificate;
      TextView getCertificate = rootView.findViewById(R.id.get_certificate);
      if (getCertificate == null) {
        break missingId;
      }

      id = R.id.institute1;
      EditText institute1 = rootView.findViewById(R.id.institute1);
      if (institute1 == null) {
        break missingId;
      }

      id = R.id.location_v;
      TextView locationV = rootView.findViewById(R.id.location_v);
      if (locationV == null) {
        break missingId;
      }

      id = R.id.locations;
      EditText locations = rootView.findViewById(R.id.locations);
      if (locations == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(R.id.name);
      if (name == null) {
        break missingId;
      }

      id = R.id.name1;
      EditText name1 = rootView.findViewById(R.id.name1);
      if (name1 == null) {
        break missingId;
      }

      id = R.id.send;
      Button send = rootView.findViewById(R.id.send);
      if (send == null) {
        break missingId;
      }

      // Reached only once all 10 lookups have returned views.
      return new ActivityEditProfileBinding((LinearLayout) rootView, circleImageNav, dateOfBirth,
          gender1, getCertificate, institute1, locationV, locations, name, name1, send);
    }
    // Reports the id assigned last above, in the form "com.tortator.essence:id/name1".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
