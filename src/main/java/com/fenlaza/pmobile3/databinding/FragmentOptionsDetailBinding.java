/*
 * Gives typed access to the options detail screen layout, whose views include a swipe-to-refresh
 * container, a market list, tabs with a pager, account value texts and a custom account-opening
 * view. Both inflate methods inflate the layout and pass its root to bind, and a caller may also
 * call bind on a view it already has. bind looks up twenty children by id in a fixed order, throws
 * on the first one missing, and only then casts the root to ConstraintLayout. The private
 * constructor is reached only from bind, so every public field refers to a view that was found.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.fenlaza.pmobile3.R;
import com.fenlaza.pmobile3.ui.customview.OpenOptionAccountView;

public final class FragmentOptionsDetailBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot, and it is the only view here that is not found by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is assigned once in bind after a non-null lookup, and its declared type
   * must match the view class the layout places under that id.
   */
  @NonNull
  public final LinearLayoutCompat layoutData;

  @NonNull
  public final ConstraintLayout layoutOptionAccountCreated;

  @NonNull
  public final ConstraintLayout layoutOptionsViewDetails;

  @NonNull
  public final LinearLayout layoutShimmer;

  /**
   * A view class from the app's own customview package, looked up like the rest, so the layout
   * must use that class for this id.
   */
  @NonNull
  public final OpenOptionAccountView openOptionAccountView;

  @NonNull
  public final SwipeRefreshLayout pullToRefresh;

  @NonNull
  public final RecyclerView rvMarket;

  @NonNull
  public final TabLayout tabLayoutOptions;

  @NonNull
  public final TextView tvBuyingPower;

  /**
   * Declared as AppCompatTextView rather than TextView, so the layout element with this id must be
   * that class or a subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final AppCompatTextView tvBuyingPowerValue;

  @NonNull
  public final TextView tvMoneyBased;

  @NonNull
  public final AppCompatTextView tvMoneyValue;

  @NonNull
  public final TextView tvPL;

  @NonNull
  public final TextView tvPLValue;

  @NonNull
  public final TextView tvPortfolio;

  @NonNull
  public final TextView tvTradeClick;

  @NonNull
  public final TextView tvTransfer;

  @NonNull
  public final TextView tvViewDetail;

  /**
   * Typed as plain View, so any view class in the layout satisfies this lookup.
   */
  @NonNull
  public final View viewLine;

  /**
   * A ViewPager2, which pairs with tabLayoutOptions in the same layout, though this binding only
   * holds the references and links nothing.
   */
  @NonNull
  public final ViewPager2 viewPaperOptions;

  /**
   * Private, so instances are only ever built by bind after all twenty child lookups succeeded.
   */
  private FragmentOptionsDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat layoutData,
      @NonNull ConstraintLayout layoutOptionAccountCreated,
      @NonNull ConstraintLayout layoutOptionsViewDetails, @NonNull LinearLayout layoutShimmer,
      @NonNull OpenOptionAccountView openOptionAccountView,
      @NonNull SwipeRefreshLayout pullToRefresh, @NonNull RecyclerView rvMarket,
      @NonNull TabLayout tabLayoutOptions, @NonNull TextView tvBuyingPower,
      @NonNull AppCompatTextView tvBuyingPowerValue, @NonNull TextView tvMoneyBased,
      @NonNull AppCompatTextView tvMoneyValue, @NonNull TextView tvPL, @NonNull TextView tvPLValue,
      @NonNull TextView tvPortfolio, @NonNull TextView tvTradeClick, @NonNull TextView tvTransfer,
      @NonNull TextView tvViewDetail, @NonNull View viewLine, @NonNull ViewPager2 viewPaperOptions) {
    this.rootView = rootView;
    this.layoutData = layoutData;
    this.layoutOptionAccountCreated = layoutOptionAccountCreated;
    this.layoutOptionsViewDetails = layoutOptionsViewDetails;
    this.layoutShimmer = layoutShimmer;
    this.openOptionAccountView = openOptionAccountView;
    this.pullToRefresh = pullToRefresh;
    this.rvMarket = rvMarket;
    this.tabLayoutOptions = tabLayoutOptions;
    this.tvBuyingPower = tvBuyingPower;
    this.tvBuyingPowerValue = tvBuyingPowerValue;
    this.tvMoneyBased = tvMoneyBased;
    this.tvMoneyValue = tvMoneyValue;
    this.tvPL = tvPL;
    this.tvPLValue = tvPLValue;
    this.tvPortfolio = tvPortfolio;
    this.tvTradeClick = tvTradeClick;
    this.tvTransfer = tvTransfer;
    this.tvViewDetail = tvViewDetail;
    this.viewLine = viewLine;
    this.viewPaperOptions = viewPaperOptions;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout root that inflate created or that was passed to bind.
    return rootView;
  }

  @NonNull
  public static FragmentOptionsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent, so the view is left detached and gets no parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOptionsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent, if any, only supplies layout params and the inflater
    // returns the new root, not the parent, which keeps bind working on the right view.
    View root = inflater.inflate(R.layout.fragment_options_detail, parent, false);
    if (attachToParent) {
      // Attachment is done by hand after inflation, and with attachToParent true the parent must
      // be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOptionsDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this labeled block, skipping the return and reaching the throw
    // that reports the failing id.
    missingId: {
      // id is updated before every lookup, so when a break happens it holds the id that was not
      // found, and only the first missing view in this order is reported.
      id = R.id.layoutData;
      // Searches the root's descendants for the id and yields null if none matches. A match of an
      // incompatible class throws ClassCastException at the assignment instead.
      LinearLayoutCompat layoutData = ViewBindings.findChildViewById(rootView, id);
      if (layoutData == null) {
        break missingId;
      }

      id = R.id.layoutOptionAccountCreated;
      ConstraintLayout layoutOptionAccountCreated = ViewBindings.findChildViewById(rootView, id);
      if (layoutOptionAccountCreated == null) {
        break missingId;
      }

      id = R.id.layoutOptionsViewDetails;
      ConstraintLayout layoutOptionsViewDetails = ViewBindings.findChildViewById(rootView, id);
      if (layoutOptionsViewDetails == null) {
        break missingId;
      }

      id = R.id.layoutShimmer;
      LinearLayout layoutShimmer = ViewBindings.findChildViewById(rootView, id);
      if (layoutShimmer == null) {
        break missingId;
      }

      id = R.id.openOptionAccountView;
      OpenOptionAccountView openOptionAccountView = ViewBindings.findChildViewById(rootView, id);
      if (openOptionAccountView == null) {
        break missingId;
      }

      id = R.id.pullToRefresh;
      SwipeRefreshLayout pullToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (pullToRefresh == null) {
        break missingId;
      }

      id = R.id.rvMarket;
      RecyclerView rvMarket = ViewBindings.findChildViewById(rootView, id);
      if (rvMarket == null) {
        break missingId;
      }

      id = R.id.tabLayoutOptions;
      TabLayout tabLayoutOptions = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutOptions == null) {
        break missingId;
      }

      id = R.id.tvBuyingPower;
      TextView tvBuyingPower = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyingPower == null) {
        break missingId;
      }

      id = R.id.tvBuyingPowerValue;
      AppCompatTextView tvBuyingPowerValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyingPowerValue == null) {
        break missingId;
      }

      id = R.id.tvMoneyBased;
      TextView tvMoneyBased = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneyBased == null) {
        break missingId;
      }

      id = R.id.tvMoneyValue;
      AppCompatTextView tvMoneyValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneyValue == null) {
        break missingId;
      }

      id = R.id.tvPL;
      TextView tvPL = ViewBindings.findChildViewById(rootView, id);
      if (tvPL == null) {
        break missingId;
      }

      id = R.id.tvPLValue;
      TextView tvPLValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPLValue == null) {
        break missingId;
      }

      id = R.id.tvPortfolio;
      TextView tvPortfolio = ViewBindings.findChildViewById(rootView, id);
      if (tvPortfolio == null) {
        break missingId;
      }

      id = R.id.tvTradeClick;
      TextView tvTradeClick = ViewBindings.findChildViewById(rootView, id);
      if (tvTradeClick == null) {
        break missingId;
      }

      id = R.id.tvTransfer;
      TextView tvTransfer = ViewBindings.findChildViewById(rootView, id);
      if (tvTransfer == null) {
        break missingId;
      }

      id = R.id.tvViewDetail;
      TextView tvViewDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvViewDetail == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.viewPaperOptions;
      ViewPager2 viewPaperOptions = ViewBindings.findChildViewById(rootView, id);
      if (viewPaperOptions == null) {
        break missingId;
      }

      // The root is cast only here, after every child was found, so a missing child is reported
      // before a root that is not a ConstraintLayout causes ClassCastException.
      return new FragmentOptionsDetailBinding((ConstraintLayout) rootView, layoutData,
          layoutOptionAccountCreated, layoutOptionsViewDetails, layoutShimmer,
          openOptionAccountView, pullToRefresh, rvMarket, tabLayoutOptions, tvBuyingPower,
          tvBuyingPowerValue, tvMoneyBased, tvMoneyValue, tvPL, tvPLValue, tvPortfolio,
          tvTradeClick, tvTransfer, tvViewDetail, viewLine, viewPaperOptions);
    }
    // For example, if every lookup up to tvPL succeeds but tvPLValue is absent, id holds
    // R.id.tvPLValue and the message ends with its resource name in package:id/tvPLValue form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
