/*
 * Binds the quest list item layout to typed references for its views. Both inflate overloads hand
 * the inflated view to bind, and callers with an existing view call bind directly. bind looks up
 * each required descendant by ID and builds an immutable holder, or throws naming the first view
 * it could not find. The root itself is reused as llItem, so the layout's root must be a
 * LinearLayoutCompat and llItem is the same object getRoot returns.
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
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class LayoutItemQuestBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final Guideline glImageName;

  @NonNull
  public final Group groupComplete;

  @NonNull
  public final Group groupNormal;

  @NonNull
  public final AppCompatImageView ivIcon;

  /**
   * Not a child lookup: bind assigns the cast root view here, so this and rootView always refer to
   * the same instance.
   */
  @NonNull
  public final LinearLayoutCompat llItem;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView tvCoin;

  @NonNull
  public final AppCompatTextView tvComplete;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvEarnedCoin;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvPercent;

  @NonNull
  public final AppCompatTextView tvStatus;

  @NonNull
  public final View viewBackGround;

  /**
   * bind is the only caller and calls it only after every lookup succeeded, so no argument is
   * null.
   */
  private LayoutItemQuestBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull Guideline glImageName, @NonNull Group groupComplete, @NonNull Group groupNormal,
      @NonNull AppCompatImageView ivIcon, @NonNull LinearLayoutCompat llItem,
      @NonNull ProgressBar progressBar, @NonNull AppCompatTextView tvCoin,
      @NonNull AppCompatTextView tvComplete, @NonNull AppCompatTextView tvDescription,
      @NonNull AppCompatTextView tvEarnedCoin, @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView tvPercent, @NonNull AppCompatTextView tvStatus,
      @NonNull View viewBackGround) {
    this.rootView = rootView;
    this.glImageName = glImageName;
    this.groupComplete = groupComplete;
    this.groupNormal = groupNormal;
    this.ivIcon = ivIcon;
    this.llItem = llItem;
    this.progressBar = progressBar;
    this.tvCoin = tvCoin;
    this.tvComplete = tvComplete;
    this.tvDescription = tvDescription;
    this.tvEarnedCoin = tvEarnedCoin;
    this.tvName = tvName;
    this.tvPercent = tvPercent;
    this.tvStatus = tvStatus;
    this.viewBackGround = viewBackGround;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemQuestBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no container layout params and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemQuestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; parent only supplies layout params. Attaching is done below,
    // so a non-null parent is required whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_item_quest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemQuestBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so a break leaves id at the first absent view in this
    // order, and the code after the block reports it.
    missingId: {
      id = R.id.glImageName;
      // findChildViewById searches the root's descendants and returns null when no view has the
      // ID. The variable's type fixes the cast, so a view of another class throws
      // ClassCastException instead of reaching the null check.
      Guideline glImageName = ViewBindings.findChildViewById(rootView, id);
      if (glImageName == null) {
        break missingId;
      }

      id = R.id.groupComplete;
      Group groupComplete = ViewBindings.findChildViewById(rootView, id);
      if (groupComplete == null) {
        break missingId;
      }

      id = R.id.groupNormal;
      Group groupNormal = ViewBindings.findChildViewById(rootView, id);
      if (groupNormal == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // Cast instead of searched: a root of another class throws ClassCastException here, after
      // the first four lookups have passed.
      LinearLayoutCompat llItem = (LinearLayoutCompat) rootView;

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvCoin;
      AppCompatTextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tvComplete;
      AppCompatTextView tvComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvEarnedCoin;
      AppCompatTextView tvEarnedCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvEarnedCoin == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPercent;
      AppCompatTextView tvPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvPercent == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      AppCompatTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.viewBackGround;
      View viewBackGround = ViewBindings.findChildViewById(rootView, id);
      if (viewBackGround == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups found a view.
      return new LayoutItemQuestBinding((LinearLayoutCompat) rootView, glImageName, groupComplete,
          groupNormal, ivIcon, llItem, progressBar, tvCoin, tvComplete, tvDescription, tvEarnedCoin,
          tvName, tvPercent, tvStatus, viewBackGround);
    }
    // getResourceName turns the numeric ID into its full resource name, so the exception reports a
    // readable ID rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
