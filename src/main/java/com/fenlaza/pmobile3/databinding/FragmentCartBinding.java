/*
 * Holds typed references to the views of the fragment_cart layout, five of which are themselves
 * wrapped in the binding classes of their sub-layouts. Either inflate overload inflates the layout
 * and passes its root to bind, and bind can also be called on a root inflated elsewhere. bind
 * resolves each required ID in a fixed order and wraps sub-layout roots in their own bindings. It
 * throws with the first missing ID's resource name. The resulting object only stores references,
 * and getRoot returns the same ConstraintLayout that cartFragmentRoot holds.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

/**
 * Final with a private constructor, so instances come only from bind, and every field is non-null
 * once bind has returned.
 */
public final class FragmentCartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind takes this from the root itself rather than looking it up, so it is the same object as
   * rootView and getRoot.
   */
  @NonNull
  public final ConstraintLayout cartFragmentRoot;

  @NonNull
  public final AppCompatTextView emptyCartLabel;

  @NonNull
  public final View focusDummyView;

  @NonNull
  public final Guideline glCart;

  /**
   * Each of these wraps the root view of a sub-layout and gives typed access to that sub-layout's
   * own views through its binding class.
   */
  @NonNull
  public final LayoutTradeCastBasketBarBinding iclCastBasketBar;

  @NonNull
  public final LayoutTradeCastBasketBottomBinding iclCastBasketBottom;

  @NonNull
  public final LayoutTradeCastBasketBottomConfirmBinding iclCastBasketBottomConfirm;

  @NonNull
  public final LayoutTradeCastHeaderBinding iclTradeCastBasketHeader;

  @NonNull
  public final NestedScrollView layoutData;

  @NonNull
  public final LayoutShimmerMeDepositBinding layoutShimmer;

  @NonNull
  public final LinearLayout llCastBasketBottom;

  @NonNull
  public final RecyclerView rvCounterCart;

  @NonNull
  public final RecyclerView rvValueCart;

  @NonNull
  public final HorizontalScrollView rvhInfoCart;

  @NonNull
  public final HorizontalScrollView scTitle;

  @NonNull
  public final ConstraintLayout scrollRoot;

  @NonNull
  public final TextView tvBuyOrder;

  /**
   * bind reads this with the AppCompatEditText type, so the view under this ID must be of that
   * class or a subclass.
   */
  @NonNull
  public final AppCompatEditText tvChangeFocus;

  @NonNull
  public final TextView tvFunds;

  @NonNull
  public final View viewLineHeaderBasket;

  /**
   * Stores references only; bind does every check. Argument order must track bind's call exactly,
   * because many neighbours share a type (two RecyclerViews, two HorizontalScrollViews, two
   * ConstraintLayouts besides the root) and a swap would still compile.
   */
  private FragmentCartBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cartFragmentRoot, @NonNull AppCompatTextView emptyCartLabel,
      @NonNull View focusDummyView, @NonNull Guideline glCart,
      @NonNull LayoutTradeCastBasketBarBinding iclCastBasketBar,
      @NonNull LayoutTradeCastBasketBottomBinding iclCastBasketBottom,
      @NonNull LayoutTradeCastBasketBottomConfirmBinding iclCastBasketBottomConfirm,
      @NonNull LayoutTradeCastHeaderBinding iclTradeCastBasketHeader,
      @NonNull NestedScrollView layoutData, @NonNull LayoutShimmerMeDepositBinding layoutShimmer,
      @NonNull LinearLayout llCastBasketBottom, @NonNull RecyclerView rvCounterCart,
      @NonNull RecyclerView rvValueCart, @NonNull HorizontalScrollView rvhInfoCart,
      @NonNull HorizontalScrollView scTitle, @NonNull ConstraintLayout scrollRoot,
      @NonNull TextView tvBuyOrder, @NonNull AppCompatEditText tvChangeFocus,
      @NonNull TextView tvFunds, @NonNull View viewLineHeaderBasket) {
    this.rootView = rootView;
    this.cartFragmentRoot = cartFragmentRoot;
    this.emptyCartLabel = emptyCartLabel;
    this.focusDummyView = focusDummyView;
    this.glCart = glCart;
    this.iclCastBasketBar = iclCastBasketBar;
    this.iclCastBasketBottom = iclCastBasketBottom;
    this.iclCastBasketBottomConfirm = iclCastBasketBottomConfirm;
    this.iclTradeCastBasketHeader = iclTradeCastBasketHeader;
    this.layoutData = layoutData;
    this.layoutShimmer = layoutShimmer;
    this.llCastBasketBottom = llCastBasketBottom;
    this.rvCounterCart = rvCounterCart;
    this.rvValueCart = rvValueCart;
    this.rvhInfoCart = rvhInfoCart;
    this.scTitle = scTitle;
    this.scrollRoot = scrollRoot;
    this.tvBuyOrder = tvBuyOrder;
    this.tvChangeFocus = tvChangeFocus;
    this.tvFunds = tvFunds;
    this.viewLineHeaderBasket = viewLineHeaderBasket;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCartBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's XML layout params are not applied until the caller
    // attaches getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind expects; the
    // parent is used only for layout params.
    View root = inflater.inflate(R.layout.fragment_cart, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCartBinding bind(@NonNull View rootView) {
    int id;
    // Any break from this labeled block skips the return and falls through to the exception path,
    // with id still naming the failed lookup.
    missingId: {
      // The root itself fills this field, so it needs no lookup and no ID is set for it; a root of
      // the wrong class fails here with ClassCastException before any lookup runs.
      ConstraintLayout cartFragmentRoot = (ConstraintLayout) rootView;

      id = R.id.emptyCartLabel;
      AppCompatTextView emptyCartLabel = ViewBindings.findChildViewById(rootView, id);
      if (emptyCartLabel == null) {
        break missingId;
      }

      id = R.id.focusDummyView;
      View focusDummyView = ViewBindings.findChildViewById(rootView, id);
      if (focusDummyView == null) {
        break missingId;
      }

      id = R.id.glCart;
      Guideline glCart = ViewBindings.findChildViewById(rootView, id);
      if (glCart == null) {
        break missingId;
      }

      id = R.id.iclCastBasketBar;
      // Looked up as a plain View first, so the null check reports a missing sub-layout under its
      // own ID.
      View iclCastBasketBar = ViewBindings.findChildViewById(rootView, id);
      if (iclCastBasketBar == null) {
        break missingId;
      }
      // Runs only once the sub-layout's root was found, so a missing one is reported here under
      // iclCastBasketBar rather than inside the nested bind.
      LayoutTradeCastBasketBarBinding binditclCastBasketBar = LayoutTradeCastBasketBarBinding.bind(iclCastBasketBar);

      id = R.id.iclCastBasketBottom;
      View iclCastBasketBottom = ViewBindings.findChildViewById(rootView, id);
      if (iclCastBasketBottom == null) {
        break missingId;
      }
      LayoutTradeCastBasketBottomBinding binditclCastBasketBottom = LayoutTradeCastBasketBottomBinding.bind(iclCastBasketBottom);

      id = R.id.iclCastBasketBottomConfirm;
      View iclCastBasketBottomConfirm = ViewBindings.findChildViewById(rootView, id);
      if (iclCastBasketBottomConfirm == null) {
        break missingId;
      }
      LayoutTradeCastBasketBottomConfirmBinding binditclCastBasketBottomConfirm = LayoutTradeCastBasketBottomConfirmBinding.bind(iclCastBasketBottomConfirm);

      id = R.id.iclTradeCastBasketHeader;
      View iclTradeCastBasketHeader = ViewBindings.findChildViewById(rootView, id);
      if (iclTradeCastBasketHeader == null) {
        break missingId;
      }
      LayoutTradeCastHeaderBinding binditclTradeCastBasketHeader = LayoutTradeCastHeaderBinding.bind(iclTradeCastBasketHeader);

      id = R.id.layoutData;
      NestedScrollView layoutData = ViewBindings.findChildViewById(rootView, id);
      if (layoutData == null) {
        break missingId;
      }

      id = R.id.layoutShimmer;
      View layoutShimmer = ViewBindings.findChildViewById(rootView, id);
      if (layoutShimmer == null) {
        break missingId;
      }
      // The shimmer sub-layout is bound the same way as the basket sub-layouts, so the
      // layoutShimmer field holds a binding, not the View that was found.
      LayoutShimmerMeDepositBinding bindlayoutShimmer = LayoutShimmerMeDepositBinding.bind(layoutShimmer);

      id = R.id.llCastBasketBottom;
      LinearLayout llCastBasketBottom = ViewBindings.findChildViewById(rootView, id);
      if (llCastBasketBottom == null) {
        break missingId;
      }

      id = R.id.rvCounterCart;
      RecyclerView rvCounterCart = ViewBindings.findChildViewById(rootView, id);
      if (rvCounterCart == null) {
        break missingId;
      }

      id = R.id.rvValueCart;
      RecyclerView rvValueCart = ViewBindings.findChildViewById(rootView, id);
      if (rvValueCart == null) {
        break missingId;
      }

      id = R.id.rvhInfoCart;
      HorizontalScrollView rvhInfoCart = ViewBindings.findChildViewById(rootView, id);
      if (rvhInfoCart == null) {
        break missingId;
      }

      id = R.id.scTitle;
      HorizontalScrollView scTitle = ViewBindings.findChildViewById(rootView, id);
      if (scTitle == null) {
        break missingId;
      }

      id = R.id.scrollRoot;
      // A second ConstraintLayout separate from the root, found among the root's descendants by
      // its own ID.
      ConstraintLayout scrollRoot = ViewBindings.findChildViewById(rootView, id);
      if (scrollRoot == null) {
        break missingId;
      }

      id = R.id.tvBuyOrder;
      TextView tvBuyOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyOrder == null) {
        break missingId;
      }

      id = R.id.tvChangeFocus;
      AppCompatEditText tvChangeFocus = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeFocus == null) {
        break missingId;
      }

      id = R.id.tvFunds;
      TextView tvFunds = ViewBindings.findChildViewById(rootView, id);
      if (tvFunds == null) {
        break missingId;
      }

      // Last lookup; IDs are checked in this order, so when several are missing the exception
      // names the earliest.
      id = R.id.viewLineHeaderBasket;
      View viewLineHeaderBasket = ViewBindings.findChildViewById(rootView, id);
      if (viewLineHeaderBasket == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups passed; rootView appears twice, once as the
      // private root and once as cartFragmentRoot.
      return new FragmentCartBinding((ConstraintLayout) rootView, cartFragmentRoot, emptyCartLabel,
          focusDummyView, glCart, binditclCastBasketBar, binditclCastBasketBottom,
          binditclCastBasketBottomConfirm, binditclTradeCastBasketHeader, layoutData,
          bindlayoutShimmer, llCastBasketBottom, rvCounterCart, rvValueCart, rvhInfoCart, scTitle,
          scrollRoot, tvBuyOrder, tvChangeFocus, tvFunds, viewLineHeaderBasket);
    }
    // Converts the numeric ID to its resource name so the message identifies the view; for
    // example, a missing tvFunds gives a name ending in id/tvFunds.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a partial binding, so callers never see a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
