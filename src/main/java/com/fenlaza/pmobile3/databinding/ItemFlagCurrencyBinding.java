/*
 * Wraps item_flag_currency, a ConstraintLayout with a CardView and an image view, as a typed
 * holder. inflate creates the tree and passes it to bind. bind needs both children, and getRoot
 * returns the root bind was given.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class ItemFlagCurrencyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * cvFlag and ivFlag are each found by id anywhere below the root. bind does not check whether
   * ivFlag sits inside the card.
   */
  @NonNull
  public final CardView cvFlag;

  @NonNull
  public final AppCompatImageView ivFlag;

  private ItemFlagCurrencyBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cvFlag,
      @NonNull AppCompatImageView ivFlag) {
    this.rootView = rootView;
    this.cvFlag = cvFlag;
    this.ivFlag = ivFlag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFlagCurrencyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFlagCurrencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. parent only shapes layout params, and a true flag then calls
    // addView on it, so it must be non-null in that case.
    View root = inflater.inflate(R.layout.item_flag_currency, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFlagCurrencyBinding bind(@NonNull View rootView) {
    int id;
    // cvFlag is searched first. If both views are missing, the exception names cvFlag and ivFlag
    // is never looked up.
    missingId: {
      id = R.id.cvFlag;
      CardView cvFlag = ViewBindings.findChildViewById(rootView, id);
      if (cvFlag == null) {
        break missingId;
      }

      id = R.id.ivFlag;
      AppCompatImageView ivFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivFlag == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root. Any other root type raises ClassCastException
      // here after both lookups succeed.
      return new ItemFlagCurrencyBinding((ConstraintLayout) rootView, cvFlag, ivFlag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
