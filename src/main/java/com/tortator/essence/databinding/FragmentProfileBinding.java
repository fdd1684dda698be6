/*
 * Inflates the fragment_profile layout, or wraps a tree that already exists, and binds its twenty
 * id-bearing views, including two RecyclerViews, two ProgressBars and a SwipeRefreshLayout, to
 * typed final fields under a ConstraintLayout root. Both inflate overloads create the tree and
 * then call bind. bind searches the tree once per view, in declaration order, and passes the
 * results to the private constructor. When a lookup returns null, bind stops at that view and
 * throws a NullPointerException that names its id, so partial bindings never escape.
 */
package com.tortator.essence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.tortator.essence.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentProfileBinding implements ViewBinding {
  /**
   * Root of the tree; bind casts the supplied view to ConstraintLayout, so passing a tree with any
   * other root type throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView circleImageNav;

  @NonNull
  public final TextView edit;

  @NonNull
  public final TextView editprofile;

  @NonNull
  public final RecyclerView enrollLesson;

  /**
   * Field name and layout id differ in form: the lookup in bind uses R.id.get_certificate, so
   * renaming the id in the layout means changing that lookup too.
   */
  @NonNull
  public final TextView getCertificate;

  @NonNull
  public final LinearLayout inroolSection;

  @NonNull
  public final TextView leftdays1;

  @NonNull
  public final TextView level;

  @NonNull
  public final TextView locationText;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView packagse;

  @NonNull
  public final TextView payment;

  @NonNull
  public final TextView performance;

  @NonNull
  public final LinearLayout postSection;

  @NonNull
  public final RecyclerView posts;

  @NonNull
  public final ProgressBar progressBar3;

  @NonNull
  public final ProgressBar progressBar4;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView resetLevel;

  @NonNull
  public final TextView score;

  private FragmentProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView circleImageNav, @NonNull TextView edit, @NonNull TextView editprofile,
      @NonNull RecyclerView enrollLesson, @NonNull TextView getCertificate,
      @NonNull LinearLayout inroolSection, @NonNull TextView leftdays1, @NonNull TextView level,
      @NonNull TextView locationText, @NonNull TextView name, @NonNull TextView packagse,
      @NonNull TextView payment, @NonNull TextView performance, @NonNull LinearLayout postSection,
      @NonNull RecyclerView posts, @NonNull ProgressBar progressBar3,
      @NonNull ProgressBar progressBar4, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull TextView resetLevel, @NonNull TextView score) {
    this.rootView = rootView;
    this.circleImageNav = circleImageNav;
    this.edit = edit;
    this.editprofile = editprofile;
    this.enrollLesson = enrollLesson;
    this.getCertificate = getCertificate;
    this.inroolSection = inroolSection;
    this.leftdays1 = leftdays1;
    this.level = level;
    this.locationText = locationText;
    this.name = name;
    this.packagse = packagse;
    this.payment = payment;
    this.performance = performance;
    this.postSection = postSection;
    this.posts = posts;
    this.progressBar3 = progressBar3;
    this.progressBar4 = progressBar4;
    this.refreshLayout = refreshLayout;
    this.resetLevel = resetLevel;
    this.score = score;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes yield no LayoutParams until it is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent only shapes LayoutParams, and the explicit addView
    // that follows assumes parent is non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and reports the id last looked up.
    int id;
    // findViewById searches only rootView and its descendants, so ids such as name and
    // circleImageNav, which other layouts also use, resolve to the views inside this tree. With
    // twenty checks in sequence, a tree missing both level and score reports level, because the
    // break happens at the first null.
    missingId: {
      id = R.id.circleImageNav;
      CircleImageView circleImageNav = rootView.findViewById(id);
      if (circleImageNav == null) {
        break missingId;
      }

      id = R.id.edit;
      TextView edit = rootView.findViewById(id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.editprofile;
      TextView editprofile = rootView.findViewById(id);
      if (editprofile == null) {
        break missingId;
      }

      id = R.id.enrollLesson;
      RecyclerView enrollLesson = rootView.findViewById(id);
      if (enrollLesson == null) {
        break missingId;
      }

      id = R.id.get_certificate;
      TextView getCertificate = rootView.findViewById(id);
      if (getCertificate == null) {
        break missingId;
      }

      id = R.id.inroolSection;
      LinearLayout inroolSection = rootView.findViewById(id);
      if (inroolSection == null) {
        break missingId;
      }

      id = R.id.leftdays1;
      TextView leftdays1 = rootView.findViewById(id);
      if (leftdays1 == null) {
        break missingId;
      }

      id = R.id.level;
      TextView level = rootView.findViewById(id);
      if (level == null) {
        break missingId;
      }

      id = R.id.locationText;
      TextView locationText = rootView.findViewById(id);
      if (locationText == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.packagse;
      TextView packagse = rootView.findViewById(id);
      if (packagse == null) {
        break missingId;
      }

      id = R.id.payment;
      TextView payment = rootView.findViewById(id);
      if (payment == null) {
        break missingId;
      }

      id = R.id.performance;
      TextView performance = rootView.findViewById(id);
      if (performance == null) {
        break missingId;
      }

      id = R.id.postSection;
      LinearLayout postSection = rootView.findViewById(id);
      if (postSection == null) {
        break missingId;
      }

      id = R.id.posts;
      RecyclerView posts = rootView.findViewById(id);
      if (posts == null) {
        break missingId;
      }

      id = R.id.progressBar3;
      ProgressBar progressBar3 = rootView.findViewById(id);
      if (progressBar3 == null) {
        break missingId;
      }

      id = R.id.progressBar4;
      ProgressBar progressBar4 = rootView.findViewById(id);
      if (progressBar4 == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.resetLevel;
      TextView resetLevel = rootView.findViewById(id);
      if (resetLevel == null) {
        break missingId;
      }

      id = R.id.score;
      TextView score = rootView.findViewById(id);
      if (score == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned views; argument order must match the
      // constructor's parameter order, since several adjacent parameters are TextViews and a swap
      // would still compile.
      return new FragmentProfileBinding((ConstraintLayout) rootView, circleImageNav, edit,
          editprofile, enrollLesson, getCertificate, inroolSection, leftdays1, level, locationText,
          name, packagse, payment, performance, postSection, posts, progressBar3, progressBar4,
          refreshLayout, resetLevel, score);
    }
    // The int id is turned into a readable name such as package:id/score for the exception text;
    // if the id has no resource, getResourceName throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
