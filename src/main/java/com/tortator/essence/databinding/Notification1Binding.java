/*
 * Binds the notification1 tree: a root LinearLayout with a CardView and three TextViews held in
 * final fields. inflate creates the tree and passes its root to bind, which finds the four views
 * by id in order and builds the object only if all are present. Two of the ids are read from
 * com.hbb20.R rather than the app's R class. The first missing id makes bind throw a
 * NullPointerException carrying its resource name.
 */
package com.tortator.essence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.tortator.essence.R;

public final class Notification1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView tittle;

  /**
   * Private; bind calls it only after all four lookups have succeeded.
   */
  private Notification1Binding(@NonNull LinearLayout rootView, @NonNull CardView cardView,
      @NonNull TextView content, @NonNull TextView time, @NonNull TextView tittle) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.content = content;
    this.time = time;
    this.tittle = tittle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Notification1Binding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach; the caller adds getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Notification1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the return value is the layout root; the parent only
    // supplies layout parameters.
    View root = inflater.inflate(R.layout.notification1, parent, false);
    // Requires a non-null parent when true, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Notification1Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cardView;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      // This id and the time id below are taken from com.hbb20.R, so the layout's views must carry
      // those same ids for the lookups to succeed.
      id = com.hbb20.R.id.content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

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

      // Throws ClassCastException if the root is not a LinearLayout.
      return new Notification1Binding((LinearLayout) rootView, cardView, content, time, tittle);
    }
    // id still holds the first lookup that failed, because each step sets it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
