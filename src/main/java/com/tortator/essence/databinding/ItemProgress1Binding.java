/*
 * Inflates or wraps the item_progress1 layout and holds its single ProgressBar, loadmoreProgress,
 * under a LinearLayout root. inflate builds the tree and calls bind, which throws a
 * NullPointerException naming loadmore_progress if that view is absent.
 */
package com.tortator.essence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortator.essence.R;

public final class ItemProgress1Binding implements ViewBinding {
  /**
   * bind casts the given view to LinearLayout, so another root type throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar loadmoreProgress;

  private ItemProgress1Binding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar loadmoreProgress) {
    this.rootView = rootView;
    this.loadmoreProgress = loadmoreProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProgress1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProgress1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; addView below does so only when attachToParent is
    // true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_progress1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProgress1Binding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and reports the id last looked up.
    int id;
    // With only one lookup, the id reported on failure is always loadmore_progress.
    missingId: {
      id = R.id.loadmore_progress;
      ProgressBar loadmoreProgress = rootView.findViewById(id);
      if (loadmoreProgress == null) {
        break missingId;
      }

      return new ItemProgress1Binding((LinearLayout) rootView, loadmoreProgress);
    }
    // getResourceName gives a package:id/entry name for the message, or throws
    // Resources.NotFoundException if the id has no resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
