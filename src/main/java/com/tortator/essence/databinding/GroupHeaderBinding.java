/*
 * Inflates the group_header layout, or wraps a tree that already exists, and binds three views,
 * circleImage, image and tittle, under a LinearLayout root. The inflate overloads create the tree
 * and delegate to bind. bind checks each id in that order and throws a NullPointerException naming
 * the first one it cannot find.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class GroupHeaderBinding implements ViewBinding {
  /**
   * bind casts the supplied view to LinearLayout, so another root type throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView circleImage;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView tittle;

  private GroupHeaderBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView circleImage,
      @NonNull ImageView image, @NonNull TextView tittle) {
    this.rootView = rootView;
    this.circleImage = circleImage;
    this.image = image;
    this.tittle = tittle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached by the inflater itself; addView below attaches when asked and then needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.group_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupHeaderBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and reports the id last looked up.
    int id;
    // findViewById searches only this tree, so circleImage, image and tittle resolve here even
    // though group_content uses the same ids. If image and tittle are both missing, image is
    // reported.
    missingId: {
      id = R.id.circleImage;
      CircleImageView circleImage = rootView.findViewById(id);
      if (circleImage == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.tittle;
      TextView tittle = rootView.findViewById(id);
      if (tittle == null) {
        break missingId;
      }

      return new GroupHeaderBinding((LinearLayout) rootView, circleImage, image, tittle);
    }
    // Converts the int id into a readable package:id/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
