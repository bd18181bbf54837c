/*
 * Binds the item_trailer_fees layout, a LinearLayout holding three text views, to typed final
 * fields. inflate creates the view tree and hands its root to bind. bind can also be called on a
 * view inflated elsewhere, and either way it throws instead of returning a partial binding.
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

public final class ItemTrailerFeesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAssetClass;

  @NonNull
  public final TextView tvMedianOfAssetClass;

  @NonNull
  public final TextView tvTrailerFeeIncome;

  private ItemTrailerFeesBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAssetClass, @NonNull TextView tvMedianOfAssetClass, @NonNull TextView tvTrailerFeeIncome) {
    this.rootView = rootView;
    this.tvAssetClass = tvAssetClass;
    this.tvMedianOfAssetClass = tvMedianOfAssetClass;
    this.tvTrailerFeeIncome = tvTrailerFeeIncome;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrailerFeesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrailerFeesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for its layout params and never attaches. addView does the
    // attaching, so root stays the inflated view that bind inspects.
    View root = inflater.inflate(R.layout.item_trailer_fees, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrailerFeesBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order tvAssetClass, tvMedianOfAssetClass, tvTrailerFeeIncome. If the
    // first and the last are both absent, the break happens at tvAssetClass and only that id
    // reaches the exception.
    missingId: {
      id = R.id.tvAssetClass;
      TextView tvAssetClass = ViewBindings.findChildViewById(rootView, id);
      if (tvAssetClass == null) {
        break missingId;
      }

      id = R.id.tvMedianOfAssetClass;
      TextView tvMedianOfAssetClass = ViewBindings.findChildViewById(rootView, id);
      if (tvMedianOfAssetClass == null) {
        break missingId;
      }

      id = R.id.tvTrailerFeeIncome;
      TextView tvTrailerFeeIncome = ViewBindings.findChildViewById(rootView, id);
      if (tvTrailerFeeIncome == null) {
        break missingId;
      }

      // The LinearLayout cast requires the layout's top element to be a LinearLayout or a subclass
      // of it; otherwise ClassCastException is thrown here.
      return new ItemTrailerFeesBinding((LinearLayout) rootView, tvAssetClass, tvMedianOfAssetClass, tvTrailerFeeIncome);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
