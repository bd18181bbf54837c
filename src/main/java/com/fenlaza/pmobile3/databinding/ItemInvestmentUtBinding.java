/*
 * Binds the item_investment_ut layout, a LinearLayout root with four TextViews. inflate creates
 * the view tree and hands it to bind, which resolves the four children one after another by id
 * inside a labeled block. The first lookup that returns null breaks out of the block, and the
 * method throws a NullPointerException with that view's resource name. Otherwise all four
 * references go to the private constructor.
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

public final class ItemInvestmentUtBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvFrequencyUT;

  @NonNull
  public final TextView tvFundSourceUT;

  @NonNull
  public final TextView tvNameFundUT;

  @NonNull
  public final TextView tvRspAmountUT;

  private ItemInvestmentUtBinding(@NonNull LinearLayout rootView, @NonNull TextView tvFrequencyUT, @NonNull TextView tvFundSourceUT, @NonNull TextView tvNameFundUT, @NonNull TextView tvRspAmountUT) {
    this.rootView = rootView;
    this.tvFrequencyUT = tvFrequencyUT;
    this.tvFundSourceUT = tvFundSourceUT;
    this.tvNameFundUT = tvNameFundUT;
    this.tvRspAmountUT = tvRspAmountUT;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInvestmentUtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInvestmentUtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given to the inflater so it can supply layout params, while attaching is left to
    // the addView call below.
    View root = inflater.inflate(R.layout.item_investment_ut, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInvestmentUtBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in a fixed order, so when several views are missing only the first of
      // tvFrequencyUT, tvFundSourceUT, tvNameFundUT and tvRspAmountUT is reported.
      id = R.id.tvFrequencyUT;
      TextView tvFrequencyUT = ViewBindings.findChildViewById(rootView, id);
      if (tvFrequencyUT == null) {
        break missingId;
      }

      id = R.id.tvFundSourceUT;
      TextView tvFundSourceUT = ViewBindings.findChildViewById(rootView, id);
      if (tvFundSourceUT == null) {
        break missingId;
      }

      id = R.id.tvNameFundUT;
      TextView tvNameFundUT = ViewBindings.findChildViewById(rootView, id);
      if (tvNameFundUT == null) {
        break missingId;
      }

      id = R.id.tvRspAmountUT;
      TextView tvRspAmountUT = ViewBindings.findChildViewById(rootView, id);
      if (tvRspAmountUT == null) {
        break missingId;
      }

      return new ItemInvestmentUtBinding((LinearLayout) rootView, tvFrequencyUT, tvFundSourceUT, tvNameFundUT, tvRspAmountUT);
    }
    // getResourceName throws Resources.NotFoundException if the id is not known to these
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
