/*
 * Wraps the item_robo_product layout, whose root is a LinearLayout. bind looks up the child views
 * by id but takes containerTradeItemProduct straight from the root. It hands the included
 * layoutRoboItemSecond view to LayoutTradeProductItemBinding.bind, so that field holds a nested
 * binding rather than a view. inflate builds the tree and calls bind; the resulting object holds
 * references only and adds no behaviour.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class ItemRoboProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView and getRoot, since bind assigns it from the root rather than looking
   * it up.
   */
  @NonNull
  public final LinearLayout containerTradeItemProduct;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView imgAvatar;

  @NonNull
  public final ConstraintLayout layoutProductParent;

  /**
   * A nested binding built from the included view, not the view itself; its getRoot gives back the
   * included view.
   */
  @NonNull
  public final LayoutTradeProductItemBinding layoutRoboItemSecond;

  @NonNull
  public final LinearLayout layoutTradeProduct;

  @NonNull
  public final TextView tvChildOrder;

  @NonNull
  public final TextView tvItemThird;

  @NonNull
  public final TextView tvProductName;

  private ItemRoboProductBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerTradeItemProduct, @NonNull Guideline guideline,
      @NonNull ImageView imgAvatar, @NonNull ConstraintLayout layoutProductParent,
      @NonNull LayoutTradeProductItemBinding layoutRoboItemSecond,
      @NonNull LinearLayout layoutTradeProduct, @NonNull TextView tvChildOrder,
      @NonNull TextView tvItemThird, @NonNull TextView tvProductName) {
    this.rootView = rootView;
    this.containerTradeItemProduct = containerTradeItemProduct;
    this.guideline = guideline;
    this.imgAvatar = imgAvatar;
    this.layoutProductParent = layoutProductParent;
    this.layoutRoboItemSecond = layoutRoboItemSecond;
    this.layoutTradeProduct = layoutTradeProduct;
    this.tvChildOrder = tvChildOrder;
    this.tvItemThird = tvItemThird;
    this.tvProductName = tvProductName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoboProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoboProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_robo_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoboProductBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      // The root itself carries this id, so no lookup is made; findChildViewById searches only the
      // root's descendants and would not match the root.
      LinearLayout containerTradeItemProduct = (LinearLayout) rootView;

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.imgAvatar;
      ImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.layoutProductParent;
      ConstraintLayout layoutProductParent = ViewBindings.findChildViewById(rootView, id);
      if (layoutProductParent == null) {
        break missingId;
      }

      id = R.id.layoutRoboItemSecond;
      // Fetched as a plain View; the null check here covers the include itself, and the views
      // inside it are resolved by the nested bind call below.
      View layoutRoboItemSecond = ViewBindings.findChildViewById(rootView, id);
      if (layoutRoboItemSecond == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so any exception it raises surfaces ahead of a missing
      // layoutTradeProduct or later view.
      LayoutTradeProductItemBinding binding_layoutRoboItemSecond = LayoutTradeProductItemBinding.bind(layoutRoboItemSecond);

      id = R.id.layoutTradeProduct;
      LinearLayout layoutTradeProduct = ViewBindings.findChildViewById(rootView, id);
      if (layoutTradeProduct == null) {
        break missingId;
      }

      id = R.id.tvChildOrder;
      TextView tvChildOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvChildOrder == null) {
        break missingId;
      }

      id = R.id.tvItemThird;
      TextView tvItemThird = ViewBindings.findChildViewById(rootView, id);
      if (tvItemThird == null) {
        break missingId;
      }

      id = R.id.tvProductName;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout both at the top for containerTradeItemProduct and again
      // here, so both fields point to the same instance.
      return new ItemRoboProductBinding((LinearLayout) rootView, containerTradeItemProduct,
          guideline, imgAvatar, layoutProductParent, binding_layoutRoboItemSecond, layoutTradeProduct,
          tvChildOrder, tvItemThird, tvProductName);
    }
    // For example, a layout missing only tvItemThird passes the first six checks and reports the
    // tvItemThird id here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
