/*
 * Gives typed access to the views of the content_comment layout, whose root is a NestedScrollView.
 * It holds a circular image, a RecyclerView, a ShowMoreTextView, a progress bar and the tittle
 * text. inflate builds the layout and passes the root to bind. bind finds the five views by ID in
 * a fixed order, and the first one that is missing ends the search with an exception that names
 * it.
 */
package com.tortator.essence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortator.essence.R;
import com.skyhope.showmoretextview.ShowMoreTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ContentCommentBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CircleImageView circleImage;

  @NonNull
  public final RecyclerView commentList;

  @NonNull
  public final ShowMoreTextView contents;

  @NonNull
  public final ProgressBar progressBar3;

  @NonNull
  public final TextView tittle;

  private ContentCommentBinding(@NonNull NestedScrollView rootView,
      @NonNull CircleImageView circleImage, @NonNull RecyclerView commentList,
      @NonNull ShowMoreTextView contents, @NonNull ProgressBar progressBar3,
      @NonNull TextView tittle) {
    this.rootView = rootView;
    this.circleImage = circleImage;
    this.commentList = commentList;
    this.contents = contents;
    this.progressBar3 = progressBar3;
    this.tittle = tittle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the branch below, so the parent only shapes the root's layout params. A
    // true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.content_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentCommentBinding bind(@NonNull View rootView) {
    int id;
    // After a break, id still holds the ID whose lookup returned null. For example, a layout
    // without comment_list passes the circle_image check and then breaks with id set to
    // R.id.comment_list.
    missingId: {
      id = R.id.circle_image;
      CircleImageView circleImage = rootView.findViewById(id);
      if (circleImage == null) {
        break missingId;
      }

      id = R.id.comment_list;
      RecyclerView commentList = rootView.findViewById(id);
      if (commentList == null) {
        break missingId;
      }

      id = R.id.contents;
      ShowMoreTextView contents = rootView.findViewById(id);
      if (contents == null) {
        break missingId;
      }

      id = R.id.progressBar3;
      ProgressBar progressBar3 = rootView.findViewById(id);
      if (progressBar3 == null) {
        break missingId;
      }

      id = R.id.tittle;
      TextView tittle = rootView.findViewById(id);
      if (tittle == null) {
        break missingId;
      }

      // This line is reached only after every lookup has passed. The cast throws
      // ClassCastException if the layout's root is not a NestedScrollView.
      return new ContentCommentBinding((NestedScrollView) rootView, circleImage, commentList,
          contents, progressBar3, tittle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
