/*
 * Binds the total-count item. inflate builds R.layout.item_total_count_view, and bind finds ten
 * children under the ConstraintLayout root: amount and returns text, a flag image, an info button,
 * a label, a total text, and the layouts that group them. Lookups run in a fixed order, and the
 * first one that returns null makes bind throw a NullPointerException carrying that view's
 * resource name. Only a complete set reaches the private constructor, so any instance held by a
 * caller has all ten fields filled.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class ItemTotalCountViewBinding implements ViewBinding {
  /**
   * Returned by getRoot(). Unlike the children, it is not looked up but cast from the view passed
   * to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView amountOfMoneyReturnsTv;

  @NonNull
  public final AppCompatTextView amountOfMoneyTv;

  @NonNull
  public final AppCompatImageView flagImg;

  @NonNull
  public final AppCompatImageView infoBtn;

  @NonNull
  public final AppCompatTextView labelTv;

  @NonNull
  public final LinearLayout llSubDetail;

  @NonNull
  public final LinearLayout moneyView;

  @NonNull
  public final RelativeLayout returnsView;

  @NonNull
  public final AppCompatTextView totalTv;

  @NonNull
  public final RelativeLayout totalView;

  /**
   * Reached only from bind; callers get instances through inflate or bind.
   */
  private ItemTotalCountViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView amountOfMoneyReturnsTv,
      @NonNull AppCompatTextView amountOfMoneyTv, @NonNull AppCompatImageView flagImg,
      @NonNull AppCompatImageView infoBtn, @NonNull AppCompatTextView labelTv,
      @NonNull LinearLayout llSubDetail, @NonNull LinearLayout moneyView,
      @NonNull RelativeLayout returnsView, @NonNull AppCompatTextView totalTv,
      @NonNull RelativeLayout totalView) {
    this.rootView = rootView;
    this.amountOfMoneyReturnsTv = amountOfMoneyReturnsTv;
    this.amountOfMoneyTv = amountOfMoneyTv;
    this.flagImg = flagImg;
    this.infoBtn = infoBtn;
    this.labelTv = labelTv;
    this.llSubDetail = llSubDetail;
    this.moneyView = moneyView;
    this.returnsView = returnsView;
    this.totalTv = totalTv;
    this.totalView = totalView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTotalCountViewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTotalCountViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true and parent is null, addView throws a NullPointerException after
    // inflation has already happened.
    View root = inflater.inflate(R.layout.item_total_count_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTotalCountViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // id is set before each search so that the shared throw below can name the view. For
      // example, if amountOfMoneyTv and totalView are both absent, amountOfMoneyReturnsTv is
      // found, the second check breaks out, and the message names amountOfMoneyTv.
      id = R.id.amountOfMoneyReturnsTv;
      AppCompatTextView amountOfMoneyReturnsTv = ViewBindings.findChildViewById(rootView, id);
      if (amountOfMoneyReturnsTv == null) {
        break missingId;
      }

      id = R.id.amountOfMoneyTv;
      AppCompatTextView amountOfMoneyTv = ViewBindings.findChildViewById(rootView, id);
      if (amountOfMoneyTv == null) {
        break missingId;
      }

      id = R.id.flagImg;
      AppCompatImageView flagImg = ViewBindings.findChildViewById(rootView, id);
      if (flagImg == null) {
        break missingId;
      }

      id = R.id.infoBtn;
      AppCompatImageView infoBtn = ViewBindings.findChildViewById(rootView, id);
      if (infoBtn == null) {
        break missingId;
      }

      id = R.id.labelTv;
      AppCompatTextView labelTv = ViewBindings.findChildViewById(rootView, id);
      if (labelTv == null) {
        break missingId;
      }

      id = R.id.llSubDetail;
      LinearLayout llSubDetail = ViewBindings.findChildViewById(rootView, id);
      if (llSubDetail == null) {
        break missingId;
      }

      id = R.id.moneyView;
      LinearLayout moneyView = ViewBindings.findChildViewById(rootView, id);
      if (moneyView == null) {
        break missingId;
      }

      id = R.id.returnsView;
      RelativeLayout returnsView = ViewBindings.findChildViewById(rootView, id);
      if (returnsView == null) {
        break missingId;
      }

      id = R.id.totalTv;
      AppCompatTextView totalTv = ViewBindings.findChildViewById(rootView, id);
      if (totalTv == null) {
        break missingId;
      }

      id = R.id.totalView;
      RelativeLayout totalView = ViewBindings.findChildViewById(rootView, id);
      if (totalView == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, and only after all
      // ten children were found.
      return new ItemTotalCountViewBinding((ConstraintLayout) rootView, amountOfMoneyReturnsTv,
          amountOfMoneyTv, flagImg, infoBtn, labelTv, llSubDetail, moneyView, returnsView, totalTv,
          totalView);
    }
    // The name has the form package:type/entry, so the message identifies both the view ID and the
    // package that defines it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
