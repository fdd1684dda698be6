/*
 * Wraps the activity_payment_web_view layout, whose root is a LinearLayout, as a holder of five
 * views, three of them ProgressBars. The inflate overloads build the tree and pass it to bind.
 * bind resolves every ID in order before calling the private constructor, so all fields of a
 * returned instance are non-null.
 */
package com.tortator.essence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortator.essence.R;

public final class ActivityPaymentWebViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar cProgress;

  @NonNull
  public final ProgressBar cProgress1;

  @NonNull
  public final Button finish;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final WebView webview;

  private ActivityPaymentWebViewBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar cProgress, @NonNull ProgressBar cProgress1, @NonNull Button finish,
      @NonNull ProgressBar progressBar, @NonNull WebView webview) {
    this.rootView = rootView;
    this.cProgress = cProgress;
    this.cProgress1 = cProgress1;
    this.finish = finish;
    this.progressBar = progressBar;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the tree is detached, and its top-level
    // layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs LayoutParams here. Attaching is done by the addView below, so a true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_payment_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentWebViewBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // The three ProgressBars are matched by distinct IDs, so swapping two of those IDs in the
    // layout would silently swap the fields rather than fail. A missing ID breaks out with id
    // still set to it.
    missingId: {
      id = R.id.cProgress;
      ProgressBar cProgress = rootView.findViewById(id);
      if (cProgress == null) {
        break missingId;
      }

      id = R.id.cProgress1;
      ProgressBar cProgress1 = rootView.findViewById(id);
      if (cProgress1 == null) {
        break missingId;
      }

      id = R.id.finish;
      Button finish = rootView.findViewById(id);
      if (finish == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = rootView.findViewById(id);
      if (webview == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws even though every child was found.
      return new ActivityPaymentWebViewBinding((LinearLayout) rootView, cProgress, cProgress1,
          finish, progressBar, webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a layout without R.id.webview lets the first four lookups pass and then ends
    // here, with webview's resource name in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
