/*
 * Holds typed references to the four views of fragment_intro1 under a LinearLayout root: two
 * TextViews, a FrameLayout and a plain View. inflate builds the layout and hands its root to bind.
 * bind looks up each view by ID and returns an instance only when all four exist, otherwise it
 * throws with the missing ID's name. FragmentIntro2Binding and FragmentIntro3Binding have the same
 * fields and logic and differ only in the layout they inflate.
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

public final class FragmentIntro1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final FrameLayout view;

  /**
   * view1 is typed only as View, so a widget of any class with the ID view1 satisfies the lookup.
   */
  @NonNull
  public final View view1;

  private FragmentIntro1Binding(@NonNull LinearLayout rootView, @NonNull TextView textView2,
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
  public static FragmentIntro1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIntro1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root and not parent. When
    // attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_intro1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIntro1Binding bind(@NonNull View rootView) {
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

      // This throws ClassCastException if the root of the bound tree is not a LinearLayout, even
      // when all four lookups succeeded.
      return new FragmentIntro1Binding((LinearLayout) rootView, textView2, textView3, view, view1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
