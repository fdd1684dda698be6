/*
 * Binds the nav_header_main tree: a root LinearLayout with two TextViews and a CircleImageView
 * held in final fields. inflate builds the tree and calls bind, which finds the three views by id
 * and constructs the object once all exist. A missing id makes bind throw a NullPointerException
 * naming that resource instead of returning a partial binding.
 */
package com.tortator.essence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortator.essence.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class NavHeaderMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView emailNav;

  @NonNull
  public final TextView nameNav;

  @NonNull
  public final CircleImageView profileImageNav;

  private NavHeaderMainBinding(@NonNull LinearLayout rootView, @NonNull TextView emailNav,
      @NonNull TextView nameNav, @NonNull CircleImageView profileImageNav) {
    this.rootView = rootView;
    this.emailNav = emailNav;
    this.nameNav = nameNav;
    this.profileImageNav = profileImageNav;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the returned root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the result is the layout root; the parent, when given, only shapes its
    // layout parameters.
    View root = inflater.inflate(R.layout.nav_header_main, parent, false);
    // parent must be non-null whenever this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavHeaderMainBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search. If both nameNav and profileImageNav are absent, the
    // exception names nameNav.
    missingId: {
      id = R.id.emailNav;
      TextView emailNav = rootView.findViewById(id);
      if (emailNav == null) {
        break missingId;
      }

      id = R.id.nameNav;
      TextView nameNav = rootView.findViewById(id);
      if (nameNav == null) {
        break missingId;
      }

      id = R.id.profileImageNav;
      CircleImageView profileImageNav = rootView.findViewById(id);
      if (profileImageNav == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new NavHeaderMainBinding((LinearLayout) rootView, emailNav, nameNav, profileImageNav);
    }
    // Reached only after a break, with id holding the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
