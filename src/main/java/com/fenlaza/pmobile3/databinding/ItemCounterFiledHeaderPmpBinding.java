/*
 * Binds the item_counter_filed_header_pmp layout: a LinearLayout root holding an included layout,
 * exposed as a nested IclListBondBinding, and one TextView. bind finds the included root by id and
 * hands it to IclListBondBinding.bind to obtain the nested binding. It then finds the TextView and
 * only then builds this instance; the inflate methods route into the same bind.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class ItemCounterFiledHeaderPmpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the nested binding built from the view found under R.id.iclListMarketTop, not that view
   * itself.
   */
  @NonNull
  public final IclListBondBinding iclListMarketTop;

  @NonNull
  public final TextView tvNameCounterFields;

  private ItemCounterFiledHeaderPmpBinding(@NonNull LinearLayout rootView, @NonNull IclListBondBinding iclListMarketTop, @NonNull TextView tvNameCounterFields) {
    this.rootView = rootView;
    this.iclListMarketTop = iclListMarketTop;
    this.tvNameCounterFields = tvNameCounterFields;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCounterFiledHeaderPmpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCounterFiledHeaderPmpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_counter_filed_header_pmp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCounterFiledHeaderPmpBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iclListMarketTop;
      // Looked up as a plain View because only IclListBondBinding.bind needs it. The nested
      // binding is built before tvNameCounterFields is checked, so a missing TextView is reported
      // after that binding step has already run.
      View iclListMarketTop = ViewBindings.findChildViewById(rootView, id);
      if (iclListMarketTop == null) {
        break missingId;
      }
      IclListBondBinding binding_iclListMarketTop = IclListBondBinding.bind(iclListMarketTop);

      id = R.id.tvNameCounterFields;
      TextView tvNameCounterFields = ViewBindings.findChildViewById(rootView, id);
      if (tvNameCounterFields == null) {
        break missingId;
      }

      return new ItemCounterFiledHeaderPmpBinding((LinearLayout) rootView, binding_iclListMarketTop, tvNameCounterFields);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
