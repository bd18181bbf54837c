package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

/**
 * Pairs an ImageView and a TextView from the item_trade_feature layout with their LinearLayout
 * root. inflate builds the layout and delegates to bind, which is also the entry point for a root
 * inflated elsewhere. bind throws if either child is absent, so both fields are always non-null.
 */
public final class ItemTradeFeatureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgThumbNail;

  @NonNull
  public final TextView tvFeature;

  private ItemTradeFeatureBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgThumbNail, @NonNull TextView tvFeature) {
    this.rootView = rootView;
    this.imgThumbNail = imgThumbNail;
    this.tvFeature = tvFeature;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTradeFeatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTradeFeatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of inflation so bind sees the layout root. The parent still supplies
    // layout params, and attachToParent true requires it to be non-null.
    View root = inflater.inflate(R.layout.item_trade_feature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTradeFeatureBinding bind(@NonNull View rootView) {
    int id;
    // If imgThumbNail is missing, id still holds its value when the break exits, so the message
    // names that view rather than tvFeature.
    missingId: {
      id = R.id.imgThumbNail;
      ImageView imgThumbNail = ViewBindings.findChildViewById(rootView, id);
      if (imgThumbNail == null) {
        break missingId;
      }

      id = R.id.tvFeature;
      TextView tvFeature = ViewBindings.findChildViewById(rootView, id);
      if (tvFeature == null) {
        break missingId;
      }

      return new ItemTradeFeatureBinding((LinearLayout) rootView, imgThumbNail, tvFeature);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
