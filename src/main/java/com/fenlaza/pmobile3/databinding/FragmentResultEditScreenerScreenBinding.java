/*
 * Declares the abstract data-binding type for fragment_result_edit_screener_screen: view
 * references plus one nested header binding, all set once in the constructor. Unlike the
 * view-binding classes beside it, this class does no id lookups itself. Inflation and binding are
 * handed to ViewDataBinding and DataBindingUtil together with a binding component and the layout
 * id. The non-deprecated overloads use DataBindingUtil.getDefaultComponent(), while the deprecated
 * ones let the caller supply the component. Each factory returns its result typed as this class,
 * so callers reach the fields without further casts.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.fenlaza.pmobile3.ui.customview.LockableHorizontalScrollView;
import com.nex3z.flowlayout.FlowLayout;
import com.fenlaza.pmobile3.R;

/**
 * The class is abstract and the constructor protected, so every instance is a subclass object; the
 * fields are public, final and assigned exactly once.
 */
public abstract class FragmentResultEditScreenerScreenBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final ConstraintLayout btnClearResult;

  @NonNull
  public final AppCompatImageView btnSearch;

  @NonNull
  public final ConstraintLayout clResultEditScreenerCounterList;

  @NonNull
  public final ConstraintLayout ctnFilter;

  /**
   * The FlowLayout comes from the imported com.nex3z.flowlayout library rather than the platform
   * or androidx.
   */
  @NonNull
  public final FlowLayout flInstrument;

  /**
   * Guidelines are invisible ConstraintLayout anchors, so moving one shifts the views constrained
   * to it.
   */
  @NonNull
  public final Guideline glResultEditScreenerCounterListV66;

  @NonNull
  public final Guideline glResultEditScreenerV66;

  /**
   * This field and layoutHeaderDynamic both use the app's own LockableHorizontalScrollView from
   * ui.customview rather than the platform HorizontalScrollView.
   */
  @NonNull
  public final LockableHorizontalScrollView horizontalColumn;

  @NonNull
  public final AppCompatImageView imvShowFilter;

  @NonNull
  public final AppCompatImageView ivResultEditScreenerViewMoreInstrument;

  /**
   * Nested binding for an included header layout, exposed as a binding object rather than as a
   * view.
   */
  @NonNull
  public final LayoutHeaderStaticColumnScreenerBinding layoutDetailFilterScreenerHeaderName;

  @NonNull
  public final LinearLayout layoutHeaderColumn;

  @NonNull
  public final LockableHorizontalScrollView layoutHeaderDynamic;

  @NonNull
  public final ConstraintLayout layoutTop;

  @NonNull
  public final LinearLayoutCompat llListEmpty;

  @NonNull
  public final LinearLayoutCompat llResultEditScreenerBottomButton;

  @NonNull
  public final ProgressBar pbResultEditScreenerLoadMore;

  @NonNull
  public final RecyclerView rcvDynamicColumn;

  @NonNull
  public final RecyclerView rcvStaticColumn;

  @NonNull
  public final RecyclerView rvResultEditScreenerFilterList;

  @NonNull
  public final NestedScrollView scrollViewListResult;

  @NonNull
  public final TextView tvClearResult;

  @NonNull
  public final TextView tvDetailFilterScreenerEdit;

  @NonNull
  public final TextView tvDetailFilterScreenerSave;

  @NonNull
  public final AppCompatTextView tvPageNotData;

  @NonNull
  public final AppCompatTextView tvToolbarTitle;

  @NonNull
  public final View vResultEditScreenerDynamicHeaderLine;

  @NonNull
  public final View vResultEditScreenerStaticHeaderLine;

  /**
   * _bindingComponent, _root and _localFieldCount go to ViewDataBinding, which uses the count to
   * size its array of observed-field listeners. The views arrive already resolved, so this
   * constructor only stores them.
   */
  protected FragmentResultEditScreenerScreenBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView btnBack, ConstraintLayout btnClearResult, AppCompatImageView btnSearch, ConstraintLayout clResultEditScreenerCounterList, ConstraintLayout ctnFilter, FlowLayout flInstrument, Guideline glResultEditScreenerCounterListV66, Guideline glResultEditScreenerV66, LockableHorizontalScrollView horizontalColumn, AppCompatImageView imvShowFilter, AppCompatImageView ivResultEditScreenerViewMoreInstrument, LayoutHeaderStaticColumnScreenerBinding layoutDetailFilterScreenerHeaderName, LinearLayout layoutHeaderColumn, LockableHorizontalScrollView layoutHeaderDynamic, ConstraintLayout layoutTop, LinearLayoutCompat llListEmpty, LinearLayoutCompat llResultEditScreenerBottomButton, ProgressBar pbResultEditScreenerLoadMore, RecyclerView rcvDynamicColumn, RecyclerView rcvStaticColumn, RecyclerView rvResultEditScreenerFilterList, NestedScrollView scrollViewListResult, TextView tvClearResult, TextView tvDetailFilterScreenerEdit, TextView tvDetailFilterScreenerSave, AppCompatTextView tvPageNotData, AppCompatTextView tvToolbarTitle, View vResultEditScreenerDynamicHeaderLine, View vResultEditScreenerStaticHeaderLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnClearResult = btnClearResult;
    this.btnSearch = btnSearch;
    this.clResultEditScreenerCounterList = clResultEditScreenerCounterList;
    this.ctnFilter = ctnFilter;
    this.flInstrument = flInstrument;
    this.glResultEditScreenerCounterListV66 = glResultEditScreenerCounterListV66;
    this.glResultEditScreenerV66 = glResultEditScreenerV66;
    this.horizontalColumn = horizontalColumn;
    this.imvShowFilter = imvShowFilter;
    this.ivResultEditScreenerViewMoreInstrument = ivResultEditScreenerViewMoreInstrument;
    this.layoutDetailFilterScreenerHeaderName = layoutDetailFilterScreenerHeaderName;
    this.layoutHeaderColumn = layoutHeaderColumn;
    this.layoutHeaderDynamic = layoutHeaderDynamic;
    this.layoutTop = layoutTop;
    this.llListEmpty = llListEmpty;
    this.llResultEditScreenerBottomButton = llResultEditScreenerBottomButton;
    this.pbResultEditScreenerLoadMore = pbResultEditScreenerLoadMore;
    this.rcvDynamicColumn = rcvDynamicColumn;
    this.rcvStaticColumn = rcvStaticColumn;
    this.rvResultEditScreenerFilterList = rvResultEditScreenerFilterList;
    this.scrollViewListResult = scrollViewListResult;
    this.tvClearResult = tvClearResult;
    this.tvDetailFilterScreenerEdit = tvDetailFilterScreenerEdit;
    this.tvDetailFilterScreenerSave = tvDetailFilterScreenerSave;
    this.tvPageNotData = tvPageNotData;
    this.tvToolbarTitle = tvToolbarTitle;
    this.vResultEditScreenerDynamicHeaderLine = vResultEditScreenerDynamicHeaderLine;
    this.vResultEditScreenerStaticHeaderLine = vResultEditScreenerStaticHeaderLine;
  }

  @NonNull
  public static FragmentResultEditScreenerScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and passes attachToRoot through unchanged, so the library
    // attaches the view when it is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload that takes the component explicitly; the annotation allows it to be null.
   */
  @NonNull
  @Deprecated
  public static FragmentResultEditScreenerScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_result_edit_screener_screen under root and binds it with
    // component; the type argument only fixes the return type.
    return ViewDataBinding.<FragmentResultEditScreenerScreenBinding>inflateInternal(inflater, R.layout.fragment_result_edit_screener_screen, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentResultEditScreenerScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached, because this path reaches inflateInternal with a null parent and
    // attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated counterpart of the one-argument inflate, with a caller-supplied component.
   */
  @NonNull
  @Deprecated
  public static FragmentResultEditScreenerScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false match the one-argument inflate, so the caller must attach the
    // returned root.
    return ViewDataBinding.<FragmentResultEditScreenerScreenBinding>inflateInternal(inflater, R.layout.fragment_result_edit_screener_screen, null, false, component);
  }

  public static FragmentResultEditScreenerScreenBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentResultEditScreenerScreenBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited static bind takes the component first and the layout id last, and its
    // ViewDataBinding result is cast to this type.
    return (FragmentResultEditScreenerScreenBinding)bind(component, view, R.layout.fragment_result_edit_screener_screen);
  }
}
