/*
 * Holds references to the nine child views of the layout_item_task_quest layout, so callers can
 * set the task texts, coin value and progress bar without repeated view lookups. Both inflate
 * methods build the view tree from that layout and pass its root to bind, which looks up each
 * required child in a fixed order. bind then either returns a new instance holding every view or
 * throws naming the first child it could not find. The constructor is private, so bind is the only
 * way an instance is made, and the root view must be a LinearLayout.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class LayoutItemTaskQuestBinding implements ViewBinding {
  /**
   * Kept private; callers reach the root through getRoot, which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llTaskComplete;

  @NonNull
  public final LinearLayout llTaskRemaining;

  @NonNull
  public final ProgressBar progressBarTask;

  @NonNull
  public final TextView tvCoinTask;

  @NonNull
  public final TextView tvDescriptionTaskComplete;

  @NonNull
  public final TextView tvGo;

  @NonNull
  public final TextView tvPercentTask;

  @NonNull
  public final TextView tvTitleTask;

  @NonNull
  public final TextView tvTitleTaskComplete;

  private LayoutItemTaskQuestBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llTaskComplete, @NonNull LinearLayout llTaskRemaining, @NonNull ProgressBar progressBarTask, @NonNull TextView tvCoinTask, @NonNull TextView tvDescriptionTaskComplete, @NonNull TextView tvGo, @NonNull TextView tvPercentTask, @NonNull TextView tvTitleTask, @NonNull TextView tvTitleTaskComplete) {
    this.rootView = rootView;
    this.llTaskComplete = llTaskComplete;
    this.llTaskRemaining = llTaskRemaining;
    this.progressBarTask = progressBarTask;
    this.tvCoinTask = tvCoinTask;
    this.tvDescriptionTaskComplete = tvDescriptionTaskComplete;
    this.tvGo = tvGo;
    this.tvPercentTask = tvPercentTask;
    this.tvTitleTask = tvTitleTask;
    this.tvTitleTaskComplete = tvTitleTaskComplete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemTaskQuestBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemTaskQuestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // always done in the step below, so an attachToParent of true with a null parent fails there
    // with a NullPointerException.
    View root = inflater.inflate(R.layout.layout_item_task_quest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemTaskQuestBinding bind(@NonNull View rootView) {
    // id is overwritten before each lookup, so after any break it still holds the resource id of
    // the child that was not found. That is the first missing child in the order checked below.
    int id;
    missingId: {
      id = R.id.llTaskComplete;
      LinearLayout llTaskComplete = ViewBindings.findChildViewById(rootView, id);
      if (llTaskComplete == null) {
        break missingId;
      }

      id = R.id.llTaskRemaining;
      LinearLayout llTaskRemaining = ViewBindings.findChildViewById(rootView, id);
      if (llTaskRemaining == null) {
        break missingId;
      }

      id = R.id.progressBarTask;
      ProgressBar progressBarTask = ViewBindings.findChildViewById(rootView, id);
      if (progressBarTask == null) {
        break missingId;
      }

      id = R.id.tvCoinTask;
      TextView tvCoinTask = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinTask == null) {
        break missingId;
      }

      id = R.id.tvDescriptionTaskComplete;
      TextView tvDescriptionTaskComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionTaskComplete == null) {
        break missingId;
      }

      id = R.id.tvGo;
      TextView tvGo = ViewBindings.findChildViewById(rootView, id);
      if (tvGo == null) {
        break missingId;
      }

      id = R.id.tvPercentTask;
      TextView tvPercentTask = ViewBindings.findChildViewById(rootView, id);
      if (tvPercentTask == null) {
        break missingId;
      }

      id = R.id.tvTitleTask;
      TextView tvTitleTask = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTask == null) {
        break missingId;
      }

      id = R.id.tvTitleTaskComplete;
      TextView tvTitleTaskComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTaskComplete == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null. The cast throws ClassCastException
      // if the root passed to bind is not a LinearLayout.
      return new LayoutItemTaskQuestBinding((LinearLayout) rootView, llTaskComplete, llTaskRemaining, progressBarTask, tvCoinTask, tvDescriptionTaskComplete, tvGo, tvPercentTask, tvTitleTask, tvTitleTaskComplete);
    }
    // Example: if llTaskComplete is found but llTaskRemaining is not, id equals
    // R.id.llTaskRemaining, and the message ends with that view's full resource name from the
    // app's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
