/*
 * Binds the fragment_flash_card layout. inflate builds the LinearLayout tree, and bind resolves
 * fifteen child views by id: an EasyFlipView, a CircleImageView, three FrameLayouts, three
 * ImageViews and seven TextViews. bind then hands all fifteen with the root to the private
 * constructor. Either all fifteen fields are set or bind throws, so a caller holding a binding can
 * use every field without null checks.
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
import com.wajahatkarim3.easyflipview.EasyFlipView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentFlashCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ayntonym;

  @NonNull
  public final EasyFlipView cardFlipView;

  @NonNull
  public final CircleImageView circleImageNav;

  @NonNull
  public final FrameLayout detailSection;

  @NonNull
  public final TextView flashWord;

  @NonNull
  public final TextView flashWord1;

  @NonNull
  public final TextView flashWordMeaning;

  @NonNull
  public final FrameLayout memoWord;

  @NonNull
  public final ImageView rightI;

  @NonNull
  public final TextView sentence;

  @NonNull
  public final ImageView sound;

  @NonNull
  public final TextView synomyms;

  @NonNull
  public final TextView total;

  @NonNull
  public final FrameLayout wordSection;

  @NonNull
  public final ImageView wrongI;

  /**
   * Called only from bind, after every lookup has returned non-null; it stores the references
   * without checking them again.
   */
  private FragmentFlashCardBinding(@NonNull LinearLayout rootView, @NonNull TextView ayntonym,
      @NonNull EasyFlipView cardFlipView, @NonNull CircleImageView circleImageNav,
      @NonNull FrameLayout detailSection, @NonNull TextView flashWord,
      @NonNull TextView flashWord1, @NonNull TextView flashWordMeaning,
      @NonNull FrameLayout memoWord, @NonNull ImageView rightI, @NonNull TextView sentence,
      @NonNull ImageView sound, @NonNull TextView synomyms, @NonNull TextView total,
      @NonNull FrameLayout wordSection, @NonNull ImageView wrongI) {
    this.rootView = rootView;
    this.ayntonym = ayntonym;
    this.cardFlipView = cardFlipView;
    this.circleImageNav = circleImageNav;
    this.detailSection = detailSection;
    this.flashWord = flashWord;
    this.flashWord1 = flashWord1;
    this.flashWordMeaning = flashWordMeaning;
    this.memoWord = memoWord;
    this.rightI = rightI;
    this.sentence = sentence;
    this.sound = sound;
    this.synomyms = synomyms;
    this.total = total;
    this.wordSection = wordSection;
    this.wrongI = wrongI;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFlashCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFlashCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives the root layout params based on parent; the
    // addView below attaches instead, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_flash_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFlashCardBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go in the same order as the fields, and each sets id first, so a break out of this
    // block leaves id on the first view that was not found; the exception below then names that
    // view.
    missingId: {
      id = R.id.ayntonym;
      TextView ayntonym = rootView.findViewById(id);
      if (ayntonym == null) {
        break missingId;
      }

      // findViewById infers its return type from the variable, so a view under this id that is not
      // an EasyFlipView fails with ClassCastException here instead of reaching the null check.
      id = R.id.cardFlipView;
      EasyFlipView cardFlipView = rootView.findViewById(id);
      if (cardFlipView == null) {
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

      id = R.id.flashWord;
      TextView flashWord = rootView.findViewById(id);
      if (flashWord == null) {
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

      id = R.id.memoWord;
      FrameLayout memoWord = rootView.findViewById(id);
      if (memoWord == null) {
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

      id = R.id.total;
      TextView total = rootView.findViewById(id);
      if (total == null) {
        break missingId;
      }

      id = R.id.wordSection;
      FrameLayout wordSection = rootView.findViewById(id);
      if (wordSection == null) {
        break missingId;
      }

      id = R.id.wrongI;
      ImageView wrongI = rootView.findViewById(id);
      if (wrongI == null) {
        break missingId;
      }

      // Views of one type could be swapped in this argument list without a compile error, since
      // seven TextViews, three ImageViews and three FrameLayouts share types; the order must match
      // the constructor's parameters.
      return new FragmentFlashCardBinding((LinearLayout) rootView, ayntonym, cardFlipView,
          circleImageNav, detailSection, flashWord, flashWord1, flashWordMeaning, memoWord, rightI,
          sentence, sound, synomyms, total, wordSection, wrongI);
    }
    // getResourceName turns the int id into its full resource name; with sound absent but every
    // earlier view present, the message names the sound entry rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
