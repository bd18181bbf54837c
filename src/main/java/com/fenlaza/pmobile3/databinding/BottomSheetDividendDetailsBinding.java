/*
 * Binds the bottom_sheet_dividend_details layout: a ConstraintLayout root holding the ivCancel
 * image, the llContent LinearLayout and the tvHeader and tvTitle text views. inflate creates the
 * view tree from that layout and passes it to bind, and bind can also be called on a tree inflated
 * elsewhere. bind looks each child up in a fixed order and builds the binding only when all four
 * are present.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class BottomSheetDividendDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivCancel;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvTitle;

  private BottomSheetDividendDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivCancel, @NonNull LinearLayout llContent,
      @NonNull TextView tvHeader, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCancel = ivCancel;
    this.llContent = llContent;
    this.tvHeader = tvHeader;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetDividendDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetDividendDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the returned root is the layout's own ConstraintLayout;
    // the optional add to parent follows and needs parent to be non-null.
    View root = inflater.inflate(R.layout.bottom_sheet_dividend_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetDividendDetailsBinding bind(@NonNull View rootView) {
    // On leaving the labeled block, id holds the first required view that was not found.
    int id;
    // Checks run ivCancel, llContent, tvHeader, tvTitle; for example, if llContent and tvTitle are
    // both absent, id stops at R.id.llContent and only that name is reported.
    missingId: {
      id = R.id.ivCancel;
      AppCompatImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new BottomSheetDividendDetailsBinding((ConstraintLayout) rootView, ivCancel, llContent,
          tvHeader, tvTitle);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
