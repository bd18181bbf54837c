/*
 * Declares the data-binding handle for the item_child_view_home layout. It exposes thirteen views,
 * among them custom home widgets, a RecyclerView and a loading view, plus the binding of an
 * included tooltip layout. Unlike the ViewBinding classes, it extends ViewDataBinding, so
 * inflating and binding go through the library's inflateInternal and bind helpers, which create
 * the concrete subclass registered for the layout id. The non-deprecated overloads supply
 * DataBindingUtil's default component and forward to the deprecated ones that take the component
 * explicitly. Subclasses pass every view through the protected constructor, which also gives the
 * component, root and local field count to ViewDataBinding.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.fenlaza.pmobile3.ui.customview.CustomMyPortfolio;
import com.fenlaza.pmobile3.ui.customview.CustomViewWatchListHome;
import com.fenlaza.pmobile3.ui.customview.CustomviewOrderInformation;
import com.fenlaza.pmobile3.ui.customview.RegisterUserView;
import com.fenlaza.pmobile3.R;

public abstract class ItemChildViewHomeBinding extends ViewDataBinding {
  @NonNull
  public final CustomViewWatchListHome cvWatchListTab;

  /**
   * This is a binding for the included tooltip layout rather than a view. The subclass creates it
   * from the included root while constructing this object.
   */
  @NonNull
  public final IclTooltipBinding iclLayoutTooltip;

  @NonNull
  public final ImageView ivMoveDetail;

  @NonNull
  public final ImageView ivToolTip;

  @NonNull
  public final LinearLayout llEmptyCounter;

  @NonNull
  public final CustomMyPortfolio myPortfolio;

  @NonNull
  public final CustomviewOrderInformation orderInformation;

  @NonNull
  public final View progressLoading;

  @NonNull
  public final RecyclerView recyclerData;

  @NonNull
  public final TextView tvButton;

  @NonNull
  public final TextView tvEmptyTitle;

  @NonNull
  public final TextView tvTitleChildHome;

  @NonNull
  public final View viewClickable;

  @NonNull
  public final RegisterUserView viewRegisterUser;

  /**
   * _localFieldCount is the number of observable fields ViewDataBinding should track;
   * ItemChildViewHomeBindingImpl passes zero.
   */
  protected ItemChildViewHomeBinding(Object _bindingComponent, View _root, int _localFieldCount, CustomViewWatchListHome cvWatchListTab, IclTooltipBinding iclLayoutTooltip, ImageView ivMoveDetail, ImageView ivToolTip, LinearLayout llEmptyCounter, CustomMyPortfolio myPortfolio, CustomviewOrderInformation orderInformation, View progressLoading, RecyclerView recyclerData, TextView tvButton, TextView tvEmptyTitle, TextView tvTitleChildHome, View viewClickable, RegisterUserView viewRegisterUser) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvWatchListTab = cvWatchListTab;
    this.iclLayoutTooltip = iclLayoutTooltip;
    this.ivMoveDetail = ivMoveDetail;
    this.ivToolTip = ivToolTip;
    this.llEmptyCounter = llEmptyCounter;
    this.myPortfolio = myPortfolio;
    this.orderInformation = orderInformation;
    this.progressLoading = progressLoading;
    this.recyclerData = recyclerData;
    this.tvButton = tvButton;
    this.tvEmptyTitle = tvEmptyTitle;
    this.tvTitleChildHome = tvTitleChildHome;
    this.viewClickable = viewClickable;
    this.viewRegisterUser = viewRegisterUser;
  }

  @NonNull
  public static ItemChildViewHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChildViewHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding the library creates for it. It
    // attaches to root only when attachToRoot is true.
    return ViewDataBinding.<ItemChildViewHomeBinding>inflateInternal(inflater, R.layout.item_child_view_home, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChildViewHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChildViewHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root to a
    // hierarchy.
    return ViewDataBinding.<ItemChildViewHomeBinding>inflateInternal(inflater, R.layout.item_child_view_home, null, false, component);
  }

  public static ItemChildViewHomeBinding bind(@NonNull View view) {
    // Uses the default component set on DataBindingUtil, which is null when none has been
    // registered.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChildViewHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind finds the concrete binding for this layout id and builds it over view;
    // the cast narrows the result to this type.
    return (ItemChildViewHomeBinding)bind(component, view, R.layout.item_child_view_home);
  }
}
