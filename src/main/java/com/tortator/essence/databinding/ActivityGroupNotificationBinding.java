/*
 * Gives typed access to the four required views of the activity_group_notification layout, whose
 * root is a ConstraintLayout. inflate builds the tree and calls bind. bind checks back,
 * circleImageNav, notifcation and refreshLayout in that order and fails on the first one absent.
 * Otherwise the private constructor stores all four for the life of the binding.
 */
package com.tortator.essence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.tortator.essence.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityGroupNotificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button back;

  @NonNull
  public final CircleImageView circleImageNav;

  @NonNull
  public final RecyclerView notifcation;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  private ActivityGroupNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button back, @NonNull CircleImageView circleImageNav,
      @NonNull RecyclerView notifcation, @NonNull SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.back = back;
    this.circleImageNav = circleImageNav;
    this.notifcation = notifcation;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the root by hand keeps the inflater's return value as the layout's
    // own top view, which bind needs. parent may be null only when attachToParent is false.
    View root = inflater.inflate(R.layout.activity_group_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupNotificationBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the view that was not found.
    int id;
    // A break anywhere in this block skips the return and falls through to the throw, with id
    // still naming the lookup that came back null.
    missingId: {
      id = R.id.back;
      Button back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.circleImageNav;
      CircleImageView circleImageNav = rootView.findViewById(id);
      if (circleImageNav == null) {
        break missingId;
      }

      id = R.id.notifcation;
      RecyclerView notifcation = rootView.findViewById(id);
      if (notifcation == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The ConstraintLayout cast holds only when the passed view is this layout's root; any other
      // root type throws ClassCastException.
      return new ActivityGroupNotificationBinding((ConstraintLayout) rootView, back,
          circleImageNav, notifcation, refreshLayout);
    }
    // Resolves the failing id to its resource name so the exception message identifies the view by
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
