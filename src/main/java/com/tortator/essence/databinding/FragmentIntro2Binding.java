/*
 * Binds the fragment_intro2 layout: a LinearLayout root holding textView2, textView3, a
 * FrameLayout with the ID view, and a plain View with the ID view1. Either inflate the layout,
 * which then calls bind, or call bind on a tree already built from it. bind returns a complete
 * instance or throws NullPointerException naming the first ID not found, checking in field order.
 */
package com.tortator.essence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortator.essence.R;

public final class FragmentIntro2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final FrameLayout view;

  @NonNull
  public final View view1;

  private FragmentIntro2Binding(@NonNull LinearLayout rootView, @NonNull TextView textView2,
      @NonNull TextView textView3, @NonNull FrameLayout view, @NonNull View view1) {
    this.rootView = rootView;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.view = view;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIntro2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIntro2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only this layout reference differs from the other two intro bindings. The ID lookups in bind
    // are identical.
    View root = inflater.inflate(R.layout.fragment_intro2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bind does not check which layout the tree came from. Any LinearLayout tree containing these
   * four IDs with compatible view types binds successfully, including one built from
   * fragment_intro1 or fragment_intro3.
   */
  @NonNull
  public static FragmentIntro2Binding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.textView2;
      TextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = rootView.findViewById(id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.view;
      FrameLayout view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = rootView.findViewById(id);
      if (view1 == null) {
        break missingId;
      }

      // Reached only after all four lookups found a view. The root cast here is the final check.
      return new FragmentIntro2Binding((LinearLayout) rootView, textView2, textView3, view, view1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
