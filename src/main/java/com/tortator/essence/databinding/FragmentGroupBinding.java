/*
 * Holds typed references to the thirty-three views that a fragment_group layout must contain, so
 * callers use fields instead of searching the view tree themselves. The inflate methods build the
 * layout and pass its root to bind. bind can also be called directly on a tree already built from
 * that layout. bind looks up every view by resource ID and either returns a fully filled instance
 * or throws, naming the first ID it could not find. All fields are final, so an instance keeps the
 * same view objects for its whole life and never looks them up again.
 */
package com.tortator.essence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.tortator.essence.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.skyhope.showmoretextview.ShowMoreTextView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The class is final and its constructor is private, so inflate and bind are the only ways to get
 * an instance, and both go through the null checks in bind.
 */
public final class FragmentGroupBinding implements ViewBinding {
  /**
   * This is the root of the layout, kept private and exposed through getRoot. bind casts the root
   * it is given to LinearLayout, so the layout's outermost element has to be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bigBossText;

  @NonNull
  public final RecyclerView bigboss;

  @NonNull
  public final Button bossButton;

  @NonNull
  public final LinearLayout bossSection;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final LinearLayout carview;

  @NonNull
  public final CircleImageView circleImage;

  @NonNull
  public final CircleImageView circleImageNav;

  @NonNull
  public final CircleImageView circleImageNav1;

  @NonNull
  public final Button comment;

  @NonNull
  public final RecyclerView content;

  @NonNull
  public final ShowMoreTextView contentPin;

  @NonNull
  public final TextView count;

  @NonNull
  public final FrameLayout frames;

  @NonNull
  public final LinearLayout groupSection;

  @NonNull
  public final ImageView image;

  @NonNull
  public final FrameLayout imageContainer;

  @NonNull
  public final TextView instituteName;

  @NonNull
  public final ImageView isVideo;

  @NonNull
  public final Button like;

  @NonNull
  public final TextView menu;

  @NonNull
  public final TextView myPosition;

  @NonNull
  public final TextView nameB;

  @NonNull
  public final TextView position;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView score;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final Button socialButton;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView tittle;

  @NonNull
  public final LinearLayout toppost;

  /**
   * The constructor only stores references. Every argument was already checked for null in bind
   * before this runs.
   */
  private FragmentGroupBinding(@NonNull LinearLayout rootView, @NonNull TextView bigBossText,
      @NonNull RecyclerView bigboss, @NonNull Button bossButton, @NonNull LinearLayout bossSection,
      @NonNull CardView cardView, @NonNull LinearLayout carview, @NonNull CircleImageView circleImage,
      @NonNull CircleImageView circleImageNav, @NonNull CircleImageView circleImageNav1,
      @NonNull Button comment, @NonNull RecyclerView content, @NonNull ShowMoreTextView contentPin,
      @NonNull TextView count, @NonNull FrameLayout frames, @NonNull LinearLayout groupSection,
      @NonNull ImageView image, @NonNull FrameLayout imageContainer, @NonNull TextView instituteName,
      @NonNull ImageView isVideo, @NonNull Button like, @NonNull TextView menu,
      @NonNull TextView myPosition, @NonNull TextView nameB, @NonNull TextView position,
      @NonNull ProgressBar progressBar, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull TextView score, @NonNull NestedScrollView scroll,
      @NonNull ShimmerFrameLayout shimmerViewContainer, @NonNull Button socialButton,
      @NonNull TextView time, @NonNull TextView tittle, @NonNull LinearLayout toppost) {
    this.rootView = rootView;
    this.bigBossText = bigBossText;
    this.bigboss = bigboss;
    this.bossButton = bossButton;
    this.bossSection = bossSection;
    this.cardView = cardView;
    this.carview = carview;
    this.circleImage = circleImage;
    this.circleImageNav = circleImageNav;
    this.circleImageNav1 = circleImageNav1;
    this.comment = comment;
    this.content = content;
    this.contentPin = contentPin;
    this.count = count;
    this.frames = frames;
    this.groupSection = groupSection;
    this.image = image;
    this.imageContainer = imageContainer;
    this.instituteName = instituteName;
    this.isVideo = isVideo;
    this.like = like;
    this.menu = menu;
    this.myPosition = myPosition;
    this.nameB = nameB;
    this.position = position;
    this.progressBar = progressBar;
    this.refreshLayout = refreshLayout;
    this.score = score;
    this.scroll = scroll;
    this.shimmerViewContainer = shimmerViewContainer;
    this.socialButton = socialButton;
    this.time = time;
    this.tittle = tittle;
    this.toppost = toppost;
  }

