/*
 * Binds activity_mcq_ans, a ConstraintLayout root with three buttons (home, nextQuiz,
 * restartQuiz), progressBar23, a RecyclerView and the totalScore text. inflate builds the tree and
 * calls bind. bind looks up the six views in declared order and stops at the first missing one
 * with a NullPointerException carrying its resource name. Otherwise it passes all six to the
 * private constructor.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortator.essence.R;

public final class ActivityMcqAnsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button home;

  @NonNull
  public final Button nextQuiz;

  @NonNull
  public final ProgressBar progressBar23;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Button restartQuiz;

  @NonNull
  public final TextView totalScore;

  private ActivityMcqAnsBinding(@NonNull ConstraintLayout rootView, @NonNull Button home,
      @NonNull Button nextQuiz, @NonNull ProgressBar progressBar23,
      @NonNull RecyclerView recyclerView, @NonNull Button restartQuiz,
      @NonNull TextView totalScore) {
    this.rootView = rootView;
    this.home = home;
    this.nextQuiz = nextQuiz;
    this.progressBar23 = progressBar23;
    this.recyclerView = recyclerView;
    this.restartQuiz = restartQuiz;
    this.totalScore = totalScore;
  }

  /**
   * Returns the root held since construction, the same view that was passed to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMcqAnsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMcqAnsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below rather than by the inflater, so the view handed to bind is
    // this layout's root. attachToParent true with a null parent fails in addView.
    View root = inflater.inflate(R.layout.activity_mcq_ans, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMcqAnsBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the view that was not found.
    int id;
    // Order matters only for the error. If progressBar23 and totalScore were both missing, the
    // exception names progressBar23, because it is checked third and totalScore last.
    missingId: {
      id = R.id.home;
      Button home = rootView.findViewById(id);
      if (home == null) {
        break missingId;
      }

      id = R.id.nextQuiz;
      Button nextQuiz = rootView.findViewById(id);
      if (nextQuiz == null) {
        break missingId;
      }

      id = R.id.progressBar23;
      ProgressBar progressBar23 = rootView.findViewById(id);
      if (progressBar23 == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.restartQuiz;
      Button restartQuiz = rootView.findViewById(id);
      if (restartQuiz == null) {
        break missingId;
      }

      id = R.id.totalScore;
      TextView totalScore = rootView.findViewById(id);
      if (totalScore == null) {
        break missingId;
      }

      // Only reached once all six views were found; the cast requires the given root to be a
      // ConstraintLayout.
      return new ActivityMcqAnsBinding((ConstraintLayout) rootView, home, nextQuiz, progressBar23,
          recyclerView, restartQuiz, totalScore);
    }
    // Turns the id of the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
