/*
 * Binds the views of the content_comment_quiz layout. It looks up the same five IDs, in the same
 * order and with the same view types, as the content_comment binding: a circular image, a
 * RecyclerView, a ShowMoreTextView, a progress bar and the tittle text. Code can go through
 * inflate, which builds the layout and then calls bind, or call bind directly. Either way, a
 * missing view ends the search with an exception that names it.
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

public final class ContentCommentQuizBinding implements ViewBinding {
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

  private ContentCommentQuizBinding(@NonNull NestedScrollView rootView,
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
  public static ContentCommentQuizBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentCommentQuizBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached, with the parent used only to shape its layout params.
    // Attaching then happens through addView, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.content_comment_quiz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentCommentQuizBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup break straight to the throw while id keeps the
    // failing ID. If progressBar3 is absent, the first three lookups succeed and the exception
    // names progressBar3.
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

      return new ContentCommentQuizBinding((NestedScrollView) rootView, circleImage, commentList,
          contents, progressBar3, tittle);
    }
    // The numeric ID is turned back into its resource name, so the error message names the view in
    // the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
