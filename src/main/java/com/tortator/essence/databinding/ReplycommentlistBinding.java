/*
 * Binds the replycommentlist layout, a LinearLayout row whose children are a CircleImageView, a
 * ShowMoreTextView, plain TextViews, an ImageView and a Button. The two inflate overloads build
 * the hierarchy and pass its root to bind, which checks seven ids in a fixed order and either
 * constructs the binding or throws for the first id not found.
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

import com.tortator.essence.R;
import com.skyhope.showmoretextview.ShowMoreTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ReplycommentlistBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView circleImageNav;

  @NonNull
  public final ShowMoreTextView content;

  @NonNull
  public final TextView like;

  @NonNull
  public final Button likeCount;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView preview;

  @NonNull
  public final TextView time;

  /**
   * Only bind calls this, after each lookup returned non-null, so the final fields are never null.
   */
  private ReplycommentlistBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView circleImageNav, @NonNull ShowMoreTextView content,
      @NonNull TextView like, @NonNull Button likeCount, @NonNull TextView name,
      @NonNull ImageView preview, @NonNull TextView time) {
    this.rootView = rootView;
    this.circleImageNav = circleImageNav;
    this.content = content;
    this.like = like;
    this.likeCount = likeCount;
    this.name = name;
    this.preview = preview;
    this.time = time;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReplycommentlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReplycommentlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the row itself, not parent; that keeps the
    // LinearLayout cast in bind valid when a parent is given.
    View root = inflater.inflate(R.layout.replycommentlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReplycommentlistBinding bind(@NonNull View rootView) {
    int id;
    // Each miss breaks out with id left at that view, so the message names only the first absent
    // one, as com.tortator.essence:id/likeCount.
    missingId: {
      id = R.id.circleImageNav;
      // findViewById is generic, so the declared type chooses the cast; a view with this id but
      // another class throws ClassCastException rather than taking the missing path.
      CircleImageView circleImageNav = rootView.findViewById(id);
      if (circleImageNav == null) {
        break missingId;
      }

      id = R.id.content;
      ShowMoreTextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.like;
      TextView like = rootView.findViewById(id);
      if (like == null) {
        break missingId;
      }

      id = R.id.likeCount;
      Button likeCount = rootView.findViewById(id);
      if (likeCount == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.preview;
      ImageView preview = rootView.findViewById(id);
      if (preview == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      // Reached only after all seven children were found; a root that is not a LinearLayout throws
      // ClassCastException at this cast.
      return new ReplycommentlistBinding((LinearLayout) rootView, circleImageNav, content, like,
          likeCount, name, preview, time);
    }
    // getResourceName turns the int id into the package:type/entry form shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
