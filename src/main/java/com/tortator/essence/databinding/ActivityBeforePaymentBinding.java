/*
 * Gives typed, final access to the children of the activity_before_payment layout, whose root is a
 * ConstraintLayout. Both inflate overloads end in bind, and bind can also be called on a root that
 * was inflated elsewhere. bind looks up ten child IDs in a fixed order. It either constructs the
 * holder or throws, naming the first ID it could not find, so a holder never exists with a missing
 * view.
 */
package com.tortator.essence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortator.essence.R;

public final class ActivityBeforePaymentBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, the one member the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView dayleft;

  @NonNull
  public final TextView dayleft1;

  @NonNull
  public final LinearLayout inRollSection;

  @NonNull
  public final RecyclerView lesson;

  @NonNull
  public final RecyclerView lessonTutorial;

  @NonNull
  public final TextView packagse;

  @NonNull
  public final ProgressBar progressBar3;

  @NonNull
  public final ProgressBar progressBar5;

  @NonNull
  public final Button tvNext;

  /**
   * Private because bind is the only caller, and it passes views it has already checked for null,
   * so the NonNull annotations on the public fields hold.
   */
  private ActivityBeforePaymentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull TextView dayleft, @NonNull TextView dayleft1, @NonNull LinearLayout inRollSection,
      @NonNull RecyclerView lesson, @NonNull RecyclerView lessonTutorial,
      @NonNull TextView packagse, @NonNull ProgressBar progressBar3,
      @NonNull ProgressBar progressBar5, @NonNull Button tvNext) {
    this.rootView = rootView;
    this.back = back;
    this.dayleft = dayleft;
    this.dayleft1 = dayleft1;
    this.inRollSection = inRollSection;
    this.lesson = lesson;
    this.lessonTutorial = lessonTutorial;
    this.packagse = packagse;
    this.progressBar3 = progressBar3;
    this.progressBar5 = progressBar5;
    this.tvNext = tvNext;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBeforePaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root is neither attached nor given layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBeforePaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so the parent only supplies layout params and the addView
    // below does the attaching. When attachToParent is true the parent must be non-null, since
    // addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_before_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBeforePaymentBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its resource name.
    int id;
    // id is assigned before each lookup, so a break out of this labeled block leaves it holding
    // the ID that failed. For example, if only tv_next is absent, the nine earlier checks pass and
    // id ends as R.id.tv_next.
    missingId: {
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.dayleft;
      TextView dayleft = rootView.findViewById(id);
      if (dayleft == null) {
        break missingId;
      }

      id = R.id.dayleft1;
      TextView dayleft1 = rootView.findViewById(id);
      if (dayleft1 == null) {
        break missingId;
      }

      id = R.id.in_roll_section;
      LinearLayout inRollSection = rootView.findViewById(id);
      if (inRollSection == null) {
        break missingId;
      }

      id = R.id.lesson;
      RecyclerView lesson = rootView.findViewById(id);
      if (lesson == null) {
        break missingId;
      }

      id = R.id.lesson_tutorial;
      RecyclerView lessonTutorial = rootView.findViewById(id);
      if (lessonTutorial == null) {
        break missingId;
      }

      id = R.id.packagse;
      TextView packagse = rootView.findViewById(id);
      if (packagse == null) {
        break missingId;
      }

      id = R.id.progressBar3;
      ProgressBar progressBar3 = rootView.findViewById(id);
      if (progressBar3 == null) {
        break missingId;
      }

      id = R.id.progressBar5;
      ProgressBar progressBar5 = rootView.findViewById(id);
      if (progressBar5 == null) {
        break missingId;
      }

      id = R.id.tv_next;
      Button tvNext = rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new ActivityBeforePaymentBinding((ConstraintLayout) rootView, back, dayleft, dayleft1,
          inRollSection, lesson, lessonTutorial, packagse, progressBar3, progressBar5, tvNext);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
