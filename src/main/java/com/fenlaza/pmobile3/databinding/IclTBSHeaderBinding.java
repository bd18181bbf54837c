/*
 * Gives typed access to a header layout holding a card, two image views and two text views under a
 * LinearLayout root. inflate builds the view tree and hands its root to bind. bind looks up the
 * five children in declaration order and either returns a holder with all of them or throws,
 * naming the first id it could not find. Nothing is cached between calls, so each bind makes a
 * fresh holder over the same views.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class IclTBSHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view with this id must be a CardView or a subclass of it. Any other type fails with
   * ClassCastException when bind assigns the lookup result.
   */
  @NonNull
  public final CardView cvProductIcon;

  @NonNull
  public final ImageView ivBackCounterDetail;

  @NonNull
  public final ImageView ivSearchCounterDetail;

  @NonNull
  public final TextView tvProductIcon;

  @NonNull
  public final TextView tvStockName;

  private IclTBSHeaderBinding(@NonNull LinearLayout rootView, @NonNull CardView cvProductIcon, @NonNull ImageView ivBackCounterDetail, @NonNull ImageView ivSearchCounterDetail, @NonNull TextView tvProductIcon, @NonNull TextView tvStockName) {
    this.rootView = rootView;
    this.cvProductIcon = cvProductIcon;
    this.ivBackCounterDetail = ivBackCounterDetail;
    this.ivSearchCounterDetail = ivSearchCounterDetail;
    this.tvProductIcon = tvProductIcon;
    this.tvStockName = tvStockName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IclTBSHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IclTBSHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that bind gets the header's own root and not the parent. When
    // attachToParent is true, attachment happens afterwards through addView.
    View root = inflater.inflate(R.layout.icl_t_b_s_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IclTBSHeaderBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run from cvProductIcon through tvStockName. If both of those are absent, id
    // still equals R.id.cvProductIcon at the break, and that is the name reported.
    missingId: {
      id = R.id.cvProductIcon;
      CardView cvProductIcon = ViewBindings.findChildViewById(rootView, id);
      if (cvProductIcon == null) {
        break missingId;
      }

      id = R.id.ivBackCounterDetail;
      ImageView ivBackCounterDetail = ViewBindings.findChildViewById(rootView, id);
      if (ivBackCounterDetail == null) {
        break missingId;
      }

      id = R.id.ivSearchCounterDetail;
      ImageView ivSearchCounterDetail = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchCounterDetail == null) {
        break missingId;
      }

      id = R.id.tvProductIcon;
      TextView tvProductIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvProductIcon == null) {
        break missingId;
      }

      id = R.id.tvStockName;
      TextView tvStockName = ViewBindings.findChildViewById(rootView, id);
      if (tvStockName == null) {
        break missingId;
      }

      // The header root has to be a LinearLayout, or this cast throws ClassCastException.
      return new IclTBSHeaderBinding((LinearLayout) rootView, cvProductIcon, ivBackCounterDetail, ivSearchCounterDetail, tvProductIcon, tvStockName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