  /**
   * Returns the same root object that was passed to bind, typed as LinearLayout rather than plain
   * View.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to build LayoutParams from, so the root's own layout_
   * attributes are dropped. The returned root is not attached anywhere until the caller adds it.
   */
  @NonNull
  public static FragmentGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Pass attachToParent as true only with a non-null parent. The parent is dereferenced to add the
   * root, so null combined with true throws NullPointerException.
   */
  @NonNull
  public static FragmentGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here and attaching is done by hand below. Passing parent still
    // lets the inflater build LayoutParams that suit it. Returning the layout's own root rather
    // than the parent is what bind needs to find the views.
    View root = inflater.inflate(R.layout.fragment_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so a missing ID throws only after the root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Works on any view tree built from this layout, for example one a fragment has already
   * inflated. rootView must itself be a LinearLayout and must contain each ID below somewhere in
   * its subtree.
   */
  @NonNull
  public static FragmentGroupBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // The labelled block lets any failed lookup jump past the constructor call straight to the
    // error path. id still names the failing view because it is assigned before each lookup.
    missingId: {
      id = R.id.bigBossText;
      // findViewById searches rootView and all its descendants. The result is cast to the declared
      // type on assignment, so a view with the right ID but an unrelated class throws
      // ClassCastException instead of being reported as missing.
      TextView bigBossText = rootView.findViewById(id);
      if (bigBossText == null) {
        break missingId;
      }

      id = R.id.bigboss;
      RecyclerView bigboss = rootView.findViewById(id);
      if (bigboss == null) {
        break missingId;
      }

      id = R.id.bossButton;
      Button bossButton = rootView.findViewById(id);
      if (bossButton == null) {
        break missingId;
      }

      id = R.id.bossSection;
      LinearLayout bossSection = rootView.findViewById(id);
      if (bossSection == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.carview;
      LinearLayout carview = rootView.findViewById(id);
      if (carview == null) {
        break missingId;
      }

      // Resource IDs keep the layout's underscore names while the local and the field use
      // camelCase, so circle_image becomes circleImage. Renaming the ID in the layout means
      // changing R.id.circle_image here.
      id = R.id.circle_image;
      CircleImageView circleImage = rootView.findViewById(id);
      if (circleImage == null) {
        break missingId;
      }

      id = R.id.circle_image_nav;
      CircleImageView circleImageNav = rootView.findViewById(id);
      if (circleImageNav == null) {
        break missingId;
      }

      id = R.id.circle_image_nav1;
      CircleImageView circleImageNav1 = rootView.findViewById(id);
      if (circleImageNav1 == null) {
        break missingId;
      }

      id = R.id.comment;
      Button comment = rootView.findViewById(id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.content;
      RecyclerView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.content_pin;
      ShowMoreTextView contentPin = rootView.findViewById(id);
      if (contentPin == null) {
        break missingId;
      }

      id = R.id.count;
      TextView count = rootView.findViewById(id);
      if (count == null) {
        break missingId;
      }

      id = R.id.frames;
      FrameLayout frames = rootView.findViewById(id);
      if (frames == null) {
        break missingId;
      }

      id = R.id.groupSection;
      LinearLayout groupSection = rootView.findViewById(id);
      if (groupSection == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.imageContainer;
      FrameLayout imageContainer = rootView.findViewById(id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.institute_name;
      TextView instituteName = rootView.findViewById(id);
      if (instituteName == null) {
        break missingId;
      }

      id = R.id.isVideo;
      ImageView isVideo = rootView.findViewById(id);
      if (isVideo == null) {
        break missingId;
      }

      id = R.id.like;
      Button like = rootView.findViewById(id);
      if (like == null) {
        break missingId;
      }

      id = R.id.menu;
      TextView menu = rootView.findViewById(id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.myPosition;
      TextView myPosition = rootView.findViewById(id);
      if (myPosition == null) {
        break missingId;
      }

      id = R.id.nameB;
      TextView nameB = rootView.findViewById(id);
      if (nameB == null) {
        break missingId;
      }

      id = R.id.position;
      TextView position = rootView.findViewById(id);
      if (position == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.score;
      TextView score = rootView.findViewById(id);
      if (score == null) {
        break missingId;
      }

      id = R.id.scroll;
      NestedScrollView scroll = rootView.findViewById(id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.shimmer_view_container;
      ShimmerFrameLayout shimmerViewContainer = rootView.findViewById(id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      id = R.id.socialButton;
      Button socialButton = rootView.findViewById(id);
      if (socialButton == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.tittle;
      TextView tittle = rootView.findViewById(id);
      if (tittle == null) {
        break missingId;
      }

      // This is the last required lookup. Reaching the return below means all thirty-three views
      // were found.
      id = R.id.toppost;
      LinearLayout toppost = rootView.findViewById(id);
      if (toppost == null) {
        break missingId;
      }

      // The root is cast only now. If the layout's outermost element is not a LinearLayout, this
      // throws ClassCastException even though every child lookup succeeded.
      return new FragmentGroupBinding((LinearLayout) rootView, bigBossText, bigboss, bossButton,
          bossSection, cardView, carview, circleImage, circleImageNav, circleImageNav1, comment,
          content, contentPin, count, frames, groupSection, image, imageContainer, instituteName,
          isVideo, like, menu, myPosition, nameB, position, progressBar, refreshLayout, score,
          scroll, shimmerViewContainer, socialButton, time, tittle, toppost);
    }
    // getResourceName gives the full package:type/entry name. For example, if bigboss is absent,
    // id was last set to R.id.bigboss, so the message ends in :id/bigboss after the package name.
    // An ID unknown to these resources would throw Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Code that catches this failure by type must catch NullPointerException, and the message
    // carries the resource name from the line above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
