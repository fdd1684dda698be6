/*
 * Binds the lessionlist layout: the root LinearLayout plus seven views, kept in final public
 * fields. These are an ImageView, a LinearLayout, four TextViews and a ProgressBar. The inflate
 * overloads create the tree and defer to bind, which resolves every field by id in declaration
 * order before building the object. If any id is absent under the root, bind throws a
 * NullPointerException carrying its resource name and returns no binding.
 */
package com.tortator.essence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortator.essence.R;

public final class LessionlistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView background;

  @NonNull
  public final LinearLayout backgroundLiniar;

  @NonNull
  public final TextView completeText;

  @NonNull
  public final TextView instractor;

  @NonNull
  public final TextView lessonNumber;

  @NonNull
  public final TextView lessonTitle;

  @NonNull
  public final ProgressBar progressBar2;

  /**
   * Private, so callers obtain instances only via inflate or bind once every lookup has succeeded.
   */
  private LessionlistBinding(@NonNull LinearLayout rootView, @NonNull ImageView background,
      @NonNull LinearLayout backgroundLiniar, @NonNull TextView completeText,
      @NonNull TextView instractor, @NonNull TextView lessonNumber, @NonNull TextView lessonTitle,
      @NonNull ProgressBar progressBar2) {
    this.rootView = rootView;
    this.background = background;
    this.backgroundLiniar = backgroundLiniar;
    this.completeText = completeText;
    this.instractor = instractor;
    this.lessonNumber = lessonNumber;
    this.lessonTitle = lessonTitle;
    this.progressBar2 = progressBar2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LessionlistBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attachToParent false; the root comes
    // back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LessionlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the layout root as the result. When a parent is
    // given, it is used only to create layout parameters.
    View root = inflater.inflate(R.layout.lessionlist, parent, false);
    // If this is true and parent is null, addView throws, so attaching requires a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LessionlistBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its id before searching. A break therefore reports the first missing view
    // in this order: background, backgroundLiniar, completeText, and so on down to progressBar2.
    missingId: {
      id = R.id.background;
      ImageView background = rootView.findViewById(id);
      if (background == null) {
        break missingId;
      }

      id = R.id.backgroundLiniar;
      LinearLayout backgroundLiniar = rootView.findViewById(id);
      if (backgroundLiniar == null) {
        break missingId;
      }

      id = R.id.completeText;
      TextView completeText = rootView.findViewById(id);
      if (completeText == null) {
        break missingId;
      }

      id = R.id.instractor;
      TextView instractor = rootView.findViewById(id);
      if (instractor == null) {
        break missingId;
      }

      id = R.id.lessonNumber;
      TextView lessonNumber = rootView.findViewById(id);
      if (lessonNumber == null) {
        break missingId;
      }

      id = R.id.lessonTitle;
      TextView lessonTitle = rootView.findViewById(id);
      if (lessonTitle == null) {
        break missingId;
      }

      id = R.id.progressBar2;
      ProgressBar progressBar2 = rootView.findViewById(id);
      if (progressBar2 == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a tree with a different root type throws
      // ClassCastException.
      return new LessionlistBinding((LinearLayout) rootView, background, backgroundLiniar,
          completeText, instractor, lessonNumber, lessonTitle, progressBar2);
    }
    // Reached only via a break; id still holds the value that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
