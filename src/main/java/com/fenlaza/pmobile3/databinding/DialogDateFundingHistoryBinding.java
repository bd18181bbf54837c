/*
 * Wraps the dialog_date_funding_history layout, exposing its ConstraintLayout root and the one
 * RecyclerView inside it. inflate creates the tree and bind finds the RecyclerView by id, throwing
 * if it is absent.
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

public final class DialogDateFundingHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvContainerDate;

  /**
   * Private; instances come only from bind, which has already checked that the child exists.
   */
  private DialogDateFundingHistoryBinding(@NonNull ConstraintLayout rootView,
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
  public static DialogDateFundingHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDateFundingHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the return value; a non-null parent only supplies its
    // layout params.
    View root = inflater.inflate(R.layout.dialog_date_funding_history, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent makes this call throw a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDateFundingHistoryBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block to the throw; otherwise the return inside it is
    // reached.
    missingId: {
      id = R.id.rvContainerDate;
      RecyclerView rvContainerDate = ViewBindings.findChildViewById(rootView, id);
      if (rvContainerDate == null) {
        break missingId;
      }

      // Throws ClassCastException here if the root is not a ConstraintLayout, which is checked
      // only after the child was found.
      return new DialogDateFundingHistoryBinding((ConstraintLayout) rootView, rvContainerDate);
    }
    // id can only be R.id.rvContainerDate at this point, so the message always names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
