/*
 * Binds the fragment_market_depth_unit_share layout to typed fields, one for each required view,
 * so screen code reads them directly. Inflation and binding share one path: each inflate call ends
 * in bind, which checks eighteen ids in a fixed order and constructs the binding only if all are
 * present. Two children are included layouts and are exposed as their own bindings,
 * LayoutIconEventBinding and LayoutShimmerListBinding, while the scroll container is typed as the
 * app's LockableNestedScrollView. A missing id stops bind with an exception naming that id, so no
 * instance is ever created with an unset field.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;
import com.fenlaza.pmobile3.ui.customview.EmptyView;
import com.fenlaza.pmobile3.ui.customview.LockableNestedScrollView;

public final class FragmentMarketDepthUnitShareBinding implements ViewBinding {
  /**
   * Root of the inflated layout, exposed only through getRoot so the public fields are limited to
   * the named children.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout ctMarketDepth;

  @NonNull
  public final Guideline glMarketDepthCounter;

  /**
   * Binding for the included icon event layout; its inner views are reached through this object's
   * own fields.
   */
  @NonNull
  public final LayoutIconEventBinding layoutIconEvent;

  /**
   * Binding for the included shimmer list layout, created from the view found under the
   * layoutShimmer id.
   */
  @NonNull
  public final LayoutShimmerListBinding layoutShimmer;

  @NonNull
  public final ConstraintLayout layoutTitleField;

  @NonNull
  public final EmptyView marketDepthEmptyView;

  /**
   * Typed as LockableNestedScrollView, so bind fails with ClassCastException if the view under
   * this id is of another type.
   */
  @NonNull
  public final LockableNestedScrollView nestedScroll;

  @NonNull
  public final RecyclerView rvMarketDepthCounter;

  @NonNull
  public final TextView tvBVolKCounter;

  @NonNull
  public final TextView tvBuyCounter;

  @NonNull
  public final TextView tvMarketDepthTitle;

  @NonNull
  public final TextView tvOrdsLeftMarketDepth;

  @NonNull
  public final TextView tvOrdsRightMarketDepth;

  @NonNull
  public final TextView tvSellCounter;

  @NonNull
  public final TextView tvShowMore;

  @NonNull
  public final TextView tvTradeSgxUnitShare;

  @NonNull
  public final TextView tvVolKCounter;

  /**
   * Kept as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewIndicator;

  /**
   * Only bind calls this, and only after all eighteen lookups succeed, so every field is non-null
   * and assigned once.
   */
  private FragmentMarketDepthUnitShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ctMarketDepth, @NonNull Guideline glMarketDepthCounter,
      @NonNull LayoutIconEventBinding layoutIconEvent, @NonNull LayoutShimmerListBinding layoutShimmer,
      @NonNull ConstraintLayout layoutTitleField, @NonNull EmptyView marketDepthEmptyView,
      @NonNull LockableNestedScrollView nestedScroll, @NonNull RecyclerView rvMarketDepthCounter,
      @NonNull TextView tvBVolKCounter, @NonNull TextView tvBuyCounter,
      @NonNull TextView tvMarketDepthTitle, @NonNull TextView tvOrdsLeftMarketDepth,
      @NonNull TextView tvOrdsRightMarketDepth, @NonNull TextView tvSellCounter,
      @NonNull TextView tvShowMore, @NonNull TextView tvTradeSgxUnitShare,
      @NonNull TextView tvVolKCounter, @NonNull View viewIndicator) {
    this.rootView = rootView;
    this.ctMarketDepth = ctMarketDepth;
    this.glMarketDepthCounter = glMarketDepthCounter;
    this.layoutIconEvent = layoutIconEvent;
    this.layoutShimmer = layoutShimmer;
    this.layoutTitleField = layoutTitleField;
    this.marketDepthEmptyView = marketDepthEmptyView;
    this.nestedScroll = nestedScroll;
    this.rvMarketDepthCounter = rvMarketDepthCounter;
    this.tvBVolKCounter = tvBVolKCounter;
    this.tvBuyCounter = tvBuyCounter;
    this.tvMarketDepthTitle = tvMarketDepthTitle;
    this.tvOrdsLeftMarketDepth = tvOrdsLeftMarketDepth;
    this.tvOrdsRightMarketDepth = tvOrdsRightMarketDepth;
    this.tvSellCounter = tvSellCounter;
    this.tvShowMore = tvShowMore;
    this.tvTradeSgxUnitShare = tvTradeSgxUnitShare;
    this.tvVolKCounter = tvVolKCounter;
    this.viewIndicator = viewIndicator;
  }

  /**
   * The return type is ConstraintLayout instead of View, which matches the cast bind applies to
   * the root.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for the three-argument form with a null parent and no attaching; the result's root
   * has no parent until the caller adds it.
   */
  @NonNull
  public static FragmentMarketDepthUnitShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMarketDepthUnitShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with false regardless of attachToParent, so parent is used only to produce layout
    // params and adding is done explicitly next.
    View root = inflater.inflate(R.layout.fragment_market_depth_unit_share, parent, false);
    // If this is true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding follows any attaching, so when a required id is missing the exception comes after
    // the view has already joined parent.
    return bind(root);
  }

  /**
   * Finds each required child under rootView with ViewBindings.findChildViewById and returns a new
   * binding holding them all; the first lookup that returns null ends the block and leads to the
   * exception below.
   */
  @NonNull
  public static FragmentMarketDepthUnitShareBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first stores its id in id, so a break out of this labeled block leaves id naming
    // the view that was not found.
    missingId: {
      // The order of lookups decides which id is reported when more than one is missing; for
      // example, if ctMarketDepth and viewIndicator are both absent, ctMarketDepth is named
      // because it is checked first.
      id = R.id.ctMarketDepth;
      ConstraintLayout ctMarketDepth = ViewBindings.findChildViewById(rootView, id);
      if (ctMarketDepth == null) {
        break missingId;
      }

      id = R.id.glMarketDepthCounter;
      Guideline glMarketDepthCounter = ViewBindings.findChildViewById(rootView, id);
      if (glMarketDepthCounter == null) {
        break missingId;
      }

      id = R.id.layoutIconEvent;
      // Found as a plain View because it is the root of an included layout; it is then converted
      // into its binding.
      View layoutIconEvent = ViewBindings.findChildViewById(rootView, id);
      if (layoutIconEvent == null) {
        break missingId;
      }
      // The constructor stores this wrapper, not the raw view, in the layoutIconEvent field.
      LayoutIconEventBinding binding_layoutIconEvent = LayoutIconEventBinding.bind(layoutIconEvent);

      id = R.id.layoutShimmer;
      View layoutShimmer = ViewBindings.findChildViewById(rootView, id);
      if (layoutShimmer == null) {
        break missingId;
      }
      // Same treatment as the icon event layout: the shimmer view is wrapped before the remaining
      // lookups continue.
      LayoutShimmerListBinding binding_layoutShimmer = LayoutShimmerListBinding.bind(layoutShimmer);

      id = R.id.layoutTitleField;
      ConstraintLayout layoutTitleField = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleField == null) {
        break missingId;
      }

      id = R.id.marketDepthEmptyView;
      EmptyView marketDepthEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (marketDepthEmptyView == null) {
        break missingId;
      }

      id = R.id.nestedScroll;
      // Typed lookup: the result is assigned straight to LockableNestedScrollView, so a view of
      // another class under this id makes the assignment fail.
      LockableNestedScrollView nestedScroll = ViewBindings.findChildViewById(rootView, id);
      if (nestedScroll == null) {
        break missingId;
      }

      id = R.id.rvMarketDepthCounter;
      RecyclerView rvMarketDepthCounter = ViewBindings.findChildViewById(rootView, id);
      if (rvMarketDepthCounter == null) {
        break missingId;
      }

      id = R.id.tvBVolKCounter;
      TextView tvBVolKCounter = ViewBindings.findChildViewById(rootView, id);
      if (tvBVolKCounter == null) {
        break missingId;
      }

      id = R.id.tvBuyCounter;
      TextView tvBuyCounter = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyCounter == null) {
        break missingId;
      }

      id = R.id.tvMarketDepthTitle;
      TextView tvMarketDepthTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMarketDepthTitle == null) {
        break missingId;
      }

      id = R.id.tvOrdsLeftMarketDepth;
      TextView tvOrdsLeftMarketDepth = ViewBindings.findChildViewById(rootView, id);
      if (tvOrdsLeftMarketDepth == null) {
        break missingId;
      }

      id = R.id.tvOrdsRightMarketDepth;
      TextView tvOrdsRightMarketDepth = ViewBindings.findChildViewById(rootView, id);
      if (tvOrdsRightMarketDepth == null) {
        break missingId;
      }

      id = R.id.tvSellCounter;
      TextView tvSellCounter = ViewBindings.findChildViewById(rootView, id);
      if (tvSellCounter == null) {
        break missingId;
      }

      id = R.id.tvShowMore;
      TextView tvShowMore = ViewBindings.findChildViewById(rootView, id);
      if (tvShowMore == null) {
        break missingId;
      }

      id = R.id.tvTradeSgxUnitShare;
      TextView tvTradeSgxUnitShare = ViewBindings.findChildViewById(rootView, id);
      if (tvTradeSgxUnitShare == null) {
        break missingId;
      }

      id = R.id.tvVolKCounter;
      TextView tvVolKCounter = ViewBindings.findChildViewById(rootView, id);
      if (tvVolKCounter == null) {
        break missingId;
      }

      id = R.id.viewIndicator;
      // This is the final check; passing it is what allows control to reach the return statement.
      View viewIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewIndicator == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, so a layout whose root is another type fails at
      // this point.
      return new FragmentMarketDepthUnitShareBinding((ConstraintLayout) rootView, ctMarketDepth,
          glMarketDepthCounter, binding_layoutIconEvent, binding_layoutShimmer, layoutTitleField,
          marketDepthEmptyView, nestedScroll, rvMarketDepthCounter, tvBVolKCounter, tvBuyCounter,
          tvMarketDepthTitle, tvOrdsLeftMarketDepth, tvOrdsRightMarketDepth, tvSellCounter,
          tvShowMore, tvTradeSgxUnitShare, tvVolKCounter, viewIndicator);
    }
    // Converts the failing id from the labeled block into its resource name, such as
    // com.fenlaza.pmobile3:id/tvShowMore, for use in the error message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws NullPointerException with that name instead of returning null, so callers never
    // receive a binding that has unset fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
