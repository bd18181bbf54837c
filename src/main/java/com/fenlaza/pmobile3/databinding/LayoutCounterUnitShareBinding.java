/*
 * Binds the unit-share counter layout to typed references for its 26 child views, so callers can
 * read and update them without repeated lookups. An instance comes from one of the inflate
 * overloads or from bind on a view that is already inflated. Both inflate paths end in bind, which
 * resolves every child by id and stops at the first absent one. Only after every lookup succeeds
 * does bind call the private constructor. The object holds fixed references and no other state,
 * and getRoot returns the ConstraintLayout at the top of the layout.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

/**
 * Every public field is final and assigned once in the constructor, so a binding always reflects
 * the view tree it was built from and must be rebuilt if the layout is inflated again.
 */
public final class LayoutCounterUnitShareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout collapseUnitShare;

  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final AppCompatImageView ivExpandUnitShare;

  @NonNull
  public final ConstraintLayout layoutExpandUnitShare;

  @NonNull
  public final AppCompatTextView tvAskTitle;

  @NonNull
  public final AppCompatTextView tvAskValue;

  @NonNull
  public final AppCompatTextView tvBVolValue;

  @NonNull
  public final AppCompatTextView tvBidTitle;

  @NonNull
  public final AppCompatTextView tvBidValue;

  @NonNull
  public final AppCompatTextView tvBvolkTitle;

  @NonNull
  public final AppCompatTextView tvHighTitle;

  @NonNull
  public final AppCompatTextView tvHighValue;

  @NonNull
  public final AppCompatTextView tvLowTitle;

  @NonNull
  public final AppCompatTextView tvLowValue;

  @NonNull
  public final AppCompatTextView tvOpenTitle;

  @NonNull
  public final AppCompatTextView tvOpenValue;

  @NonNull
  public final AppCompatTextView tvPrevCloseTitle;

  @NonNull
  public final AppCompatTextView tvPrevCloseValue;

  @NonNull
  public final AppCompatTextView tvSVolValue;

  @NonNull
  public final AppCompatTextView tvSvolkTitle;

  @NonNull
  public final AppCompatTextView tvTitleUnitShare;

  @NonNull
  public final AppCompatTextView tvUnitShareChange;

  @NonNull
  public final AppCompatTextView tvUnitShareChangePercent;

  @NonNull
  public final AppCompatTextView tvUnitShareLastDone;

  @NonNull
  public final AppCompatTextView tvVolValue;

  @NonNull
  public final AppCompatTextView tvVolkTitle;

  /**
   * Private, so bind is the only way to get an instance, and bind has already checked every
   * argument for null. Many parameters share the AppCompatTextView type, so the argument order in
   * bind must match this list exactly; a swap would still compile.
   */
  private LayoutCounterUnitShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout collapseUnitShare, @NonNull Guideline guideLine,
      @NonNull AppCompatImageView ivExpandUnitShare,
      @NonNull ConstraintLayout layoutExpandUnitShare, @NonNull AppCompatTextView tvAskTitle,
      @NonNull AppCompatTextView tvAskValue, @NonNull AppCompatTextView tvBVolValue,
      @NonNull AppCompatTextView tvBidTitle, @NonNull AppCompatTextView tvBidValue,
      @NonNull AppCompatTextView tvBvolkTitle, @NonNull AppCompatTextView tvHighTitle,
      @NonNull AppCompatTextView tvHighValue, @NonNull AppCompatTextView tvLowTitle,
      @NonNull AppCompatTextView tvLowValue, @NonNull AppCompatTextView tvOpenTitle,
      @NonNull AppCompatTextView tvOpenValue, @NonNull AppCompatTextView tvPrevCloseTitle,
      @NonNull AppCompatTextView tvPrevCloseValue, @NonNull AppCompatTextView tvSVolValue,
      @NonNull AppCompatTextView tvSvolkTitle, @NonNull AppCompatTextView tvTitleUnitShare,
      @NonNull AppCompatTextView tvUnitShareChange,
      @NonNull AppCompatTextView tvUnitShareChangePercent,
      @NonNull AppCompatTextView tvUnitShareLastDone, @NonNull AppCompatTextView tvVolValue,
      @NonNull AppCompatTextView tvVolkTitle) {
    this.rootView = rootView;
    this.collapseUnitShare = collapseUnitShare;
    this.guideLine = guideLine;
    this.ivExpandUnitShare = ivExpandUnitShare;
    this.layoutExpandUnitShare = layoutExpandUnitShare;
    this.tvAskTitle = tvAskTitle;
    this.tvAskValue = tvAskValue;
    this.tvBVolValue = tvBVolValue;
    this.tvBidTitle = tvBidTitle;
    this.tvBidValue = tvBidValue;
    this.tvBvolkTitle = tvBvolkTitle;
    this.tvHighTitle = tvHighTitle;
    this.tvHighValue = tvHighValue;
    this.tvLowTitle = tvLowTitle;
    this.tvLowValue = tvLowValue;
    this.tvOpenTitle = tvOpenTitle;
    this.tvOpenValue = tvOpenValue;
    this.tvPrevCloseTitle = tvPrevCloseTitle;
    this.tvPrevCloseValue = tvPrevCloseValue;
    this.tvSVolValue = tvSVolValue;
    this.tvSvolkTitle = tvSvolkTitle;
    this.tvTitleUnitShare = tvTitleUnitShare;
    this.tvUnitShareChange = tvUnitShareChange;
    this.tvUnitShareChangePercent = tvUnitShareChangePercent;
    this.tvUnitShareLastDone = tvUnitShareLastDone;
    this.tvVolValue = tvVolValue;
    this.tvVolkTitle = tvVolkTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCounterUnitShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the inflated root gets no LayoutParams from a container, so its
    // top-level layout attributes have no effect until it is added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCounterUnitShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false, even when attaching, does two things: the parent still
    // generates LayoutParams from the XML, and the call returns the layout's own root rather than
    // the parent, which bind needs for its ConstraintLayout cast.
    View root = inflater.inflate(R.layout.layout_counter_unit_share, parent, false);
    // When attachToParent is true, parent must be non-null; with a null parent this branch throws
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCounterUnitShareBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // The labeled block works as an early exit. Any break skips the constructor call and lands on
    // the error path with id still set. For example, if tvHighValue is absent, the first eleven
    // lookups succeed, id holds R.id.tvHighValue when the break fires, and the message names that
    // resource.
    missingId: {
      // id is set before each lookup, not after, so that it already names the failing view when a
      // break happens.
      id = R.id.collapseUnitShare;
      // The result type is taken from the variable. A child that has this id but a different class
      // fails with ClassCastException at this assignment instead of yielding null.
      ConstraintLayout collapseUnitShare = ViewBindings.findChildViewById(rootView, id);
      if (collapseUnitShare == null) {
        break missingId;
      }

      id = R.id.guideLine;
      Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.ivExpandUnitShare;
      AppCompatImageView ivExpandUnitShare = ViewBindings.findChildViewById(rootView, id);
      if (ivExpandUnitShare == null) {
        break missingId;
      }

      id = R.id.layoutExpandUnitShare;
      ConstraintLayout layoutExpandUnitShare = ViewBindings.findChildViewById(rootView, id);
      if (layoutExpandUnitShare == null) {
        break missingId;
      }

      id = R.id.tvAskTitle;
      AppCompatTextView tvAskTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAskTitle == null) {
        break missingId;
      }

      id = R.id.tvAskValue;
      AppCompatTextView tvAskValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAskValue == null) {
        break missingId;
      }

      id = R.id.tvBVolValue;
      AppCompatTextView tvBVolValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBVolValue == null) {
        break missingId;
      }

      id = R.id.tvBidTitle;
      AppCompatTextView tvBidTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBidTitle == null) {
        break missingId;
      }

      id = R.id.tvBidValue;
      AppCompatTextView tvBidValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBidValue == null) {
        break missingId;
      }

      id = R.id.tvBvolkTitle;
      AppCompatTextView tvBvolkTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBvolkTitle == null) {
        break missingId;
      }

      id = R.id.tvHighTitle;
      AppCompatTextView tvHighTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHighTitle == null) {
        break missingId;
      }

      id = R.id.tvHighValue;
      AppCompatTextView tvHighValue = ViewBindings.findChildViewById(rootView, id);
      if (tvHighValue == null) {
        break missingId;
      }

      id = R.id.tvLowTitle;
      AppCompatTextView tvLowTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLowTitle == null) {
        break missingId;
      }

      id = R.id.tvLowValue;
      AppCompatTextView tvLowValue = ViewBindings.findChildViewById(rootView, id);
      if (tvLowValue == null) {
        break missingId;
      }

      id = R.id.tvOpenTitle;
      AppCompatTextView tvOpenTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenTitle == null) {
        break missingId;
      }

      id = R.id.tvOpenValue;
      AppCompatTextView tvOpenValue = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenValue == null) {
        break missingId;
      }

      id = R.id.tvPrevCloseTitle;
      AppCompatTextView tvPrevCloseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPrevCloseTitle == null) {
        break missingId;
      }

      id = R.id.tvPrevCloseValue;
      AppCompatTextView tvPrevCloseValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPrevCloseValue == null) {
        break missingId;
      }

      id = R.id.tvSVolValue;
      AppCompatTextView tvSVolValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSVolValue == null) {
        break missingId;
      }

      id = R.id.tvSvolkTitle;
      AppCompatTextView tvSvolkTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSvolkTitle == null) {
        break missingId;
      }

      id = R.id.tvTitleUnitShare;
      AppCompatTextView tvTitleUnitShare = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleUnitShare == null) {
        break missingId;
      }

      id = R.id.tvUnitShareChange;
      AppCompatTextView tvUnitShareChange = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitShareChange == null) {
        break missingId;
      }

      id = R.id.tvUnitShareChangePercent;
      AppCompatTextView tvUnitShareChangePercent = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitShareChangePercent == null) {
        break missingId;
      }

      id = R.id.tvUnitShareLastDone;
      AppCompatTextView tvUnitShareLastDone = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitShareLastDone == null) {
        break missingId;
      }

      id = R.id.tvVolValue;
      AppCompatTextView tvVolValue = ViewBindings.findChildViewById(rootView, id);
      if (tvVolValue == null) {
        break missingId;
      }

      id = R.id.tvVolkTitle;
      AppCompatTextView tvVolkTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVolkTitle == null) {
        break missingId;
      }

      // Reached only after all 26 lookups succeed. The cast then requires the root element to be a
      // ConstraintLayout, and any other root type throws ClassCastException here.
      return new LayoutCounterUnitShareBinding((ConstraintLayout) rootView, collapseUnitShare,
          guideLine, ivExpandUnitShare, layoutExpandUnitShare, tvAskTitle, tvAskValue, tvBVolValue,
          tvBidTitle, tvBidValue, tvBvolkTitle, tvHighTitle, tvHighValue, tvLowTitle, tvLowValue,
          tvOpenTitle, tvOpenValue, tvPrevCloseTitle, tvPrevCloseValue, tvSVolValue, tvSvolkTitle,
          tvTitleUnitShare, tvUnitShareChange, tvUnitShareChangePercent, tvUnitShareLastDone,
          tvVolValue, tvVolkTitle);
    }
    // getResourceName turns the numeric id into its readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull contract, so callers never null-check
    // the result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
