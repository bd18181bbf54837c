/*
 * Exposes the ConstraintLayout root of the dialog_date_trade_order layout and the single
 * RecyclerView it contains. inflate builds the tree and bind fetches that RecyclerView by id,
 * throwing when it is absent.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class DialogDateTradeOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvContainerDate;

  /**
   * Private; only bind creates instances, after confirming the child exists.
   */
  private DialogDateTradeOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvContainerDate) {
    this.rootView = rootView;
    this.rvContainerDate = rvContainerDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDateTradeOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDateTradeOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the call return the inflated root; a non-null parent only provides its layout
    // params.
    View root = inflater.inflate(R.layout.dialog_date_trade_order, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true and a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDateTradeOrderBinding bind(@NonNull View rootView) {
    int id;
    // The lone lookup breaks out of this block if it returns null, leading to the exception below.
    missingId: {
      id = R.id.rvContainerDate;
      RecyclerView rvContainerDate = ViewBindings.findChildViewById(rootView, id);
      if (rvContainerDate == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout; this cast runs only after
      // the lookup succeeds.
      return new DialogDateTradeOrderBinding((ConstraintLayout) rootView, rvContainerDate);
    }
    // The only id that can reach here is R.id.rvContainerDate, so the error always names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
