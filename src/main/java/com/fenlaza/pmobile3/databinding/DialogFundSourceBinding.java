/*
 * Wraps the dialog_fund_source layout, whose LinearLayout root holds one required child, a
 * MaxHeightRecycleView. inflate builds the tree and bind checks that single child before returning
 * the binding.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;
import com.fenlaza.pmobile3.ui.customview.MaxHeightRecycleView;

public final class DialogFundSourceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as MaxHeightRecycleView, so a plain RecyclerView under this id fails with
   * ClassCastException during bind.
   */
  @NonNull
  public final MaxHeightRecycleView rvLimitOrderNoCFD;

  private DialogFundSourceBinding(@NonNull LinearLayout rootView, @NonNull MaxHeightRecycleView rvLimitOrderNoCFD) {
    this.rootView = rootView;
    this.rvLimitOrderNoCFD = rvLimitOrderNoCFD;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFundSourceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFundSourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other binding classes, parent only informs layout parameters unless attachToParent
    // asks for addView.
    View root = inflater.inflate(R.layout.dialog_fund_source, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFundSourceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With only one lookup, a failure here always reports rvLimitOrderNoCFD; nothing else is
      // checked.
      id = R.id.rvLimitOrderNoCFD;
      MaxHeightRecycleView rvLimitOrderNoCFD = ViewBindings.findChildViewById(rootView, id);
      if (rvLimitOrderNoCFD == null) {
        break missingId;
      }

      // No adapter or layout manager is set; the caller must configure the list after binding.
      return new DialogFundSourceBinding((LinearLayout) rootView, rvLimitOrderNoCFD);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
