/*
 * Wraps the course_layout4 layout. The inflate overloads build the view tree and hand its root to
 * bind, which finds image, intro, lock, noOfChapter, noOfLesson and tittle by id and stores them,
 * with the root, in final fields. Its lookups match the course_layout1 binding's plus noOfLesson,
 * so callers reach each view through a field rather than through findViewById.
 */
package com.tortator.essence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortator.essence.R;

public final class CourseLayout4Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView intro;

  @NonNull
  public final ImageView lock;

  @NonNull
  public final Button noOfChapter;

  @NonNull
  public final Button noOfLesson;

  @NonNull
  public final TextView tittle;

  private CourseLayout4Binding(@NonNull LinearLayout rootView, @NonNull ImageView image,
      @NonNull TextView intro, @NonNull ImageView lock, @NonNull Button noOfChapter,
      @NonNull Button noOfLesson, @NonNull TextView tittle) {
    this.rootView = rootView;
    this.image = image;
    this.intro = intro;
    this.lock = lock;
    this.noOfChapter = noOfChapter;
    this.noOfLesson = noOfLesson;
    this.tittle = tittle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseLayout4Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so layout_ attributes on the layout's root yield no LayoutParams;
    // the caller attaches the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseLayout4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies LayoutParams only. Inflating with attach set would return the parent instead
    // of the layout root that bind expects, so attaching happens through addView.
    View root = inflater.inflate(R.layout.course_layout4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseLayout4Binding bind(@NonNull View rootView) {
    // id holds the lookup in progress so a missing view can be named in the error.
    int id;
    // findViewById searches rootView and all its descendants. Example: if only noOfLesson is
    // missing, four lookups succeed, the fifth breaks with id equal to R.id.noOfLesson, and tittle
    // is never searched.
    missingId: {
      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.intro;
      TextView intro = rootView.findViewById(id);
      if (intro == null) {
        break missingId;
      }

      id = R.id.lock;
      ImageView lock = rootView.findViewById(id);
      if (lock == null) {
        break missingId;
      }

      id = R.id.noOfChapter;
      Button noOfChapter = rootView.findViewById(id);
      if (noOfChapter == null) {
        break missingId;
      }

      id = R.id.noOfLesson;
      Button noOfLesson = rootView.findViewById(id);
      if (noOfLesson == null) {
        break missingId;
      }

      id = R.id.tittle;
      TextView tittle = rootView.findViewById(id);
      if (tittle == null) {
        break missingId;
      }

      // Reached only when all six lookups return non-null; the cast requires the root to be a
      // LinearLayout.
      return new CourseLayout4Binding((LinearLayout) rootView, image, intro, lock, noOfChapter,
          noOfLesson, tittle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
