/*
 * Holds typed references to the four views of the activity_memorized layout. Either inflate method
 * builds the view tree and passes it to bind, which finds each child by ID and calls the private
 * constructor only once all are present. An instance therefore always has every field set, and
 * callers read the public fields directly and use getRoot for the top view.
 */
package com.tortator.essence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortator.essence.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityMemorizedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView circleImageNav;

  @NonNull
  public final RecyclerView content;

  @NonNull
  public final TextView message;

  private ActivityMemorizedBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView circleImageNav, @NonNull RecyclerView content,
      @NonNull TextView message) {
    this.rootView = rootView;
    this.circleImageNav = circleImageNav;
    this.content = content;
    this.message = message;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMemorizedBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build LayoutParams from, so the layout_
    // attributes on the top view are not applied until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemorizedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams for the root. Attaching is
    // done by hand just below, so attachToParent true needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.activity_memorized, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMemorizedBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.circle_image_nav;
      CircleImageView circleImageNav = rootView.findViewById(id);
      if (circleImageNav == null) {
        break missingId;
      }

      id = R.id.content;
      RecyclerView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

      // bind accepts any View, but this cast throws ClassCastException unless the root is a
      // LinearLayout.
      return new ActivityMemorizedBinding((LinearLayout) rootView, circleImageNav, content,
          message);
    }
    // This runs only when a lookup failed. id still holds that lookup's ID, because every ID is
    // stored before its search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
