/*
 * Gives typed access to the views of the commentlist layout, whose root is a LinearLayout. The
 * inflate overloads build that layout and hand its root to bind, or a caller can run bind on a
 * view that already holds it. bind looks up eleven child views by ID in a fixed order and stops at
 * the first one it cannot find, throwing with that view's resource name. Only when all eleven
 * lookups succeed does it reach the private constructor, so each public field of a returned
 * instance refers to a found view.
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
import com.skyhope.showmoretextview.ShowMoreTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class CommentlistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView circleImageNav;

  @NonNull
  public final ShowMoreTextView content;

  @NonNull
  public final TextView delete;

  @NonNull
  public final TextView edit;

  @NonNull
  public final TextView like;

  @NonNull
  public final Button likeCount;

  @NonNull
  public final TextView more;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView preview;

  @NonNull
  public final TextView reply;

  @NonNull
  public final TextView time;

  private CommentlistBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView circleImageNav,
      @NonNull ShowMoreTextView content, @NonNull TextView delete, @NonNull TextView edit,
      @NonNull TextView like, @NonNull Button likeCount, @NonNull TextView more,
      @NonNull TextView name, @NonNull ImageView preview, @NonNull TextView reply,
      @NonNull TextView time) {
    this.rootView = rootView;
    this.circleImageNav = circleImageNav;
    this.content = content;
    this.delete = delete;
    this.edit = edit;
    this.like = like;
    this.likeCount = likeCount;
    this.more = more;
    this.name = name;
    this.preview = preview;
    this.reply = reply;
    this.time = time;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so the root gets layout params that suit it, and the
    // inflater is told not to attach; the branch below adds the view instead. Passing
    // attachToParent as true with a null parent makes parent.addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.commentlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentlistBinding bind(@NonNull View rootView) {
    int id;
    // Each break jumps past the return to the throw below. Example: if the layout lacks R.id.like,
    // the lookups for circleImageNav, content, delete and edit succeed, id is then set to
    // R.id.like, findViewById returns null and the break skips the last six lookups.
    missingId: {
      id = R.id.circleImageNav;
      // findViewById searches rootView and its descendants and yields null when no view has the
      // ID; assigning into a typed local casts the result, so a view of the wrong class under this
      // ID throws ClassCastException instead.
      CircleImageView circleImageNav = rootView.findViewById(id);
      if (circleImageNav == null) {
        break missingId;
      }

      id = R.id.content;
      ShowMoreTextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.delete;
      TextView delete = rootView.findViewById(id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.edit;
      TextView edit = rootView.findViewById(id);
      if (edit == null) {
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

      id = R.id.more;
      TextView more = rootView.findViewById(id);
      if (more == null) {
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

      id = R.id.reply;
      TextView reply = rootView.findViewById(id);
      if (reply == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      return new CommentlistBinding((LinearLayout) rootView, circleImageNav, content, delete, edit,
          like, likeCount, more, name, preview, reply, time);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message names
    // the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
