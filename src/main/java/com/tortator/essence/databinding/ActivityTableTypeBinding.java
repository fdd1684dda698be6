/*
 * Connects the views of the activity_table_type layout to typed, final fields, so callers can
 * reach each widget without doing their own lookups. A caller either inflates the layout through
 * one of the two inflate methods or hands an already inflated tree to bind. Both paths end in
 * bind, which finds every view by id and passes them all to the private constructor. The lookups
 * run in a fixed order and stop at the first id that yields no view, which is then reported by
 * resource name in a NullPointerException. Once built, a binding's fields never change, and
 * getRoot returns the CoordinatorLayout at the top of the tree.
 */
package com.tortator.essence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.tortator.essence.R;
import com.tortator.essence.utlis.progressbar.StateProgressBar;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

/**
 * Holds one reference for each widget the layout must provide: a CoordinatorLayout root plus
 * progress bars, navigation buttons, two video player views, a table with its rows and many
 * numbered text views. Every public field is final and marked non-null. The only ways to get an
 * instance are bind and the inflate methods, which never build a binding while any of these views
 * is missing.
 */
public final class ActivityTableTypeBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It is private, so callers reach it through getRoot. bind casts the
   * view it was given to CoordinatorLayout before storing it here.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Found with an id constant from the Material library's R class instead of the app's own R. bind
   * finds it only if the layout's view carries that same id value.
   */
  @NonNull
  public final ProgressBar circular;

  /**
   * col1 to col4 are four TextViews held one by one. Nothing here ties them to table1 or to any
   * row, so only the layout decides which container holds them.
   */
  @NonNull
  public final TextView col1;

  @NonNull
  public final TextView col2;

  @NonNull
  public final TextView col3;

  @NonNull
  public final TextView col4;

  /**
   * Found through R.id.comment_section. Snake_case ids in the layout map to camelCase fields, as
   * quit_test does to quitTest, timer_text to timerText and word_buttonN to wordButtonN.
   */
  @NonNull
  public final LinearLayout commentSection;

  /**
   * A FrameLayout found through R.id.fragmentHolderCard. bind only checks that it exists; nothing
   * here puts any content into it.
   */
  @NonNull
  public final FrameLayout fragmentHolderCard;

  /**
   * Like circular, found through an id from a library R class, here com.hbb20.R, rather than the
   * app's R.
   */
  @NonNull
  public final ImageView image;

  /**
   * Found through R.id.instraction. The layout must contain that id, not this field name, for the
   * lookup to succeed.
   */
  @NonNull
  public final TextView instraction;

  @NonNull
  public final LinearLayout liniar1;

  /**
   * next and previous are the only two fields typed as Button. Every other clickable-looking field
   * here is typed more loosely.
   */
  @NonNull
  public final Button next;

  /**
   * ExoPlayer's PlayerView. The binding also holds youtubePlayerView, so both player widgets exist
   * in the tree together, and bind requires both of them.
   */
  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final Button previous;

  @NonNull
  public final TextView question;

  @NonNull
  public final TextView quitTest;

  /**
   * Typed as the app's own StateProgressBar from its utlis.progressbar package, so the view under
   * R.id.quizProgressBar must be that class or a subclass of it.
   */
  @NonNull
  public final StateProgressBar quizProgressBar;

  /**
   * row1 to row10 are ten TableRows. Fields, constructor parameters and lookups all follow the
   * text order of the names, so row10 sits between row1 and row2. The same ordering holds for the
   * sentence and wordButton series.
   */
  @NonNull
  public final TableRow row1;

  @NonNull
  public final TableRow row10;

  @NonNull
  public final TableRow row2;

  @NonNull
  public final TableRow row3;

  @NonNull
  public final TableRow row4;

  @NonNull
  public final TableRow row5;

  @NonNull
  public final TableRow row6;

  @NonNull
  public final TableRow row7;

  @NonNull
  public final TableRow row8;

  @NonNull
  public final TableRow row9;

  /**
   * sentence1 to sentence40 are forty TextViews, each bound to R.id.sentenceN with the same number
   * N.
   */
  @NonNull
  public final TextView sentence1;

  @NonNull
  public final TextView sentence10;

  @NonNull
  public final TextView sentence11;

  @NonNull
  public final TextView sentence12;

  @NonNull
  public final TextView sentence13;

  @NonNull
  public final TextView sentence14;

  @NonNull
  public final TextView sentence15;

  @NonNull
  public final TextView sentence16;

  @NonNull
  public final TextView sentence17;

  @NonNull
  public final TextView sentence18;

  @NonNull
  public final TextView sentence19;

  @NonNull
  public final TextView sentence2;

  @NonNull
  public final TextView sentence20;

  @NonNull
  public final TextView sentence21;

  @NonNull
  public final TextView sentence22;

  @NonNull
  public final TextView sentence23;

  @NonNull
  public final TextView sentence24;

  @NonNull
  public final TextView sentence25;

  @NonNull
  public final TextView sentence26;

  @NonNull
  public final TextView sentence27;

  @NonNull
  public final TextView sentence28;

  @NonNull
  public final TextView sentence29;

  @NonNull
  public final TextView sentence3;

  @NonNull
  public final TextView sentence30;

  @NonNull
  public final TextView sentence31;

  @NonNull
  public final TextView sentence32;

  @NonNull
  public final TextView sentence33;

  @NonNull
  public final TextView sentence34;

  @NonNull
  public final TextView sentence35;

  @NonNull
  public final TextView sentence36;

  @NonNull
  public final TextView sentence37;

  @NonNull
  public final TextView sentence38;

  @NonNull
  public final TextView sentence39;

  @NonNull
  public final TextView sentence4;

  @NonNull
  public final TextView sentence40;

  @NonNull
  public final TextView sentence5;

  @NonNull
  public final TextView sentence6;

  @NonNull
  public final TextView sentence7;

  @NonNull
  public final TextView sentence8;

  @NonNull
  public final TextView sentence9;

  /**
   * A SpinKitView from the spinkit library, found through R.id.spinKit.
   */
  @NonNull
  public final SpinKitView spinKit;

  /**
   * The only TableLayout field. The ten TableRow fields are stored separately and are not reached
   * through it.
   */
  @NonNull
  public final TableLayout table1;

  @NonNull
  public final TextView timerText;

  /**
   * wordButton1 to wordButton22 are twenty-two views typed as TextView, not Button, despite their
   * ids. Code using these fields gets only TextView methods unless it casts.
   */
  @NonNull
  public final TextView wordButton1;

  @NonNull
  public final TextView wordButton10;

  @NonNull
  public final TextView wordButton11;

  @NonNull
  public final TextView wordButton12;

  @NonNull
  public final TextView wordButton13;

  @NonNull
  public final TextView wordButton14;

  @NonNull
  public final TextView wordButton15;

  @NonNull
  public final TextView wordButton16;

  @NonNull
  public final TextView wordButton17;

  @NonNull
  public final TextView wordButton18;

  @NonNull
  public final TextView wordButton19;

  @NonNull
  public final TextView wordButton2;

  @NonNull
  public final TextView wordButton20;

  @NonNull
  public final TextView wordButton21;

  @NonNull
  public final TextView wordButton22;

  @NonNull
  public final TextView wordButton3;

  @NonNull
  public final TextView wordButton4;

  @NonNull
  public final TextView wordButton5;

  @NonNull
  public final TextView wordButton6;

  @NonNull
  public final TextView wordButton7;

  @NonNull
  public final TextView wordButton8;

  @NonNull
  public final TextView wordButton9;

  /**
   * YouTubePlayerView from the androidyoutubeplayer library. It is the last view looked up, so
   * bind reaches it only after every other view has been found.
   */
  @NonNull
  public final YouTubePlayerView youtubePlayerView;

  /**
   * Private, so instances come only from bind. It does no checks of its own, because bind has
   * already confirmed each argument is non-null. The parameter order must match the argument list
   * in bind exactly: many neighbouring parameters share the type TextView, so a swap would still
   * compile.
   */
  private ActivityTableTypeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ProgressBar circular, @NonNull TextView col1, @NonNull TextView col2,
      @NonNull TextView col3, @NonNull TextView col4, @NonNull LinearLayout commentSection,
      @NonNull FrameLayout fragmentHolderCard, @NonNull ImageView image,
      @NonNull TextView instraction, @NonNull LinearLayout liniar1, @NonNull Button next,
      @NonNull PlayerView playerView, @NonNull Button previous, @NonNull TextView question,
      @NonNull TextView quitTest, @NonNull StateProgressBar quizProgressBar,
      @NonNull TableRow row1, @NonNull TableRow row10, @NonNull TableRow row2,
      @NonNull TableRow row3, @NonNull TableRow row4, @NonNull TableRow row5,
      @NonNull TableRow row6, @NonNull TableRow row7, @NonNull TableRow row8,
      @NonNull TableRow row9, @NonNull TextView sentence1, @NonNull TextView sentence10,
      @NonNull TextView sentence11, @NonNull TextView sentence12, @NonNull TextView sentence13,
      @NonNull TextView sentence14, @NonNull TextView sentence15, @NonNull TextView sentence16,
      @NonNull TextView sentence17, @NonNull TextView sentence18, @NonNull TextView sentence19,
      @NonNull TextView sentence2, @NonNull TextView sentence20, @NonNull TextView sentence21,
      @NonNull TextView sentence22, @NonNull TextView sentence23, @NonNull TextView sentence24,
      @NonNull TextView sentence25, @NonNull TextView sentence26, @NonNull TextView sentence27,
      @NonNull TextView sentence28, @NonNull TextView sentence29, @NonNull TextView sentence3,
      @NonNull TextView sentence30, @NonNull TextView sentence31, @NonNull TextView sentence32,
      @NonNull TextView sentence33, @NonNull TextView sentence34, @NonNull TextView sentence35,
      @NonNull TextView sentence36, @NonNull TextView sentence37, @NonNull TextView sentence38,
      @NonNull TextView sentence39, @NonNull TextView sentence4, @NonNull TextView sentence40,
      @NonNull TextView sentence5, @NonNull TextView sentence6, @NonNull TextView sentence7,
      @NonNull TextView sentence8, @NonNull TextView sentence9, @NonNull SpinKitView spinKit,
      @NonNull TableLayout table1, @NonNull TextView timerText, @NonNull TextView wordButton1,
      @NonNull TextView wordButton10, @NonNull TextView wordButton11,
      @NonNull TextView wordButton12, @NonNull TextView wordButton13,
      @NonNull TextView wordButton14, @NonNull TextView wordButton15,
      @NonNull TextView wordButton16, @NonNull TextView wordButton17,
      @NonNull TextView wordButton18, @NonNull TextView wordButton19, @NonNull TextView wordButton2,
      @NonNull TextView wordButton20, @NonNull TextView wordButton21,
      @NonNull TextView wordButton22, @NonNull TextView wordButton3, @NonNull TextView wordButton4,
      @NonNull TextView wordButton5, @NonNull TextView wordButton6, @NonNull TextView wordButton7,
      @NonNull TextView wordButton8, @NonNull TextView wordButton9,
      @NonNull YouTubePlayerView youtubePlayerView) {
    // Plain reference assignments. Each field points to the live widget in the inflated tree, so
    // changes made through a field show on screen.
    this.rootView = rootView;
    this.circular = circular;
    this.col1 = col1;
    this.col2 = col2;
    this.col3 = col3;
    this.col4 = col4;
    this.commentSection = commentSection;
    this.fragmentHolderCard = fragmentHolderCard;
    this.image = image;
    this.instraction = instraction;
    this.liniar1 = liniar1;
    this.next = next;
    this.playerView = playerView;
    this.previous = previous;
    this.question = question;
    this.quitTest = quitTest;
    this.quizProgressBar = quizProgressBar;
    this.row1 = row1;
    this.row10 = row10;
    this.row2 = row2;
    this.row3 = row3;
    this.row4 = row4;
    this.row5 = row5;
    this.row6 = row6;
    this.row7 = row7;
    this.row8 = row8;
    this.row9 = row9;
    this.sentence1 = sentence1;
    this.sentence10 = sentence10;
    this.sentence11 = sentence11;
    this.sentence12 = sentence12;
    this.sentence13 = sentence13;
    this.sentence14 = sentence14;
    this.sentence15 = sentence15;
    this.sentence16 = sentence16;
    this.sentence17 = sentence17;
    this.sentence18 = sentence18;
    this.sentence19 = sentence19;
    this.sentence2 = sentence2;
    this.sentence20 = sentence20;
    this.sentence21 = sentence21;
    this.sentence22 = sentence22;
    this.sentence23 = sentence23;
    this.sentence24 = sentence24;
    this.sentence25 = sentence25;
    this.sentence26 = sentence26;
    this.sentence27 = sentence27;
    this.sentence28 = sentence28;
    this.sentence29 = sentence29;
    this.sentence3 = sentence3;
    this.sentence30 = sentence30;
    this.sentence31 = sentence31;
    this.sentence32 = sentence32;
    this.sentence33 = sentence33;
    this.sentence34 = sentence34;
    this.sentence35 = sentence35;
    this.sentence36 = sentence36;
    this.sentence37 = sentence37;
    this.sentence38 = sentence38;
    this.sentence39 = sentence39;
    this.sentence4 = sentence4;
    this.sentence40 = sentence40;
    this.sentence5 = sentence5;
    this.sentence6 = sentence6;
    this.sentence7 = sentence7;
    this.sentence8 = sentence8;
    this.sentence9 = sentence9;
    this.spinKit = spinKit;
    this.table1 = table1;
    this.timerText = timerText;
    this.wordButton1 = wordButton1;
    this.wordButton10 = wordButton10;
    this.wordButton11 = wordButton11;
    this.wordButton12 = wordButton12;
    this.wordButton13 = wordButton13;
    this.wordButton14 = wordButton14;
    this.wordButton15 = wordButton15;
    this.wordButton16 = wordButton16;
    this.wordButton17 = wordButton17;
    this.wordButton18 = wordButton18;
    this.wordButton19 = wordButton19;
    this.wordButton2 = wordButton2;
    this.wordButton20 = wordButton20;
    this.wordButton21 = wordButton21;
    this.wordButton22 = wordButton22;
    this.wordButton3 = wordButton3;
    this.wordButton4 = wordButton4;
    this.wordButton5 = wordButton5;
    this.wordButton6 = wordButton6;
    this.wordButton7 = wordButton7;
    this.wordButton8 = wordButton8;
    this.wordButton9 = wordButton9;
    this.youtubePlayerView = youtubePlayerView;
  }

  /**
   * Returns the same CoordinatorLayout that bind received. It is typed more narrowly than the View
   * that the ViewBinding interface declares.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching. Without a parent, the inflater cannot resolve
   * the root's layout parameters against any container.
   */
  @NonNull
  public static ActivityTableTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates activity_table_type, adds it to parent when asked, then binds it. parent may be null
   * only when attachToParent is false. With true and a null parent, addView is called on null and
   * throws NullPointerException.
   */
  @NonNull
  public static ActivityTableTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed, so the inflater returns the layout's own root rather than parent.
    // Passing parent still lets the root's layout parameters be built for that parent type, and
    // attaching is left to the next step.
    View root = inflater.inflate(R.layout.activity_table_type, parent, false);
    // Attaching by hand keeps root as the inflated view, which bind needs. bind casts its argument
    // to CoordinatorLayout, and parent itself is a different view.
    if (attachToParent) {
      parent.addView(root);
    }
    // If a required view is absent, bind throws after root may already have been added to parent
    // in the step above.
    return bind(root);
  }

  /**
   * Builds a binding from a tree inflated elsewhere. rootView must be a CoordinatorLayout and must
   * contain a view for every id looked up below. findViewById searches rootView itself and all of
   * its descendants.
   */
  @NonNull
  public static ActivityTableTypeBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up. It is declared outside the labeled block so that its
    // last value survives a break and can be named in the exception.
    int id;
    // Labeled block used as a single exit on failure: each null lookup breaks out of it, skipping
    // the return, and falls through to the throw after the block. When every lookup succeeds the
    // method returns from inside, so the code after the block runs only after a miss.
    missingId: {
      // Each step sets id before calling findViewById, so when a lookup fails, id still holds the
      // failing id. Trace: circular and col1 are found and col2 is missing; id is R.id.col2 at the
      // break, and the message names col2.
      id = com.google.android.material.R.id.circular;
      ProgressBar circular = rootView.findViewById(id);
      // Lookups stop at the first miss. If several views are missing, only the earliest one in
      // this order is reported.
      if (circular == null) {
        break missingId;
      }

      id = R.id.col1;
      TextView col1 = rootView.findViewById(id);
      if (col1 == null) {
        break missingId;
      }

      id = R.id.col2;
      TextView col2 = rootView.findViewById(id);
      if (col2 == null) {
        break missingId;
      }

      id = R.id.col3;
      TextView col3 = rootView.findViewById(id);
      if (col3 == null) {
        break missingId;
      }

      id = R.id.col4;
      TextView col4 = rootView.findViewById(id);
      if (col4 == null) {
        break missingId;
      }

      id = R.id.comment_section;
      LinearLayout commentSection = rootView.findViewById(id);
      if (commentSection == null) {
        break missingId;
      }

      id = R.id.fragmentHolderCard;
      FrameLayout fragmentHolderCard = rootView.findViewById(id);
      if (fragmentHolderCard == null) {
        break missingId;
      }

      // The id comes from com.hbb20.R. Lookup and error reporting work the same way, and the
      // message names whatever resource that id value maps to.
      id = com.hbb20.R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.instraction;
      TextView instraction = rootView.findViewById(id);
      if (instraction == null) {
        break missingId;
      }

      id = R.id.liniar1;
      LinearLayout liniar1 = rootView.findViewById(id);
      if (liniar1 == null) {
        break missingId;
      }

      id = R.id.next;
      Button next = rootView.findViewById(id);
      if (next == null) {
        break missingId;
      }

      id = R.id.playerView;
      PlayerView playerView = rootView.findViewById(id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.previous;
      Button previous = rootView.findViewById(id);
      if (previous == null) {
        break missingId;
      }

      id = R.id.question;
      TextView question = rootView.findViewById(id);
      if (question == null) {
        break missingId;
      }

      id = R.id.quit_test;
      TextView quitTest = rootView.findViewById(id);
      if (quitTest == null) {
        break missingId;
      }

      id = R.id.quizProgressBar;
      // The result of findViewById is cast to StateProgressBar on assignment. A view under this id
      // of another type throws ClassCastException here, not the NullPointerException used for
      // missing views.
      StateProgressBar quizProgressBar = rootView.findViewById(id);
      if (quizProgressBar == null) {
        break missingId;
      }

      id = R.id.row1;
      TableRow row1 = rootView.findViewById(id);
      if (row1 == null) {
        break missingId;
      }

      // row10 is checked right after row1, following the text-sorted order of the names rather
      // than numeric order.
      id = R.id.row10;
      TableRow row10 = rootView.findViewById(id);
      if (row10 == null) {
        break missingId;
      }

      id = R.id.row2;
      TableRow row2 = rootView.findViewById(id);
      if (row2 == null) {
        break missingId;
      }

      id = R.id.row3;
      TableRow row3 = rootView.findViewById(id);
      if (row3 == null) {
        break missingId;
      }

      id = R.id.row4;
      TableRow row4 = rootView.findViewById(id);
      if (row4 == null) {
        break missingId;
      }

      id = R.id.row5;
      TableRow row5 = rootView.findViewById(id);
      if (row5 == null) {
        break missingId;
      }

      id = R.id.row6;
      TableRow row6 = rootView.findViewById(id);
      if (row6 == null) {
        break missingId;
      }

      id = R.id.row7;
      TableRow row7 = rootView.findViewById(id);
      if (row7 == null) {
        break missingId;
      }

      id = R.id.row8;
      TableRow row8 = rootView.findViewById(id);
      if (row8 == null) {
        break missingId;
      }

      id = R.id.row9;
      TableRow row9 = rootView.findViewById(id);
      if (row9 == null) {
        break missingId;
      }

      id = R.id.sentence1;
      TextView sentence1 = rootView.findViewById(id);
      if (sentence1 == null) {
        break missingId;
      }

      id = R.id.sentence10;
      TextView sentence10 = rootView.findViewById(id);
      if (sentence10 == null) {
        break missingId;
      }

      id = R.id.sentence11;
      TextView sentence11 = rootView.findViewById(id);
      if (sentence11 == null) {
        break missingId;
      }

      id = R.id.sentence12;
      TextView sentence12 = rootView.findViewById(id);
      if (sentence12 == null) {
        break missingId;
      }

      id = R.id.sentence13;
      TextView sentence13 = rootView.findViewById(id);
      if (sentence13 == null) {
        break missingId;
      }

      id = R.id.sentence14;
      TextView sentence14 = rootView.findViewById(id);
      if (sentence14 == null) {
        break missingId;
      }

      id = R.id.sentence15;
      TextView sentence15 = rootView.findViewById(id);
      if (sentence15 == null) {
        break missingId;
      }

      id = R.id.sentence16;
      TextView sentence16 = rootView.findViewById(id);
      if (sentence16 == null) {
        break missingId;
      }

      id = R.id.sentence17;
      TextView sentence17 = rootView.findViewById(id);
      if (sentence17 == null) {
        break missingId;
      }

      id = R.id.sentence18;
      TextView sentence18 = rootView.findViewById(id);
      if (sentence18 == null) {
        break missingId;
      }

      id = R.id.sentence19;
      TextView sentence19 = rootView.findViewById(id);
      if (sentence19 == null) {
        break missingId;
      }

      id = R.id.sentence2;
      TextView sentence2 = rootView.findViewById(id);
      if (sentence2 == null) {
        break missingId;
      }

      id = R.id.sentence20;
      TextView sentence20 = rootView.findViewById(id);
      if (sentence20 == null) {
        break missingId;
      }

      id = R.id.sentence21;
      TextView sentence21 = rootView.findViewById(id);
      if (sentence21 == null) {
        break missingId;
      }

      id = R.id.sentence22;
      TextView sentence22 = rootView.findViewById(id);
      if (sentence22 == null) {
        break missingId;
      }

      id = R.id.sentence23;
      TextView sentence23 = rootView.findViewById(id);
      if (sentence23 == null) {
        break missingId;
      }

      id = R.id.sentence24;
      TextView sentence24 = rootView.findViewById(id);
      if (sentence24 == null) {
        break missingId;
      }

      id = R.id.sentence25;
      TextView sentence25 = rootView.findViewById(id);
      if (sentence25 == null) {
        break missingId;
      }

      id = R.id.sentence26;
      TextView sentence26 = rootView.findViewById(id);
      if (sentence26 == null) {
        break missingId;
      }

      id = R.id.sentence27;
      TextView sentence27 = rootView.findViewById(id);
      if (sentence27 == null) {
        break missingId;
      }

      id = R.id.sentence28;
      TextView sentence28 = rootView.findViewById(id);
      if (sentence28 == null) {
        break missingId;
      }

      id = R.id.sentence29;
      TextView sentence29 = rootView.findViewById(id);
      if (sentence29 == null) {
        break missingId;
      }

      id = R.id.sentence3;
      TextView sentence3 = rootView.findViewById(id);
      if (sentence3 == null) {
        break missingId;
      }

      id = R.id.sentence30;
      TextView sentence30 = rootView.findViewById(id);
      if (sentence30 == null) {
        break missingId;
      }

      id = R.id.sentence31;
      TextView sentence31 = rootView.findViewById(id);
      if (sentence31 == null) {
        break missingId;
      }

      id = R.id.sentence32;
      TextView sentence32 = rootView.findViewById(id);
      if (sentence32 == null) {
        break missingId;
      }

      id = R.id.sentence33;
      TextView sentence33 = rootView.findViewById(id);
      if (sentence33 == null) {
        break missingId;
      }

      id = R.id.sentence34;
      TextView sentence34 = rootView.findViewById(id);
      if (sentence34 == null) {
        break missingId;
      }

      id = R.id.sentence35;
      TextView sentence35 = rootView.findViewById(id);
      if (sentence35 == null) {
        break missingId;
      }

      id = R.id.sentence36;
      TextView sentence36 = rootView.findViewById(id);
      if (sentence36 == null) {
        break missingId;
      }

      id = R.id.sentence37;
      TextView sentence37 = rootView.findViewById(id);
      if (sentence37 == null) {
        break missingId;
      }

      id = R.id.sentence38;
      TextView sentence38 = rootView.findViewById(id);
      if (sentence38 == null) {
        break missingId;
      }

      id = R.id.sentence39;
      TextView sentence39 = rootView.findViewById(id);
      if (sentence39 == null) {
        break missingId;
      }

      id = R.id.sentence4;
      TextView sentence4 = rootView.findViewById(id);
      if (sentence4 == null) {
        break missingId;
      }

      id = R.id.sentence40;
      TextView sentence40 = rootView.findViewById(id);
      if (sentence40 == null) {
        break missingId;
      }

      id = R.id.sentence5;
      TextView sentence5 = rootView.findViewById(id);
      if (sentence5 == null) {
        break missingId;
      }

      id = R.id.sentence6;
      TextView sentence6 = rootView.findViewById(id);
      if (sentence6 == null) {
        break missingId;
      }

      id = R.id.sentence7;
      TextView sentence7 = rootView.findViewById(id);
      if (sentence7 == null) {
        break missingId;
      }

      id = R.id.sentence8;
      TextView sentence8 = rootView.findViewById(id);
      if (sentence8 == null) {
        break missingId;
      }

      id = R.id.sentence9;
      TextView sentence9 = rootView.findViewById(id);
      if (sentence9 == null) {
        break missingId;
      }

      id = R.id.spinKit;
      SpinKitView spinKit = rootView.findViewById(id);
      if (spinKit == null) {
        break missingId;
      }

      id = R.id.table1;
      TableLayout table1 = rootView.findViewById(id);
      if (table1 == null) {
        break missingId;
      }

      id = R.id.timer_text;
      TextView timerText = rootView.findViewById(id);
      if (timerText == null) {
        break missingId;
      }

      // A view here only needs to be a TextView or a subclass of it, so a Button placed under this
      // id in the layout would also pass.
      id = R.id.word_button1;
      TextView wordButton1 = rootView.findViewById(id);
      if (wordButton1 == null) {
        break missingId;
      }

      id = R.id.word_button10;
      TextView wordButton10 = rootView.findViewById(id);
      if (wordButton10 == null) {
        break missingId;
      }

      id = R.id.word_button11;
      TextView wordButton11 = rootView.findViewById(id);
      if (wordButton11 == null) {
        break missingId;
      }

      id = R.id.word_button12;
      TextView wordButton12 = rootView.findViewById(id);
      if (wordButton12 == null) {
        break missingId;
      }

      id = R.id.word_button13;
      TextView wordButton13 = rootView.findViewById(id);
      if (wordButton13 == null) {
        break missingId;
      }

      id = R.id.word_button14;
      TextView wordButton14 = rootView.findViewById(id);
      if (wordButton14 == null) {
        break missingId;
      }

      id = R.id.word_button15;
      TextView wordButton15 = rootView.findViewById(id);
      if (wordButton15 == null) {
        break missingId;
      }

      id = R.id.word_button16;
      TextView wordButton16 = rootView.findViewById(id);
      if (wordButton16 == null) {
        break missingId;
      }

      id = R.id.word_button17;
      TextView wordButton17 = rootView.findViewById(id);
      if (wordButton17 == null) {
        break missingId;
      }

      id = R.id.word_button18;
      TextView wordButton18 = rootView.findViewById(id);
      if (wordButton18 == null) {
        break missingId;
      }

      id = R.id.word_button19;
      TextView wordButton19 = rootView.findViewById(id);
      if (wordButton19 == null) {
        break missingId;
      }

      id = R.id.word_button2;
      TextView wordButton2 = rootView.findViewById(id);
      if (wordButton2 == null) {
        break missingId;
      }

      id = R.id.word_button20;
      TextView wordButton20 = rootView.findViewById(id);
      if (wordButton20 == null) {
        break missingId;
      }

      id = R.id.word_button21;
      TextView wordButton21 = rootView.findViewById(id);
      if (wordButton21 == null) {
        break missingId;
      }

      id = R.id.word_button22;
      TextView wordButton22 = rootView.findViewById(id);
      if (wordButton22 == null) {
        break missingId;
      }

      id = R.id.word_button3;
      TextView wordButton3 = rootView.findViewById(id);
      if (wordButton3 == null) {
        break missingId;
      }

      id = R.id.word_button4;
      TextView wordButton4 = rootView.findViewById(id);
      if (wordButton4 == null) {
        break missingId;
      }

      id = R.id.word_button5;
      TextView wordButton5 = rootView.findViewById(id);
      if (wordButton5 == null) {
        break missingId;
      }

      id = R.id.word_button6;
      TextView wordButton6 = rootView.findViewById(id);
      if (wordButton6 == null) {
        break missingId;
      }

      id = R.id.word_button7;
      TextView wordButton7 = rootView.findViewById(id);
      if (wordButton7 == null) {
        break missingId;
      }

      id = R.id.word_button8;
      TextView wordButton8 = rootView.findViewById(id);
      if (wordButton8 == null) {
        break missingId;
      }

      id = R.id.word_button9;
      TextView wordButton9 = rootView.findViewById(id);
      if (wordButton9 == null) {
        break missingId;
      }

      // Final check. Once it passes, every required view has been found.
      id = R.id.youtubePlayerView;
      YouTubePlayerView youtubePlayerView = rootView.findViewById(id);
      if (youtubePlayerView == null) {
        break missingId;
      }

      // Casts rootView to CoordinatorLayout, which throws ClassCastException if the tree's root is
      // another type. The found views are then passed in the constructor's parameter order.
      return new ActivityTableTypeBinding((CoordinatorLayout) rootView, circular, col1, col2, col3,
          col4, commentSection, fragmentHolderCard, image, instraction, liniar1, next, playerView,
          previous, question, quitTest, quizProgressBar, row1, row10, row2, row3, row4, row5, row6,
          row7, row8, row9, sentence1, sentence10, sentence11, sentence12, sentence13, sentence14,
          sentence15, sentence16, sentence17, sentence18, sentence19, sentence2, sentence20,
          sentence21, sentence22, sentence23, sentence24, sentence25, sentence26, sentence27,
          sentence28, sentence29, sentence3, sentence30, sentence31, sentence32, sentence33,
          sentence34, sentence35, sentence36, sentence37, sentence38, sentence39, sentence4,
          sentence40, sentence5, sentence6, sentence7, sentence8, sentence9, spinKit, table1,
          timerText, wordButton1, wordButton10, wordButton11, wordButton12, wordButton13,
          wordButton14, wordButton15, wordButton16, wordButton17, wordButton18, wordButton19,
          wordButton2, wordButton20, wordButton21, wordButton22, wordButton3, wordButton4,
          wordButton5, wordButton6, wordButton7, wordButton8, wordButton9, youtubePlayerView);
    }
    // Reached only through a break. getResourceName turns the failing id into its full name, of
    // the form package:type/entry, so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException with the resource name appended, for
    // example "Missing required view with ID: " followed by the full name for R.id.timer_text.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
