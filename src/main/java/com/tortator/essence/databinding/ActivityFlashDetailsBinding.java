/*
 * Holds typed references to the views of the activity_flash_details layout, so callers need no
 * lookups of their own. Either inflate overload builds the view tree and passes its root to bind.
 * bind finds the eleven required child views and hands them to the private constructor. Callers
 * can also call bind directly on a tree that is already inflated. Every reference is fixed at
 * construction, so the binding stays tied to that one view tree.
 */
package com.tortator.essence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortator.essence.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityFlashDetailsBinding implements ViewBinding {
  /**
   * The layout's top view, cast to LinearLayout in bind and returned unchanged by getRoot; every
   * public field below sits somewhere in the tree under it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ayntonym;

  @NonNull
  public final CircleImageView circleImageNav;

  @NonNull
  public final FrameLayout detailSection;

  @NonNull
  public final TextView flashWord1;

  @NonNull
  public final TextView flashWordMeaning;

  @NonNull
  public final ImageView rightI;

  @NonNull
  public final TextView sentence;

  @NonNull
  public final ImageView sound;

  @NonNull
  public final TextView synomyms;

  @NonNull
  public final FrameLayout wholeFlash;

  @NonNull
  public final ImageView wrongI;

  /**
   * Private, so bind is the only way in, which guarantees that each argument was found and is
   * non-null.
   */
  private ActivityFlashDetailsBinding(@NonNull LinearLayout rootView, @NonNull TextView ayntonym,
      @NonNull CircleImageView circleImageNav, @NonNull FrameLayout detailSection,
      @NonNull TextView flashWord1, @NonNull TextView flashWordMeaning, @NonNull ImageView rightI,
      @NonNull TextView sentence, @NonNull ImageView sound, @NonNull TextView synomyms,
      @NonNull FrameLayout wholeFlash, @NonNull ImageView wrongI) {
    this.rootView = rootView;
    this.ayntonym = ayntonym;
    this.circleImageNav = circleImageNav;
    this.detailSection = detailSection;
    this.flashWord1 = flashWord1;
    this.flashWordMeaning = flashWordMeaning;
    this.rightI = rightI;
    this.sentence = sentence;
    this.sound = sound;
    this.synomyms = synomyms;
    this.wholeFlash = wholeFlash;
    this.wrongI = wrongI;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFlashDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for the case with no parent: the inflater gets no parent layout params and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFlashDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false for attaching, so the parent only supplies layout params
    // here. Attaching happens by hand below, so bind still receives the layout's own root rather
    // than the parent.
    View root = inflater.inflate(R.layout.activity_flash_details, parent, false);
    // With attachToParent true the parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFlashDetailsBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the view that was not found.
    int id;
    // Each lookup sets id first and breaks out of this block on null, so the throw after it
    // reports the first missing view in the order checked here. For example, if both sound and
    // wrongI were absent, the message names sound.
    missingId: {
      id = R.id.ayntonym;
      TextView ayntonym = rootView.findViewById(id);
      if (ayntonym == null) {
        break missingId;
      }

      id = R.id.circleImageNav;
      CircleImageView circleImageNav = rootView.findViewById(id);
      if (circleImageNav == null) {
        break missingId;
      }

      id = R.id.detailSection;
      FrameLayout detailSection = rootView.findViewById(id);
      if (detailSection == null) {
        break missingId;
      }

      id = R.id.flashWord1;
      TextView flashWord1 = rootView.findViewById(id);
      if (flashWord1 == null) {
        break missingId;
      }

      id = R.id.flashWordMeaning;
      TextView flashWordMeaning = rootView.findViewById(id);
      if (flashWordMeaning == null) {
        break missingId;
      }

      id = R.id.rightI;
      ImageView rightI = rootView.findViewById(id);
      if (rightI == null) {
        break missingId;
      }

      id = R.id.sentence;
      TextView sentence = rootView.findViewById(id);
      if (sentence == null) {
        break missingId;
      }

      id = R.id.sound;
      ImageView sound = rootView.findViewById(id);
      if (sound == null) {
        break missingId;
      }

      id = R.id.synomyms;
      TextView synomyms = rootView.findViewById(id);
      if (synomyms == null) {
        break missingId;
      }

      id = R.id.wholeFlash;
      FrameLayout wholeFlash = rootView.findViewById(id);
      if (wholeFlash == null) {
        break missingId;
      }

      id = R.id.wrongI;
      ImageView wrongI = rootView.findViewById(id);
      if (wrongI == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast throws ClassCastException if the
      // root of the given tree is not a LinearLayout.
      return new ActivityFlashDetailsBinding((LinearLayout) rootView, ayntonym, circleImageNav,
          detailSection, flashWord1, flashWordMeaning, rightI, sentence, sound, synomyms,
          wholeFlash, wrongI);
    }
    // getResourceName turns the numeric id into its full name in package:type/entry form, so the
    // message shows the view's name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
