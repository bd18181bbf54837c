/*
 * Gives typed access to the smart-park home card: its banner, texts, image, and two exchange-rate
 * cards. Each of those two cards holds an included exchange-rate item that has its own nested
 * binding. Inflation through either overload ends in bind. bind resolves ten children by ID in a
 * fixed order, and for the two included items it wraps the found view in
 * ItemLayoutExchangeRateHolderBinding before continuing. The holder is built only when every
 * lookup succeeds. Otherwise bind throws, naming the first ID it could not find.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class LayoutHomeSmartParkHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bannerView;

  @NonNull
  public final TextView btnCard;

  @NonNull
  public final ImageView imgMoneySmartPark;

  /**
   * Holds a nested binding, not a view. Its child views are reached through this object's own
   * fields, and its root is the included view.
   */
  @NonNull
  public final ItemLayoutExchangeRateHolderBinding sgdView;

  @NonNull
  public final CardView sgdViewCard;

  @NonNull
  public final TextView tvDetailCard;

  @NonNull
  public final TextView tvTitleCard;

  @NonNull
  public final TextView tvTitleChildHome;

  /**
   * Uses the same binding type as sgdView, but it wraps a different included view found under a
   * different ID.
   */
  @NonNull
  public final ItemLayoutExchangeRateHolderBinding usdView;

  @NonNull
  public final CardView usdViewCard;

  private LayoutHomeSmartParkHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bannerView, @NonNull TextView btnCard,
      @NonNull ImageView imgMoneySmartPark, @NonNull ItemLayoutExchangeRateHolderBinding sgdView,
      @NonNull CardView sgdViewCard, @NonNull TextView tvDetailCard,
      @NonNull TextView tvTitleCard, @NonNull TextView tvTitleChildHome,
      @NonNull ItemLayoutExchangeRateHolderBinding usdView, @NonNull CardView usdViewCard) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.btnCard = btnCard;
    this.imgMoneySmartPark = imgMoneySmartPark;
    this.sgdView = sgdView;
    this.sgdViewCard = sgdViewCard;
    this.tvDetailCard = tvDetailCard;
    this.tvTitleCard = tvTitleCard;
    this.tvTitleChildHome = tvTitleChildHome;
    this.usdView = usdView;
    this.usdViewCard = usdViewCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeSmartParkHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_* attributes are not applied until it is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeSmartParkHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attach is false so inflate returns this layout's
    // root for bind instead of the parent.
    View root = inflater.inflate(R.layout.layout_home_smart_park_holder, parent, false);
    if (attachToParent) {
      // Attaching is manual, and a null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeSmartParkHolderBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Each ID is written to id before its lookup, so a break leaves id on the failing view. If
      // bannerView and btnCard are both absent, the message names bannerView.
      id = R.id.bannerView;
      ConstraintLayout bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.btnCard;
      TextView btnCard = ViewBindings.findChildViewById(rootView, id);
      if (btnCard == null) {
        break missingId;
      }

      id = R.id.imgMoneySmartPark;
      ImageView imgMoneySmartPark = ViewBindings.findChildViewById(rootView, id);
      if (imgMoneySmartPark == null) {
        break missingId;
      }

      id = R.id.sgdView;
      // Looked up as a plain View because it is the root of an included layout. Its typed children
      // are resolved by the nested bind below.
      View sgdView = ViewBindings.findChildViewById(rootView, id);
      if (sgdView == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups. Any exception it throws therefore
      // surfaces first, even if a later child of this layout is also absent.
      ItemLayoutExchangeRateHolderBinding binding_sgdView = ItemLayoutExchangeRateHolderBinding.bind(sgdView);

      id = R.id.sgdViewCard;
      CardView sgdViewCard = ViewBindings.findChildViewById(rootView, id);
      if (sgdViewCard == null) {
        break missingId;
      }

      id = R.id.tvDetailCard;
      TextView tvDetailCard = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailCard == null) {
        break missingId;
      }

      id = R.id.tvTitleCard;
      TextView tvTitleCard = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCard == null) {
        break missingId;
      }

      id = R.id.tvTitleChildHome;
      TextView tvTitleChildHome = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleChildHome == null) {
        break missingId;
      }

      id = R.id.usdView;
      // The second included item is found and wrapped the same way as sgdView, with its own nested
      // bind call.
      View usdView = ViewBindings.findChildViewById(rootView, id);
      if (usdView == null) {
        break missingId;
      }
      // This call runs only once usdView is known to be non-null, so the nested bind is never
      // given null.
      ItemLayoutExchangeRateHolderBinding binding_usdView = ItemLayoutExchangeRateHolderBinding.bind(usdView);

      id = R.id.usdViewCard;
      CardView usdViewCard = ViewBindings.findChildViewById(rootView, id);
      if (usdViewCard == null) {
        break missingId;
      }

      // Both nested bindings are passed in place of raw views. The root cast requires a
      // ConstraintLayout, and any other root type throws ClassCastException.
      return new LayoutHomeSmartParkHolderBinding((ConstraintLayout) rootView, bannerView, btnCard,
          imgMoneySmartPark, binding_sgdView, sgdViewCard, tvDetailCard, tvTitleCard,
          tvTitleChildHome, binding_usdView, usdViewCard);
    }
    // Reached only by a break, so id holds the first ID in lookup order whose view was absent. It
    // is shown by resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
