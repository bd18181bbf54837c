/*
 * Holds typed references to the views of the deposit item: a card with a flag image, a next arrow,
 * name and content texts, a bottom line and a header view. inflate reads
 * R.layout.item_layout_deposit and passes the root to bind. bind finds seven children by id in a
 * fixed order and throws at the first one that is absent. layoutGroupDeposit is not looked up by
 * id; it is the root itself, so it and getRoot() return the same ConstraintLayout.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class ItemLayoutDepositBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvFlag;

  @NonNull
  public final AppCompatImageView imgNext;

  @NonNull
  public final AppCompatImageView ivFlag;

  @NonNull
  public final ConstraintLayout layoutGroupDeposit;

  @NonNull
  public final TextView tvDepositContent;

  @NonNull
  public final TextView tvDepositName;

  @NonNull
  public final View vLineBottom;

  @NonNull
  public final View viewHeader;

  private ItemLayoutDepositBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cvFlag,
      @NonNull AppCompatImageView imgNext, @NonNull AppCompatImageView ivFlag,
      @NonNull ConstraintLayout layoutGroupDeposit, @NonNull TextView tvDepositContent,
      @NonNull TextView tvDepositName, @NonNull View vLineBottom, @NonNull View viewHeader) {
    this.rootView = rootView;
    this.cvFlag = cvFlag;
    this.imgNext = imgNext;
    this.ivFlag = ivFlag;
    this.layoutGroupDeposit = layoutGroupDeposit;
    this.tvDepositContent = tvDepositContent;
    this.tvDepositName = tvDepositName;
    this.vLineBottom = vLineBottom;
    this.viewHeader = viewHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutDepositBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutDepositBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but attach stays false so the inflater returns the item
    // root rather than the parent. When attachToParent is true, the parent must be non-null,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.item_layout_deposit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutDepositBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup, so after a break it holds the id of the view not
    // found. When several views are absent, this order decides which id is reported.
    int id;
    missingId: {
      id = R.id.cvFlag;
      // The search covers the descendants of rootView, so a view with this id elsewhere in the
      // window is not found.
      CardView cvFlag = ViewBindings.findChildViewById(rootView, id);
      if (cvFlag == null) {
        break missingId;
      }

      id = R.id.imgNext;
      AppCompatImageView imgNext = ViewBindings.findChildViewById(rootView, id);
      if (imgNext == null) {
        break missingId;
      }

      id = R.id.ivFlag;
      AppCompatImageView ivFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivFlag == null) {
        break missingId;
      }

      // Taken from rootView instead of by id. The cast throws ClassCastException if the root is
      // not a ConstraintLayout, the same requirement the cast in the return below has.
      ConstraintLayout layoutGroupDeposit = (ConstraintLayout) rootView;

      id = R.id.tvDepositContent;
      TextView tvDepositContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDepositContent == null) {
        break missingId;
      }

      id = R.id.tvDepositName;
      TextView tvDepositName = ViewBindings.findChildViewById(rootView, id);
      if (tvDepositName == null) {
        break missingId;
      }

      id = R.id.vLineBottom;
      View vLineBottom = ViewBindings.findChildViewById(rootView, id);
      if (vLineBottom == null) {
        break missingId;
      }

      id = R.id.viewHeader;
      View viewHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewHeader == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null views.
      return new ItemLayoutDepositBinding((ConstraintLayout) rootView, cvFlag, imgNext, ivFlag,
          layoutGroupDeposit, tvDepositContent, tvDepositName, vLineBottom, viewHeader);
    }
    // getResourceName gives "package:type/entry". For example, "Missing required view with ID:
    // com.fenlaza.pmobile3:id/tvDepositName".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
