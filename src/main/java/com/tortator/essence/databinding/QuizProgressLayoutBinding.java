/*
 * Binds the quiz_progress_layout layout and exposes its seven named children: the circleImageNav
 * and tittleLayout LinearLayouts, the position, qNumber, score and tittle TextViews, and the
 * result Button. The inflate overloads create the hierarchy, optionally add it to a parent, and
 * pass its root to bind. bind looks up the children one by one in a fixed order and builds the
 * binding only when all seven are present; otherwise it throws for the first missing id.
 */
package com.tortator.essence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tortator.essence.R;

public final class QuizProgressLayoutBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout circleImageNav;

  @NonNull
  public final TextView position;

  @NonNull
  public final TextView qNumber;

  @NonNull
  public final Button result;

  @NonNull
  public final TextView score;

  @NonNull
  public final TextView tittle;

  @NonNull
  public final LinearLayout tittleLayout;

  /**
   * Private; bind is the only caller, so every field is non-null once an instance exists.
   */
  private QuizProgressLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout circleImageNav, @NonNull TextView position, @NonNull TextView qNumber,
      @NonNull Button result, @NonNull TextView score, @NonNull TextView tittle,
      @NonNull LinearLayout tittleLayout) {
    this.rootView = rootView;
    this.circleImageNav = circleImageNav;
    this.position = position;
    this.qNumber = qNumber;
    this.result = result;
    this.score = score;
    this.tittle = tittle;
    this.tittleLayout = tittleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuizProgressLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuizProgressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // root must be the layout's own LinearLayout for the cast in bind, which is why attachToRoot
    // is false here and attaching is left to addView.
    View root = inflater.inflate(R.layout.quiz_progress_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuizProgressLayoutBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress; a break leaves it at the view that was null, so if
    // position and every view after it are absent, the message names only position.
    int id;
    missingId: {
      id = R.id.circleImageNav;
      LinearLayout circleImageNav = rootView.findViewById(id);
      if (circleImageNav == null) {
        break missingId;
      }

      id = R.id.position;
      TextView position = rootView.findViewById(id);
      if (position == null) {
        break missingId;
      }

      id = R.id.q_number;
      TextView qNumber = rootView.findViewById(id);
      if (qNumber == null) {
        break missingId;
      }

      id = R.id.result;
      Button result = rootView.findViewById(id);
      if (result == null) {
        break missingId;
      }

      id = R.id.score;
      TextView score = rootView.findViewById(id);
      if (score == null) {
        break missingId;
      }

      id = R.id.tittle;
      TextView tittle = rootView.findViewById(id);
      if (tittle == null) {
        break missingId;
      }

      id = R.id.tittleLayout;
      LinearLayout tittleLayout = rootView.findViewById(id);
      if (tittleLayout == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the root must be a LinearLayout or the cast
      // throws ClassCastException.
      return new QuizProgressLayoutBinding((LinearLayout) rootView, circleImageNav, position,
          qNumber, result, score, tittle, tittleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
