/*
 * Binds the activity_preference layout, whose root is a NestedScrollView, to four public view
 * fields: a TextView, a RecyclerView, a ProgressBar and a Button. The inflate overloads inflate
 * the layout and pass the root to bind. bind finds each ID in turn and creates the holder through
 * the private constructor only if all four exist, otherwise it throws with the missing ID's name.
 */
package com.tortator.essence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortator.essence.R;

public final class ActivityPreferenceBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView name;

  @NonNull
  public final RecyclerView prefList;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button tvNext;

  private ActivityPreferenceBinding(@NonNull NestedScrollView rootView, @NonNull TextView name,
      @NonNull RecyclerView prefList, @NonNull ProgressBar progressBar, @NonNull Button tvNext) {
    this.rootView = rootView;
    this.name = name;
    this.prefList = prefList;
    this.progressBar = progressBar;
    this.tvNext = tvNext;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreferenceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so no container LayoutParams are produced for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation. The addView below does it and needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_preference, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreferenceBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // For example, a layout missing R.id.tv_next passes the first three lookups, breaks with id
    // equal to R.id.tv_next, and throws naming it.
    missingId: {
      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.pref_list;
      RecyclerView prefList = rootView.findViewById(id);
      if (prefList == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_next;
      Button tvNext = rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      // The root must be a NestedScrollView, or this cast throws even when all four lookups
      // succeed.
      return new ActivityPreferenceBinding((NestedScrollView) rootView, name, prefList, progressBar,
          tvNext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
