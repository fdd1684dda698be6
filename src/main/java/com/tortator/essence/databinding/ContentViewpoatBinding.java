/*
 * Gives typed access to the views of the content_viewpoat layout, whose root is a
 * NestedScrollView. It binds the same five IDs as the content_comment binding: a circular image, a
 * RecyclerView, a ShowMoreTextView, a progress bar and the tittle text. inflate builds the layout
 * and hands the root to bind. bind returns an instance only when all five are found, and otherwise
 * throws with the missing view's name.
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

public final class ContentViewpoatBinding implements ViewBinding {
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

  private ContentViewpoatBinding(@NonNull NestedScrollView rootView,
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
  public static ContentViewpoatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentViewpoatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater. The branch below attaches it, and it needs a
    // non-null parent once attachToParent is true.
    View root = inflater.inflate(R.layout.content_viewpoat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentViewpoatBinding bind(@NonNull View rootView) {
    int id;
    // Every null result breaks out to the throw with id still on the ID that failed. A layout
    // without tittle passes the first four lookups and reports tittle.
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

      return new ContentViewpoatBinding((NestedScrollView) rootView, circleImage, commentList,
          contents, progressBar3, tittle);
    }
    // The ID is resolved back to its resource name, so the message tells which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
