/*
 * Holds typed references to twenty-two parts of market_ut_top_base_screen. Eighteen are plain
 * views and four are bindings of included layouts. Both inflate overloads end in bind, which looks
 * up each required id in a fixed order. Each include is wrapped in its own binding as soon as its
 * root view is found. A missing id stops the walk before anything is built and throws a
 * NullPointerException naming that id. getRoot returns the LinearLayout that was bound.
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
import com.fenlaza.pmobile3.ui.customview.radiomaterial.CustomMaterialToggleButton;
import com.fenlaza.pmobile3.ui.customview.radiomaterial.SingleSelectToggleGroup;

public final class MarketUtTopBaseScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final LinearLayout containerWatchList;

  /**
   * The same include id as in MarketTopBaseFragmentBinding is read here through
   * IclHeaderMarketTopPt2Binding, so this layout's include is accessed through that class's
   * fields.
   */
  @NonNull
  public final IclHeaderMarketTopPt2Binding iclHeaderMarketTopPt;

  /**
   * Likewise wrapped by IclListMarketTop2Binding rather than IclListMarketTopBinding; code that
   * moves between the two screens must use the matching type.
   */
  @NonNull
  public final IclListMarketTop2Binding iclListMarketTop;

  @NonNull
  public final ImageView imgChangeFormatView;

  @NonNull
  public final ImageView imgRotateDetailMarketTop;

  @NonNull
  public final SingleSelectToggleGroup layoutChangeAndPCTChange;

  /**
   * layoutGridShimmer and layoutShimmer use one binding type but are separate instances, each
   * bound to its own include root.
   */
  @NonNull
  public final LayoutShimmerListBinding layoutGridShimmer;

  @NonNull
  public final LayoutShimmerListBinding layoutShimmer;

  @NonNull
  public final TextView tvBackMarketTop;

  /**
   * tvChangeMarketTop and tvPCTChangeMarketTop use the project's CustomMaterialToggleButton type,
   * while layoutChangeAndPCTChange is a SingleSelectToggleGroup.
   */
  @NonNull
  public final CustomMaterialToggleButton tvChangeMarketTop;

  @NonNull
  public final TextView tvChangePercentUT;

  @NonNull
  public final TextView tvChangeUT;

  /**
   * tvDailyMarketTop, tvMonthlyMarketTop and tvWeeklyMarketTop are typed only as CompoundButton,
   * so any checkable button subclass in the layout fits.
   */
  @NonNull
  public final CompoundButton tvDailyMarketTop;

  @NonNull
  public final TextView tvIndNav;

  @NonNull
  public final CompoundButton tvMonthlyMarketTop;

  @NonNull
  public final TextView tvNameColumn;

  @NonNull
  public final TextView tvNameSort;

  @NonNull
  public final TextView tvOneDayAndReturn;

  @NonNull
  public final CustomMaterialToggleButton tvPCTChangeMarketTop;

  @NonNull
  public final CompoundButton tvWeeklyMarketTop;

  /**
   * Typed as plain View, so any view class declared under this id is accepted.
   */
  @NonNull
  public final View viewLineTopBaseUT;

  /**
   * Private so only bind creates instances, which keeps every field non-null once construction
   * succeeds.
   */
  private MarketUtTopBaseScreenBinding(@NonNull LinearLayout rootView, @NonNull TextView btnBack, @NonNull LinearLayout containerWatchList, @NonNull IclHeaderMarketTopPt2Binding iclHeaderMarketTopPt, @NonNull IclListMarketTop2Binding iclListMarketTop, @NonNull ImageView imgChangeFormatView, @NonNull ImageView imgRotateDetailMarketTop, @NonNull SingleSelectToggleGroup layoutChangeAndPCTChange, @NonNull LayoutShimmerListBinding layoutGridShimmer, @NonNull LayoutShimmerListBinding layoutShimmer, @NonNull TextView tvBackMarketTop, @NonNull CustomMaterialToggleButton tvChangeMarketTop, @NonNull TextView tvChangePercentUT, @NonNull TextView tvChangeUT, @NonNull CompoundButton tvDailyMarketTop, @NonNull TextView tvIndNav, @NonNull CompoundButton tvMonthlyMarketTop, @NonNull TextView tvNameColumn, @NonNull TextView tvNameSort, @NonNull TextView tvOneDayAndReturn, @NonNull CustomMaterialToggleButton tvPCTChangeMarketTop, @NonNull CompoundButton tvWeeklyMarketTop, @NonNull View viewLineTopBaseUT) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.containerWatchList = containerWatchList;
    this.iclHeaderMarketTopPt = iclHeaderMarketTopPt;
    this.iclListMarketTop = iclListMarketTop;
    this.imgChangeFormatView = imgChangeFormatView;
    this.imgRotateDetailMarketTop = imgRotateDetailMarketTop;
    this.layoutChangeAndPCTChange = layoutChangeAndPCTChange;
    this.layoutGridShimmer = layoutGridShimmer;
    this.layoutShimmer = layoutShimmer;
    this.tvBackMarketTop = tvBackMarketTop;
    this.tvChangeMarketTop = tvChangeMarketTop;
    this.tvChangePercentUT = tvChangePercentUT;
    this.tvChangeUT = tvChangeUT;
    this.tvDailyMarketTop = tvDailyMarketTop;
    this.tvIndNav = tvIndNav;
    this.tvMonthlyMarketTop = tvMonthlyMarketTop;
    this.tvNameColumn = tvNameColumn;
    this.tvNameSort = tvNameSort;
    this.tvOneDayAndReturn = tvOneDayAndReturn;
    this.tvPCTChangeMarketTop = tvPCTChangeMarketTop;
    this.tvWeeklyMarketTop = tvWeeklyMarketTop;
    this.viewLineTopBaseUT = viewLineTopBaseUT;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketUtTopBaseScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketUtTopBaseScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the layout root comes back, then adds it to parent only when
    // attachToParent is true; true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.market_ut_top_base_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketUtTopBaseScreenBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its id before looking it up, so after a break id holds the first missing
    // view; order runs from btnBack to viewLineTopBaseUT. ViewBindings.findChildViewById searches
    // below the root, not the root itself.
    missingId: {
      id = R.id.btnBack;
      TextView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.containerWatchList;
      LinearLayout containerWatchList = ViewBindings.findChildViewById(rootView, id);
      if (containerWatchList == null) {
        break missingId;
      }

      id = R.id.iclHeaderMarketTopPt;
      // Include roots are fetched as plain View because only the wrapping binding knows their
      // inner structure.
      View iclHeaderMarketTopPt = ViewBindings.findChildViewById(rootView, id);
      if (iclHeaderMarketTopPt == null) {
        break missingId;
      }
      // The nested binding is built right away, before later ids in the list are checked.
      IclHeaderMarketTopPt2Binding binding_iclHeaderMarketTopPt = IclHeaderMarketTopPt2Binding.bind(iclHeaderMarketTopPt);

      id = R.id.iclListMarketTop;
      View iclListMarketTop = ViewBindings.findChildViewById(rootView, id);
      if (iclListMarketTop == null) {
        break missingId;
      }
      IclListMarketTop2Binding binding_iclListMarketTop = IclListMarketTop2Binding.bind(iclListMarketTop);

      id = R.id.imgChangeFormatView;
      ImageView imgChangeFormatView = ViewBindings.findChildViewById(rootView, id);
      if (imgChangeFormatView == null) {
        break missingId;
      }

      id = R.id.imgRotateDetailMarketTop;
      ImageView imgRotateDetailMarketTop = ViewBindings.findChildViewById(rootView, id);
      if (imgRotateDetailMarketTop == null) {
        break missingId;
      }

      id = R.id.layoutChangeAndPCTChange;
      SingleSelectToggleGroup layoutChangeAndPCTChange = ViewBindings.findChildViewById(rootView, id);
      if (layoutChangeAndPCTChange == null) {
        break missingId;
      }

      id = R.id.layoutGridShimmer;
      View layoutGridShimmer = ViewBindings.findChildViewById(rootView, id);
      if (layoutGridShimmer == null) {
        break missingId;
      }
      // The grid shimmer and list shimmer are bound one after the other from different ids, so
      // their bindings never share a view.
      LayoutShimmerListBinding binding_layoutGridShimmer = LayoutShimmerListBinding.bind(layoutGridShimmer);

      id = R.id.layoutShimmer;
      View layoutShimmer = ViewBindings.findChildViewById(rootView, id);
      if (layoutShimmer == null) {
        break missingId;
      }
      LayoutShimmerListBinding binding_layoutShimmer = LayoutShimmerListBinding.bind(layoutShimmer);

      id = R.id.tvBackMarketTop;
      TextView tvBackMarketTop = ViewBindings.findChildViewById(rootView, id);
      if (tvBackMarketTop == null) {
        break missingId;
      }

      id = R.id.tvChangeMarketTop;
      CustomMaterialToggleButton tvChangeMarketTop = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeMarketTop == null) {
        break missingId;
      }

      id = R.id.tvChangePercentUT;
      TextView tvChangePercentUT = ViewBindings.findChildViewById(rootView, id);
      if (tvChangePercentUT == null) {
        break missingId;
      }

      id = R.id.tvChangeUT;
      TextView tvChangeUT = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeUT == null) {
        break missingId;
      }

      id = R.id.tvDailyMarketTop;
      CompoundButton tvDailyMarketTop = ViewBindings.findChildViewById(rootView, id);
      if (tvDailyMarketTop == null) {
        break missingId;
      }

      id = R.id.tvIndNav;
      TextView tvIndNav = ViewBindings.findChildViewById(rootView, id);
      if (tvIndNav == null) {
        break missingId;
      }

      id = R.id.tvMonthlyMarketTop;
      CompoundButton tvMonthlyMarketTop = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthlyMarketTop == null) {
        break missingId;
      }

      id = R.id.tvNameColumn;
      TextView tvNameColumn = ViewBindings.findChildViewById(rootView, id);
      if (tvNameColumn == null) {
        break missingId;
      }

      id = R.id.tvNameSort;
      TextView tvNameSort = ViewBindings.findChildViewById(rootView, id);
      if (tvNameSort == null) {
        break missingId;
      }

      id = R.id.tvOneDayAndReturn;
      TextView tvOneDayAndReturn = ViewBindings.findChildViewById(rootView, id);
      if (tvOneDayAndReturn == null) {
        break missingId;
      }

      id = R.id.tvPCTChangeMarketTop;
      CustomMaterialToggleButton tvPCTChangeMarketTop = ViewBindings.findChildViewById(rootView, id);
      if (tvPCTChangeMarketTop == null) {
        break missingId;
      }

      id = R.id.tvWeeklyMarketTop;
      CompoundButton tvWeeklyMarketTop = ViewBindings.findChildViewById(rootView, id);
      if (tvWeeklyMarketTop == null) {
        break missingId;
      }

      id = R.id.viewLineTopBaseUT;
      // Only a null result breaks out; the view's class is not checked, matching the field's plain
      // View type.
      View viewLineTopBaseUT = ViewBindings.findChildViewById(rootView, id);
      if (viewLineTopBaseUT == null) {
        break missingId;
      }

      // The arguments must follow the constructor's order; many share a type, such as the
      // TextViews and the three CompoundButtons, so a swap would compile and silently bind the
      // wrong view. The root must be a LinearLayout, or the cast throws.
      return new MarketUtTopBaseScreenBinding((LinearLayout) rootView, btnBack, containerWatchList, binding_iclHeaderMarketTopPt, binding_iclListMarketTop, imgChangeFormatView, imgRotateDetailMarketTop, layoutChangeAndPCTChange, binding_layoutGridShimmer, binding_layoutShimmer, tvBackMarketTop, tvChangeMarketTop, tvChangePercentUT, tvChangeUT, tvDailyMarketTop, tvIndNav, tvMonthlyMarketTop, tvNameColumn, tvNameSort, tvOneDayAndReturn, tvPCTChangeMarketTop, tvWeeklyMarketTop, viewLineTopBaseUT);
    }
    // Resolves the remembered numeric id to its resource name so the exception names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
