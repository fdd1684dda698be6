/*
 * Holds typed references to the eleven views of fragment_notification. Its root is a
 * ConstraintLayout rather than a LinearLayout, so getRoot and the cast in bind use that type.
 * inflate creates the layout and passes its root to bind. bind checks each ID in field order and
 * either returns a complete instance or throws, naming the first absent ID. circle_image is bound
 * here as a plain ImageView, while FragmentGroupBinding binds the same ID as a CircleImageView.
 * Each binding only requires the type it declares.
 */
package com.tortator.essence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.tortator.essence.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentNotificationBinding implements ViewBinding {
  /**
   * The root is typed as ConstraintLayout. bind casts the passed root to it, so binding a tree
   * whose top is a LinearLayout fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as ImageView, so the lookup accepts any ImageView subclass at this ID,
   * CircleImageView included.
   */
  @NonNull
  public final ImageView circleImage;

  @NonNull
  public final CircleImageView circleImageNav;

  @NonNull
  public final TextView dailyCount;

  @NonNull
  public final LinearLayout dailyNotification;

  @NonNull
  public final TextView groupCount;

  @NonNull
  public final FrameLayout groupNotificarion;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView time1;

  @NonNull
  public final TextView tittle;

  @NonNull
  public final TextView tittle1;

  /**
   * The constructor only stores references. bind has already confirmed each argument is non-null.
   */
  private FragmentNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView circleImage, @NonNull CircleImageView circleImageNav,
      @NonNull TextView dailyCount, @NonNull LinearLayout dailyNotification,
      @NonNull TextView groupCount, @NonNull FrameLayout groupNotificarion,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull TextView time, @NonNull TextView time1,
      @NonNull TextView tittle, @NonNull TextView tittle1) {
    this.rootView = rootView;
    this.circleImage = circleImage;
    this.circleImageNav = circleImageNav;
    this.dailyCount = dailyCount;
    this.dailyNotification = dailyNotification;
    this.groupCount = groupCount;
    this.groupNotificarion = groupNotificarion;
    this.refreshLayout = refreshLayout;
    this.time = time;
    this.time1 = time1;
    this.tittle = tittle;
    this.tittle1 = tittle1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root for bind. parent only
    // supplies LayoutParams here, and when attachToParent is true it must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Each ID is written to id before its lookup, so after a break id names exactly the view that
    // was absent. For example, if dailyCount is missing, circle_image and circle_image_nav were
    // already found and the message names dailyCount.
    missingId: {
      id = R.id.circle_image;
      ImageView circleImage = rootView.findViewById(id);
      if (circleImage == null) {
        break missingId;
      }

      id = R.id.circle_image_nav;
      CircleImageView circleImageNav = rootView.findViewById(id);
      if (circleImageNav == null) {
        break missingId;
      }

      id = R.id.dailyCount;
      TextView dailyCount = rootView.findViewById(id);
      if (dailyCount == null) {
        break missingId;
      }

      id = R.id.dailyNotification;
      LinearLayout dailyNotification = rootView.findViewById(id);
      if (dailyNotification == null) {
        break missingId;
      }

      id = R.id.groupCount;
      TextView groupCount = rootView.findViewById(id);
      if (groupCount == null) {
        break missingId;
      }

      id = R.id.groupNotificarion;
      FrameLayout groupNotificarion = rootView.findViewById(id);
      if (groupNotificarion == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.time1;
      TextView time1 = rootView.findViewById(id);
      if (time1 == null) {
        break missingId;
      }

      id = R.id.tittle;
      TextView tittle = rootView.findViewById(id);
      if (tittle == null) {
        break missingId;
      }

      id = R.id.tittle1;
      TextView tittle1 = rootView.findViewById(id);
      if (tittle1 == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed. The ConstraintLayout cast is the last check
      // and can still throw ClassCastException.
      return new FragmentNotificationBinding((ConstraintLayout) rootView, circleImage,
          circleImageNav, dailyCount, dailyNotification, groupCount, groupNotificarion,
          refreshLayout, time, time1, tittle, tittle1);
    }
    // Resolves the numeric ID to its package:type/entry resource name for the message. An ID
    // unknown to these resources would throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Code that catches a missing view by exception type must catch NullPointerException, with the
    // resource name in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
