/*
 * Turns the chapter_progress_layout layout into a typed holder with nine public view fields under
 * a LinearLayout root. Among them are a RecyclerView, two ImageViews named up and down, and a
 * ConstraintLayout named expandableLayout. inflate builds the tree and hands its root to bind,
 * which finds each field by id in order and constructs the holder only when all are present. A
 * missing id aborts binding with an exception naming that resource.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortator.essence.R;

public final class ChapterProgressLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView circleImageNav;

  @NonNull
  public final RecyclerView course;

  @NonNull
  public final ImageView down;

  @NonNull
  public final ConstraintLayout expandableLayout;

  @NonNull
  public final TextView qNumber;

  @NonNull
  public final TextView score;

  @NonNull
  public final TextView tittle;

  @NonNull
  public final LinearLayout tittleLayout;

  @NonNull
  public final ImageView up;

  /**
   * Private and reached only through bind, so a holder never exists with any field null.
   */
  private ChapterProgressLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView circleImageNav, @NonNull RecyclerView course, @NonNull ImageView down,
      @NonNull ConstraintLayout expandableLayout, @NonNull TextView qNumber,
      @NonNull TextView score, @NonNull TextView tittle, @NonNull LinearLayout tittleLayout,
      @NonNull ImageView up) {
    this.rootView = rootView;
    this.circleImageNav = circleImageNav;
    this.course = course;
    this.down = down;
    this.expandableLayout = expandableLayout;
    this.qNumber = qNumber;
    this.score = score;
    this.tittle = tittle;
    this.tittleLayout = tittleLayout;
    this.up = up;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChapterProgressLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChapterProgressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root rather than parent, which the
    // cast in bind depends on.
    View root = inflater.inflate(R.layout.chapter_progress_layout, parent, false);
    // Passing true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChapterProgressLayoutBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    // Each failed check breaks out with id left at the failed lookup. If q_number is missing, for
    // example, circleImageNav, course, down and expandableLayout have already been found, and
    // score, tittle, tittleLayout and up are skipped.
    missingId: {
      id = R.id.circleImageNav;
      ImageView circleImageNav = rootView.findViewById(id);
      if (circleImageNav == null) {
        break missingId;
      }

      id = R.id.course;
      RecyclerView course = rootView.findViewById(id);
      if (course == null) {
        break missingId;
      }

      id = R.id.down;
      ImageView down = rootView.findViewById(id);
      if (down == null) {
        break missingId;
      }

      id = R.id.expandableLayout;
      ConstraintLayout expandableLayout = rootView.findViewById(id);
      if (expandableLayout == null) {
        break missingId;
      }

      // The resource id is q_number while the field is qNumber, so an error here reports the
      // underscore name.
      id = R.id.q_number;
      TextView qNumber = rootView.findViewById(id);
      if (qNumber == null) {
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

      id = R.id.up;
      ImageView up = rootView.findViewById(id);
      if (up == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout, and only after all nine
      // lookups have passed.
      return new ChapterProgressLayoutBinding((LinearLayout) rootView, circleImageNav, course, down,
          expandableLayout, qNumber, score, tittle, tittleLayout, up);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
