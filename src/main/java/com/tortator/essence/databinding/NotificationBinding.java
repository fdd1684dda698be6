/*
 * Binds the notification tree: a root LinearLayout holding a CardView, an ImageView and two
 * TextViews in final fields. The inflate methods build the tree and pass its root to bind. bind
 * resolves the four ids in order and constructs the object only when all are found. The time id
 * comes from com.hbb20.R while the others come from the app's R. Any missing id makes bind throw a
 * NullPointerException naming that resource.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.tortator.essence.R;

public final class NotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardView;

  /**
   * Typed as a plain ImageView, so only ImageView methods are available through this field.
   */
  @NonNull
  public final ImageView circleImage;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView tittle;

  /**
   * Called only from bind once every view has been located.
   */
  private NotificationBinding(@NonNull LinearLayout rootView, @NonNull CardView cardView,
      @NonNull ImageView circleImage, @NonNull TextView time, @NonNull TextView tittle) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.circleImage = circleImage;
    this.time = time;
    this.tittle = tittle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the root stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached so the result is the layout root; a non-null parent still sets its
    // layout parameters.
    View root = inflater.inflate(R.layout.notification, parent, false);
    // parent must be non-null if this is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cardView;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.circleImage;
      ImageView circleImage = rootView.findViewById(id);
      if (circleImage == null) {
        break missingId;
      }

      // Read from com.hbb20.R, not the app's R, so the layout must use that id for this view.
      id = com.hbb20.R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.tittle;
      TextView tittle = rootView.findViewById(id);
      if (tittle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout causes ClassCastException here.
      return new NotificationBinding((LinearLayout) rootView, cardView, circleImage, time, tittle);
    }
    // Names the first missing view; for example, if circleImage and tittle are both absent, it
    // names circleImage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
