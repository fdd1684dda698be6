/*
 * Binds the activity_payment layout, whose root is a ConstraintLayout, to six public view fields.
 * Both inflate overloads create the tree and hand it to bind. bind checks six IDs in a fixed order
 * and calls the private constructor only when all are present, throwing otherwise, so no instance
 * ever has a null field.
 */
package com.tortator.essence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortator.essence.R;

public final class ActivityPaymentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final Button payNow;

  @NonNull
  public final RecyclerView paymentList;

  @NonNull
  public final ProgressBar progressBar3;

  @NonNull
  public final TextView terms;

  @NonNull
  public final CheckBox termsCheck;

  private ActivityPaymentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull Button payNow, @NonNull RecyclerView paymentList,
      @NonNull ProgressBar progressBar3, @NonNull TextView terms, @NonNull CheckBox termsCheck) {
    this.rootView = rootView;
    this.back = back;
    this.payNow = payNow;
    this.paymentList = paymentList;
    this.progressBar3 = progressBar3;
    this.terms = terms;
    this.termsCheck = termsCheck;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container: no parent LayoutParams are built, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is deliberately false in this call. Attaching happens below via addView,
    // which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // Each step stores the ID before searching, so after a break id names the view that was
    // absent. For example, if back and payNow exist but R.id.payment_list does not, the exception
    // reports payment_list and the later IDs are never checked.
    missingId: {
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.pay_now;
      Button payNow = rootView.findViewById(id);
      if (payNow == null) {
        break missingId;
      }

      id = R.id.payment_list;
      RecyclerView paymentList = rootView.findViewById(id);
      if (paymentList == null) {
        break missingId;
      }

      id = R.id.progressBar3;
      ProgressBar progressBar3 = rootView.findViewById(id);
      if (progressBar3 == null) {
        break missingId;
      }

      id = R.id.terms;
      TextView terms = rootView.findViewById(id);
      if (terms == null) {
        break missingId;
      }

      id = R.id.terms_check;
      CheckBox termsCheck = rootView.findViewById(id);
      if (termsCheck == null) {
        break missingId;
      }

      // Every lookup succeeded by this point. The root must still be a ConstraintLayout or this
      // cast throws.
      return new ActivityPaymentBinding((ConstraintLayout) rootView, back, payNow, paymentList,
          progressBar3, terms, termsCheck);
    }
    // Reached only through a break, so id is always the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
