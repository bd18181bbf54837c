/*
 * Holds the views of item_checkbox_market_news_setting: a LinearLayout row with a CompoundButton,
 * two ImageViews and a TextView. inflate turns the layout into views and passes the root to bind,
 * which finds the four children by id in the order the fields are declared. The first absent child
 * ends binding with a NullPointerException naming its resource, and only a complete set reaches
 * the private constructor. The binding's fields never change; checked state and images live in the
 * views themselves.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class ItemCheckboxMarketNewsSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as CompoundButton, so the layout may place any checkable subclass here, such as a
   * CheckBox or a Switch.
   */
  @NonNull
  public final CompoundButton cbMarketNewsSetting;

  @NonNull
  public final ImageView ivMarketNewsCountryFlag;

  @NonNull
  public final ImageView ivVolatility;

  @NonNull
  public final TextView tvMarketNewsSetting;

  private ItemCheckboxMarketNewsSettingBinding(@NonNull LinearLayout rootView, @NonNull CompoundButton cbMarketNewsSetting, @NonNull ImageView ivMarketNewsCountryFlag, @NonNull ImageView ivVolatility, @NonNull TextView tvMarketNewsSetting) {
    this.rootView = rootView;
    this.cbMarketNewsSetting = cbMarketNewsSetting;
    this.ivMarketNewsCountryFlag = ivMarketNewsCountryFlag;
    this.ivVolatility = ivVolatility;
    this.tvMarketNewsSetting = tvMarketNewsSetting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCheckboxMarketNewsSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCheckboxMarketNewsSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the row root instead of parent. If attachToParent is
    // true and parent is null, addView throws.
    View root = inflater.inflate(R.layout.item_checkbox_market_news_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheckboxMarketNewsSettingBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so that, after a break, it identifies the view that was not
    // found. For example, if the checkbox and both ImageViews exist but tvMarketNewsSetting does
    // not, the message names tvMarketNewsSetting.
    missingId: {
      id = R.id.cbMarketNewsSetting;
      CompoundButton cbMarketNewsSetting = ViewBindings.findChildViewById(rootView, id);
      if (cbMarketNewsSetting == null) {
        break missingId;
      }

      id = R.id.ivMarketNewsCountryFlag;
      ImageView ivMarketNewsCountryFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivMarketNewsCountryFlag == null) {
        break missingId;
      }

      id = R.id.ivVolatility;
      ImageView ivVolatility = ViewBindings.findChildViewById(rootView, id);
      if (ivVolatility == null) {
        break missingId;
      }

      id = R.id.tvMarketNewsSetting;
      TextView tvMarketNewsSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvMarketNewsSetting == null) {
        break missingId;
      }

      return new ItemCheckboxMarketNewsSettingBinding((LinearLayout) rootView, cbMarketNewsSetting, ivMarketNewsCountryFlag, ivVolatility, tvMarketNewsSetting);
    }
    // getResourceName converts the int id into a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
