/*
 * Wraps the layout_table_ans view tree in one object whose final fields hold 24 views, so callers
 * can reach them without repeated lookups. Both inflate methods build the tree and hand its root
 * to bind. bind is the single place that finds each view by id, checks it exists and calls the
 * private constructor. It stops at the first absent id and throws a NullPointerException naming
 * that id's resource, so either every field is set or no object is made. getRoot returns the
 * LinearLayout at the top of the tree, which the caller places in a window or container.
 */
package com.tortator.essence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tortator.essence.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutTableAnsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout ans;

  @NonNull
  public final TextView ansS;

  @NonNull
  public final LinearLayout cAns;

  @NonNull
  public final TextView cAns1;

  @NonNull
  public final TextView cAns2;

  @NonNull
  public final TextView cAns3;

  @NonNull
  public final CircleImageView circleImageNav;

  @NonNull
  public final TextView correctAnsS;

  @NonNull
  public final ImageView down;

  @NonNull
  public final ConstraintLayout expandableLayout;

  @NonNull
  public final TextView feedbackS;

  @NonNull
  public final TextView feedbackTime;

  @NonNull
  public final TextView insName;

  @NonNull
  public final TextView insNameS;

  @NonNull
  public final TextView qNumber;

  @NonNull
  public final TextView qtittle;

  @NonNull
  public final TextView sAns1;

  @NonNull
  public final TextView sAns2;

  @NonNull
  public final TextView sAns3;

  @NonNull
  public final TextView score;

  @NonNull
  public final TextView tittle;

  @NonNull
  public final LinearLayout tittleLayout;

  @NonNull
  public final TextView tittleShow;

  @NonNull
  public final ImageView up;

  /**
   * Private so instances come only from bind, after all 24 lookups have succeeded; it stores the
   * references without further checks.
   */
  private LayoutTableAnsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout ans,
      @NonNull TextView ansS, @NonNull LinearLayout cAns, @NonNull TextView cAns1,
      @NonNull TextView cAns2, @NonNull TextView cAns3, @NonNull CircleImageView circleImageNav,
      @NonNull TextView correctAnsS, @NonNull ImageView down,
      @NonNull ConstraintLayout expandableLayout, @NonNull TextView feedbackS,
      @NonNull TextView feedbackTime, @NonNull TextView insName, @NonNull TextView insNameS,
      @NonNull TextView qNumber, @NonNull TextView qtittle, @NonNull TextView sAns1,
      @NonNull TextView sAns2, @NonNull TextView sAns3, @NonNull TextView score,
      @NonNull TextView tittle, @NonNull LinearLayout tittleLayout, @NonNull TextView tittleShow,
      @NonNull ImageView up) {
    this.rootView = rootView;
    this.ans = ans;
    this.ansS = ansS;
    this.cAns = cAns;
    this.cAns1 = cAns1;
    this.cAns2 = cAns2;
    this.cAns3 = cAns3;
    this.circleImageNav = circleImageNav;
    this.correctAnsS = correctAnsS;
    this.down = down;
    this.expandableLayout = expandableLayout;
    this.feedbackS = feedbackS;
    this.feedbackTime = feedbackTime;
    this.insName = insName;
    this.insNameS = insNameS;
    this.qNumber = qNumber;
    this.qtittle = qtittle;
    this.sAns1 = sAns1;
    this.sAns2 = sAns2;
    this.sAns3 = sAns3;
    this.score = score;
    this.tittle = tittle;
    this.tittleLayout = tittleLayout;
    this.tittleShow = tittleShow;
    this.up = up;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTableAnsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root gets no layout parameters from a container
    // and the caller must add getRoot() somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTableAnsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned View is the layout root and not the
    // parent. Passing parent still lets the inflater build layout parameters suited to it.
    View root = inflater.inflate(R.layout.layout_table_ans, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTableAnsBinding bind(@NonNull View rootView) {
    // Holds the id being looked up. Each step sets it before findViewById, so after a break it
    // names the first view that was not found.
    int id;
    // Breaking out of this labelled block skips the constructor and falls through to the throw
    // below. Lookups run in field order, so if both c_ans2 and score are absent, the error names
    // c_ans2.
    missingId: {
      id = R.id.ans;
      LinearLayout ans = rootView.findViewById(id);
      if (ans == null) {
        break missingId;
      }

      id = R.id.ansS;
      TextView ansS = rootView.findViewById(id);
      if (ansS == null) {
        break missingId;
      }

      id = R.id.c_ans;
      LinearLayout cAns = rootView.findViewById(id);
      if (cAns == null) {
        break missingId;
      }

      id = R.id.c_ans1;
      TextView cAns1 = rootView.findViewById(id);
      if (cAns1 == null) {
        break missingId;
      }

      id = R.id.c_ans2;
      TextView cAns2 = rootView.findViewById(id);
      if (cAns2 == null) {
        break missingId;
      }

      id = R.id.c_ans3;
      TextView cAns3 = rootView.findViewById(id);
      if (cAns3 == null) {
        break missingId;
      }

      id = R.id.circleImageNav;
      CircleImageView circleImageNav = rootView.findViewById(id);
      if (circleImageNav == null) {
        break missingId;
      }

      id = R.id.correctAnsS;
      TextView correctAnsS = rootView.findViewById(id);
      if (correctAnsS == null) {
        break missingId;
      }

      id = R.id.down;
      ImageView down = rootView.findViewById(id);
      if (down == null) {
        break missingId;
      }

      id = R.id.expandableLayout;
      ConstraintLayout expandableLayout = rootView.findViewById(id);
      if (expandableLayout == null) {
        break missingId;
      }

      id = R.id.feedbackS;
      TextView feedbackS = rootView.findViewById(id);
      if (feedbackS == null) {
        break missingId;
      }

      id = R.id.feedbackTime;
      TextView feedbackTime = rootView.findViewById(id);
      if (feedbackTime == null) {
        break missingId;
      }

      id = R.id.ins_name;
      TextView insName = rootView.findViewById(id);
      if (insName == null) {
        break missingId;
      }

      id = R.id.ins_nameS;
      TextView insNameS = rootView.findViewById(id);
      if (insNameS == null) {
        break missingId;
      }

      id = R.id.q_number;
      TextView qNumber = rootView.findViewById(id);
      if (qNumber == null) {
        break missingId;
      }

      id = R.id.qtittle;
      TextView qtittle = rootView.findViewById(id);
      if (qtittle == null) {
        break missingId;
      }

      id = R.id.s_ans1;
      TextView sAns1 = rootView.findViewById(id);
      if (sAns1 == null) {
        break missingId;
      }

      id = R.id.s_ans2;
      TextView sAns2 = rootView.findViewById(id);
      if (sAns2 == null) {
        break missingId;
      }

      id = R.id.s_ans3;
      TextView sAns3 = rootView.findViewById(id);
      if (sAns3 == null) {
        break missingId;
      }

      id = R.id.score;
      TextView score = rootView.findViewById(id);
      if (score == null) {
        break missingId;
      }

      id = R.id.tittle;
      TextView tittle = rootView.findViewById(id);
      if (tittle == null) {
        break missingId;
      }

      id = R.id.tittleLayout;
      LinearLayout tittleLayout = rootView.findViewById(id);
      if (tittleLayout == null) {
        break missingId;
      }

      id = R.id.tittleShow;
      TextView tittleShow = rootView.findViewById(id);
      if (tittleShow == null) {
        break missingId;
      }

      id = R.id.up;
      ImageView up = rootView.findViewById(id);
      if (up == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a LinearLayout, even when every
      // id was found.
      return new LayoutTableAnsBinding((LinearLayout) rootView, ans, ansS, cAns, cAns1, cAns2,
          cAns3, circleImageNav, correctAnsS, down, expandableLayout, feedbackS, feedbackTime,
          insName, insNameS, qNumber, qtittle, sAns1, sAns2, sAns3, score, tittle, tittleLayout,
          tittleShow, up);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message;
    // it runs only after a lookup has failed.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, means a layout that lacks any of these ids fails
    // on the first bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
