/*
 * Binds the fragment_quest_detail layout. inflate creates the view tree, and bind looks up
 * eighteen required children by ID in a fixed order before building the object that holds them
 * with the ConstraintLayout root. Any lookup that returns null stops the process and throws an
 * exception naming that ID, so a binding either holds all eighteen views or is never made. bind
 * only finds views; it sets no text, progress, adapter or listener on them.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class FragmentQuestDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivIconComplete;

  @NonNull
  public final AppCompatImageView ivIconRemaining;

  @NonNull
  public final LinearLayoutCompat llHeader;

  /**
   * The only child field typed ConstraintLayout; bind casts the view under this ID to that class.
   */
  @NonNull
  public final ConstraintLayout llHeaderCompleted;

  @NonNull
  public final LinearLayoutCompat llHeaderRemaining;

  @NonNull
  public final LinearLayoutCompat llListTask;

  /**
   * Found by searching beneath the root, so this NestedScrollView is a descendant of the root
   * ConstraintLayout, not the root itself.
   */
  @NonNull
  public final NestedScrollView nsvQuestDetail;

  @NonNull
  public final ProgressBar progressBarTotal;

  /**
   * Handed over without an adapter or layout manager set in this class; whatever shows the task
   * list must supply them.
   */
  @NonNull
  public final RecyclerView rcvTask;

  @NonNull
  public final AppCompatTextView tvCoinTotal;

  @NonNull
  public final AppCompatTextView tvDescriptionComplete;

  @NonNull
  public final AppCompatTextView tvDescriptionRemaining;

  @NonNull
  public final AppCompatTextView tvMessageComplete;

  @NonNull
  public final AppCompatTextView tvPercentTotal;

  @NonNull
  public final AppCompatTextView tvStatusComplete;

  @NonNull
  public final AppCompatTextView tvStatusTotal;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Several parameters share a type; for instance, eight AppCompatTextView arguments run in a row.
   * A swapped argument would still compile, so the call at the end of bind must keep this exact
   * order.
   */
  private FragmentQuestDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivIconComplete,
      @NonNull AppCompatImageView ivIconRemaining, @NonNull LinearLayoutCompat llHeader,
      @NonNull ConstraintLayout llHeaderCompleted,
      @NonNull LinearLayoutCompat llHeaderRemaining, @NonNull LinearLayoutCompat llListTask,
      @NonNull NestedScrollView nsvQuestDetail, @NonNull ProgressBar progressBarTotal,
      @NonNull RecyclerView rcvTask, @NonNull AppCompatTextView tvCoinTotal,
      @NonNull AppCompatTextView tvDescriptionComplete,
      @NonNull AppCompatTextView tvDescriptionRemaining,
      @NonNull AppCompatTextView tvMessageComplete, @NonNull AppCompatTextView tvPercentTotal,
      @NonNull AppCompatTextView tvStatusComplete, @NonNull AppCompatTextView tvStatusTotal,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivIconComplete = ivIconComplete;
    this.ivIconRemaining = ivIconRemaining;
    this.llHeader = llHeader;
    this.llHeaderCompleted = llHeaderCompleted;
    this.llHeaderRemaining = llHeaderRemaining;
    this.llListTask = llListTask;
    this.nsvQuestDetail = nsvQuestDetail;
    this.progressBarTotal = progressBarTotal;
    this.rcvTask = rcvTask;
    this.tvCoinTotal = tvCoinTotal;
    this.tvDescriptionComplete = tvDescriptionComplete;
    this.tvDescriptionRemaining = tvDescriptionRemaining;
    this.tvMessageComplete = tvMessageComplete;
    this.tvPercentTotal = tvPercentTotal;
    this.tvStatusComplete = tvStatusComplete;
    this.tvStatusTotal = tvStatusTotal;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuestDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent with no attach: the root is returned detached and without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuestDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so inflate returns the new root and not the parent, which is
    // what bind needs.
    View root = inflater.inflate(R.layout.fragment_quest_detail, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuestDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Any break jumps past the return to the error lines, with id left at the ID that failed.
    missingId: {
      // Lookups run in field order. If ivBack and tvTitle are both absent, only ivBack is
      // reported, because its check comes first and stops the search.
      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivIconComplete;
      AppCompatImageView ivIconComplete = ViewBindings.findChildViewById(rootView, id);
      if (ivIconComplete == null) {
        break missingId;
      }

      id = R.id.ivIconRemaining;
      AppCompatImageView ivIconRemaining = ViewBindings.findChildViewById(rootView, id);
      if (ivIconRemaining == null) {
        break missingId;
      }

      id = R.id.llHeader;
      LinearLayoutCompat llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.llHeaderCompleted;
      // The local type sets the cast the generic lookup makes. A view of another class under this
      // ID throws ClassCastException here instead of giving null.
      ConstraintLayout llHeaderCompleted = ViewBindings.findChildViewById(rootView, id);
      if (llHeaderCompleted == null) {
        break missingId;
      }

      id = R.id.llHeaderRemaining;
      LinearLayoutCompat llHeaderRemaining = ViewBindings.findChildViewById(rootView, id);
      if (llHeaderRemaining == null) {
        break missingId;
      }

      id = R.id.llListTask;
      LinearLayoutCompat llListTask = ViewBindings.findChildViewById(rootView, id);
      if (llListTask == null) {
        break missingId;
      }

      id = R.id.nsvQuestDetail;
      NestedScrollView nsvQuestDetail = ViewBindings.findChildViewById(rootView, id);
      if (nsvQuestDetail == null) {
        break missingId;
      }

      id = R.id.progressBarTotal;
      ProgressBar progressBarTotal = ViewBindings.findChildViewById(rootView, id);
      if (progressBarTotal == null) {
        break missingId;
      }

      id = R.id.rcvTask;
      // As with every lookup, a RecyclerView subclass under this ID is accepted; a different class
      // throws ClassCastException.
      RecyclerView rcvTask = ViewBindings.findChildViewById(rootView, id);
      if (rcvTask == null) {
        break missingId;
      }

      id = R.id.tvCoinTotal;
      AppCompatTextView tvCoinTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinTotal == null) {
        break missingId;
      }

      id = R.id.tvDescriptionComplete;
      AppCompatTextView tvDescriptionComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionComplete == null) {
        break missingId;
      }

      id = R.id.tvDescriptionRemaining;
      AppCompatTextView tvDescriptionRemaining = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionRemaining == null) {
        break missingId;
      }

      id = R.id.tvMessageComplete;
      AppCompatTextView tvMessageComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageComplete == null) {
        break missingId;
      }

      id = R.id.tvPercentTotal;
      AppCompatTextView tvPercentTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvPercentTotal == null) {
        break missingId;
      }

      id = R.id.tvStatusComplete;
      AppCompatTextView tvStatusComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusComplete == null) {
        break missingId;
      }

      id = R.id.tvStatusTotal;
      AppCompatTextView tvStatusTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusTotal == null) {
        break missingId;
      }

      // Last check; once it passes, all eighteen locals are non-null and the object can be built.
      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Requires the root itself to be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentQuestDetailBinding((ConstraintLayout) rootView, ivBack, ivIconComplete,
          ivIconRemaining, llHeader, llHeaderCompleted, llHeaderRemaining, llListTask, nsvQuestDetail,
          progressBarTotal, rcvTask, tvCoinTotal, tvDescriptionComplete, tvDescriptionRemaining,
          tvMessageComplete, tvPercentTotal, tvStatusComplete, tvStatusTotal, tvTitle);
    }
    // For example, a missing tvStatusTotal gives a message ending in package:id/tvStatusTotal.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
