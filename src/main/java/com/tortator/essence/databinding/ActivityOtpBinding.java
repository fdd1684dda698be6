/*
 * Collects typed references to sixteen views of the activity_otp layout, whose root is a
 * NestedScrollView, so callers avoid repeated findViewById calls. Both inflate overloads create
 * the view tree and delegate to bind. bind resolves the views in a fixed order and either returns
 * a fully populated holder or throws on the first ID it cannot find. The constructor is private,
 * so bind is the only way an instance comes into being, and every public field is non-null
 * afterwards. The six inputCode fields are separate EditText views, each bound to its own ID
 * rather than kept in an array.
 */
package com.tortator.essence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.tortator.essence.R;

public final class ActivityOtpBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. The override narrows the return type to
   * NestedScrollView, so callers get the concrete root without a cast.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final EditText inputCode1;

  @NonNull
  public final EditText inputCode2;

  @NonNull
  public final EditText inputCode3;

  @NonNull
  public final EditText inputCode4;

  @NonNull
  public final EditText inputCode5;

  @NonNull
  public final EditText inputCode6;

  @NonNull
  public final ProgressBar progressCircularVerify;

  @NonNull
  public final ProgressBar progressCircularVerify1;

  @NonNull
  public final LinearLayout tabMode;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final Button verify;

  @NonNull
  public final View view1;

  @NonNull
  public final FrameLayout view3;

  @NonNull
  public final LinearLayout viewId;

  @NonNull
  public final LinearLayout viewId2;

  private ActivityOtpBinding(@NonNull NestedScrollView rootView, @NonNull EditText inputCode1,
      @NonNull EditText inputCode2, @NonNull EditText inputCode3, @NonNull EditText inputCode4,
      @NonNull EditText inputCode5, @NonNull EditText inputCode6,
      @NonNull ProgressBar progressCircularVerify, @NonNull ProgressBar progressCircularVerify1,
      @NonNull LinearLayout tabMode, @NonNull TextView textView2, @NonNull TextView textView3,
      @NonNull Button verify, @NonNull View view1, @NonNull FrameLayout view3,
      @NonNull LinearLayout viewId, @NonNull LinearLayout viewId2) {
    this.rootView = rootView;
    this.inputCode1 = inputCode1;
    this.inputCode2 = inputCode2;
    this.inputCode3 = inputCode3;
    this.inputCode4 = inputCode4;
    this.inputCode5 = inputCode5;
    this.inputCode6 = inputCode6;
    this.progressCircularVerify = progressCircularVerify;
    this.progressCircularVerify1 = progressCircularVerify1;
    this.tabMode = tabMode;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.verify = verify;
    this.view1 = view1;
    this.view3 = view3;
    this.viewId = viewId;
    this.viewId2 = viewId2;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOtpBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached tree: with a null parent, the root's layout_ attributes are ignored
    // by the inflater.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly. The parent only supplies LayoutParams, and the addView
    // below does the attaching, which throws if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.activity_otp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOtpBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // Leaving this labeled block early is the only way to reach the throw after it; a successful
    // pass returns from inside the block. For example, if inputCode1 through inputCode5 are found
    // but R.id.inputCode6 is not, id still holds R.id.inputCode6 when the block is left, and the
    // exception names that ID.
    missingId: {
      // findViewById searches rootView and all of its descendants, so these views may sit at any
      // depth under the scroll view.
      id = R.id.inputCode1;
      EditText inputCode1 = rootView.findViewById(id);
      if (inputCode1 == null) {
        break missingId;
      }

      id = R.id.inputCode2;
      EditText inputCode2 = rootView.findViewById(id);
      if (inputCode2 == null) {
        break missingId;
      }

      id = R.id.inputCode3;
      EditText inputCode3 = rootView.findViewById(id);
      if (inputCode3 == null) {
        break missingId;
      }

      id = R.id.inputCode4;
      EditText inputCode4 = rootView.findViewById(id);
      if (inputCode4 == null) {
        break missingId;
      }

      id = R.id.inputCode5;
      EditText inputCode5 = rootView.findViewById(id);
      if (inputCode5 == null) {
        break missingId;
      }

      id = R.id.inputCode6;
      EditText inputCode6 = rootView.findViewById(id);
      if (inputCode6 == null) {
        break missingId;
      }

      id = R.id.progressCircularVerify;
      ProgressBar progressCircularVerify = rootView.findViewById(id);
      if (progressCircularVerify == null) {
        break missingId;
      }

      id = R.id.progressCircularVerify1;
      ProgressBar progressCircularVerify1 = rootView.findViewById(id);
      if (progressCircularVerify1 == null) {
        break missingId;
      }

      id = R.id.tabMode;
      LinearLayout tabMode = rootView.findViewById(id);
      if (tabMode == null) {
        break missingId;
      }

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

      id = R.id.verify;
      Button verify = rootView.findViewById(id);
      if (verify == null) {
        break missingId;
      }

      id = R.id.view1;
      // Declared as plain View, so any widget type carrying this ID passes the lookup.
      View view1 = rootView.findViewById(id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view3;
      FrameLayout view3 = rootView.findViewById(id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.viewId;
      LinearLayout viewId = rootView.findViewById(id);
      if (viewId == null) {
        break missingId;
      }

      id = R.id.viewId2;
      LinearLayout viewId2 = rootView.findViewById(id);
      if (viewId2 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is handed a root that is not a
      // NestedScrollView, even when every child ID was found.
      return new ActivityOtpBinding((NestedScrollView) rootView, inputCode1, inputCode2, inputCode3,
          inputCode4, inputCode5, inputCode6, progressCircularVerify, progressCircularVerify1,
          tabMode, textView2, textView3, verify, view1, view3, viewId, viewId2);
    }
    // getResourceName returns the full package:type/entry name, which makes the failing view easy
    // to find in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
