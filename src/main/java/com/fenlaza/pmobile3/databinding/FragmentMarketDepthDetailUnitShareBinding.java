/*
 * Holds typed references to the views of the fragment_market_depth_detail_unit_share layout so
 * callers can use them without their own lookups. Both inflate overloads end in bind, which finds
 * each required child by id in a fixed order and passes the results to the private constructor;
 * bind is the only place an instance is created. The layout root must be a ConstraintLayout, and
 * the included shimmer layout is wrapped in its own LayoutShimmerListBinding rather than kept as a
 * plain View. If any required id is absent, bind throws instead of returning a partly filled
 * binding.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;
import com.fenlaza.pmobile3.ui.customview.EmptyView;

public final class FragmentMarketDepthDetailUnitShareBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; it is private, so the public fields cover
   * only the named children.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final ConstraintLayout ctMarketDepth;

  @NonNull
  public final ConstraintLayout ctTitle;

  @NonNull
  public final Guideline glMarketDepthCounter;

  @NonNull
  public final LinearLayoutCompat layoutBottom;

  /**
   * Binding for the included shimmer list layout; reach that layout's own views through this
   * object rather than through a raw View.
   */
  @NonNull
  public final LayoutShimmerListBinding layoutShimmer;

  @NonNull
  public final ConstraintLayout layoutTitleField;

  @NonNull
  public final EmptyView marketDepthEmptyView;

  @NonNull
  public final RecyclerView rvMarketDepthCounter;

  @NonNull
  public final TextView tvBVolKCounter;

  @NonNull
  public final TextView tvBuyCounter;

  @NonNull
  public final TextView tvOrdsLeftMarketDepth;

  @NonNull
  public final TextView tvOrdsRightMarketDepth;

  @NonNull
  public final TextView tvSellCounter;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final TextView tvTradeSgxUnitShare;

  @NonNull
  public final TextView tvVolKCounter;

  /**
   * Called only from bind after every lookup has returned non-null, so each final field is set
   * once and holds a real view.
   */
  private FragmentMarketDepthDetailUnitShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnBack, @NonNull ConstraintLayout ctMarketDepth,
      @NonNull ConstraintLayout ctTitle, @NonNull Guideline glMarketDepthCounter,
      @NonNull LinearLayoutCompat layoutBottom, @NonNull LayoutShimmerListBinding layoutShimmer,
      @NonNull ConstraintLayout layoutTitleField, @NonNull EmptyView marketDepthEmptyView,
      @NonNull RecyclerView rvMarketDepthCounter, @NonNull TextView tvBVolKCounter,
      @NonNull TextView tvBuyCounter, @NonNull TextView tvOrdsLeftMarketDepth,
      @NonNull TextView tvOrdsRightMarketDepth, @NonNull TextView tvSellCounter,
      @NonNull AppCompatTextView tvTitle, @NonNull TextView tvTradeSgxUnitShare,
      @NonNull TextView tvVolKCounter) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.ctMarketDepth = ctMarketDepth;
    this.ctTitle = ctTitle;
    this.glMarketDepthCounter = glMarketDepthCounter;
    this.layoutBottom = layoutBottom;
    this.layoutShimmer = layoutShimmer;
    this.layoutTitleField = layoutTitleField;
    this.marketDepthEmptyView = marketDepthEmptyView;
    this.rvMarketDepthCounter = rvMarketDepthCounter;
    this.tvBVolKCounter = tvBVolKCounter;
    this.tvBuyCounter = tvBuyCounter;
    this.tvOrdsLeftMarketDepth = tvOrdsLeftMarketDepth;
    this.tvOrdsRightMarketDepth = tvOrdsRightMarketDepth;
    this.tvSellCounter = tvSellCounter;
    this.tvTitle = tvTitle;
    this.tvTradeSgxUnitShare = tvTradeSgxUnitShare;
    this.tvVolKCounter = tvVolKCounter;
  }

  /**
   * Returns ConstraintLayout rather than View; this is sound because bind casts the root to
   * ConstraintLayout before constructing the binding.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root's layout params from the XML are not
   * applied against any container; use the three-argument form when a parent exists.
   */
  @NonNull
  public static FragmentMarketDepthDetailUnitShareBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMarketDepthDetailUnitShareBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here, so the parent only supplies layout params during inflation and the
    // view is added by hand below.
    View root = inflater.inflate(R.layout.fragment_market_depth_detail_unit_share, parent, false);
    // A true attachToParent needs a non-null parent, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // When attachToParent is true the view is already inside parent at this point, so a missing id
    // throws after it has been added.
    return bind(root);
  }

  /**
   * Runs ViewBindings.findChildViewById for seventeen ids, searching below rootView, and builds
   * the binding only when all of them are found; otherwise it throws with the name of the id that
   * failed.
   */
  @NonNull
  public static FragmentMarketDepthDetailUnitShareBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The id variable is set before each lookup, so when a null result breaks out of this labeled
    // block it still holds the failing id for the message after the block.
    missingId: {
      // Lookups run in this order, so when several ids are missing the exception names the first
      // one here; for example, with both btnBack and tvTitle absent, only btnBack is reported.
      id = R.id.btnBack;
      AppCompatImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.ctMarketDepth;
      ConstraintLayout ctMarketDepth = ViewBindings.findChildViewById(rootView, id);
      if (ctMarketDepth == null) {
        break missingId;
      }

      id = R.id.ctTitle;
      ConstraintLayout ctTitle = ViewBindings.findChildViewById(rootView, id);
      if (ctTitle == null) {
        break missingId;
      }

      id = R.id.glMarketDepthCounter;
      Guideline glMarketDepthCounter = ViewBindings.findChildViewById(rootView, id);
      if (glMarketDepthCounter == null) {
        break missingId;
      }

      id = R.id.layoutBottom;
      LinearLayoutCompat layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layoutShimmer;
      // Found as a plain View because it is the root of an included layout; it is wrapped in its
      // binding just below.
      View layoutShimmer = ViewBindings.findChildViewById(rootView, id);
      if (layoutShimmer == null) {
        break missingId;
      }
      // Wrapping happens before the later lookups, so the constructor receives the wrapper object,
      // not the raw view found above.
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

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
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

      // Reached only if no check above broke out; the cast requires the layout root to be a
      // ConstraintLayout.
      return new FragmentMarketDepthDetailUnitShareBinding((ConstraintLayout) rootView, btnBack,
          ctMarketDepth, ctTitle, glMarketDepthCounter, layoutBottom, binding_layoutShimmer,
          layoutTitleField, marketDepthEmptyView, rvMarketDepthCounter, tvBVolKCounter, tvBuyCounter,
          tvOrdsLeftMarketDepth, tvOrdsRightMarketDepth, tvSellCounter, tvTitle, tvTradeSgxUnitShare,
          tvVolKCounter);
    }
    // Converts the numeric id to its full resource name, such as com.fenlaza.pmobile3:id/tvTitle,
    // so the error message identifies which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a caller never receives a binding whose fields include null; the message
    // is the fixed prefix followed by the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
