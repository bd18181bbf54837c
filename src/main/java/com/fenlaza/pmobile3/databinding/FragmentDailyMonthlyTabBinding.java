/*
 * Wraps the view tree of the fragment_daily_monthly_tab layout in one object that holds typed
 * references to its root LinearLayout and eight identified descendants. One of those descendants
 * is itself wrapped in LayoutChoseDateStatementBinding. Either inflate overload inflates the
 * layout and hands its root to bind; bind can also be called directly on a view already inflated
 * from this layout. bind looks up each descendant by ID in a fixed order and builds the instance
 * only when every lookup succeeds. Otherwise it throws, naming the first ID it could not find.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.fenlaza.pmobile3.R;
import com.fenlaza.pmobile3.ui.customview.radiomaterial.CustomMaterialToggleButton;
import com.fenlaza.pmobile3.ui.customview.radiomaterial.SingleSelectToggleGroup;

public final class FragmentDailyMonthlyTabBinding implements ViewBinding {
  /**
   * The root is not looked up by ID: bind receives it and casts it, so it is stored apart from the
   * child fields and reached through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a nested binding for the included date-choosing layout rather than the raw view, so that
   * layout's own children are reached through this field.
   */
  @NonNull
  public final LayoutChoseDateStatementBinding layoutChoseDateStatement;

  @NonNull
  public final SingleSelectToggleGroup layoutHeader;

  @NonNull
  public final LinearLayout llPageNotData;

  @NonNull
  public final RecyclerView rvDailyMontLyStatement;

  @NonNull
  public final ShimmerFrameLayout shimmerLayoutDailyMonthly;

  @NonNull
  public final CustomMaterialToggleButton tvDailyStatement;

  @NonNull
  public final CustomMaterialToggleButton tvMontLyStatement;

  @NonNull
  public final TextView tvPageNotData;

  private FragmentDailyMonthlyTabBinding(@NonNull LinearLayout rootView, @NonNull LayoutChoseDateStatementBinding layoutChoseDateStatement, @NonNull SingleSelectToggleGroup layoutHeader, @NonNull LinearLayout llPageNotData, @NonNull RecyclerView rvDailyMontLyStatement, @NonNull ShimmerFrameLayout shimmerLayoutDailyMonthly, @NonNull CustomMaterialToggleButton tvDailyStatement, @NonNull CustomMaterialToggleButton tvMontLyStatement, @NonNull TextView tvPageNotData) {
    this.rootView = rootView;
    this.layoutChoseDateStatement = layoutChoseDateStatement;
    this.layoutHeader = layoutHeader;
    this.llPageNotData = llPageNotData;
    this.rvDailyMontLyStatement = rvDailyMontLyStatement;
    this.shimmerLayoutDailyMonthly = shimmerLayoutDailyMonthly;
    this.tvDailyStatement = tvDailyStatement;
    this.tvMontLyStatement = tvMontLyStatement;
    this.tvPageNotData = tvPageNotData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDailyMonthlyTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always passes false for attaching and adds the root by hand afterwards, so the
   * returned binding wraps the layout root and not the parent. The parent is still passed so the
   * root's layout params are resolved against it. Passing true with a null parent fails at
   * addView.
   */
  @NonNull
  public static FragmentDailyMonthlyTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_daily_monthly_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step stores its ID in id before searching, so a null result breaks out with id naming
   * exactly that view. For example, if tvDailyStatement is absent, the first five lookups succeed
   * and the exception names tvDailyStatement's resource.
   */
  @NonNull
  public static FragmentDailyMonthlyTabBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layoutChoseDateStatement;
      View layoutChoseDateStatement = ViewBindings.findChildViewById(rootView, id);
      if (layoutChoseDateStatement == null) {
        break missingId;
      }
      // The found view is passed to LayoutChoseDateStatementBinding.bind so the field holds a
      // typed binding. Any exception from that call propagates directly instead of going through
      // this method's missing-ID message.
      LayoutChoseDateStatementBinding binding_layoutChoseDateStatement = LayoutChoseDateStatementBinding.bind(layoutChoseDateStatement);

      id = R.id.layoutHeader;
      SingleSelectToggleGroup layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.llPageNotData;
      LinearLayout llPageNotData = ViewBindings.findChildViewById(rootView, id);
      if (llPageNotData == null) {
        break missingId;
      }

      id = R.id.rvDailyMontLyStatement;
      RecyclerView rvDailyMontLyStatement = ViewBindings.findChildViewById(rootView, id);
      if (rvDailyMontLyStatement == null) {
        break missingId;
      }

      id = R.id.shimmerLayoutDailyMonthly;
      ShimmerFrameLayout shimmerLayoutDailyMonthly = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayoutDailyMonthly == null) {
        break missingId;
      }

      id = R.id.tvDailyStatement;
      CustomMaterialToggleButton tvDailyStatement = ViewBindings.findChildViewById(rootView, id);
      if (tvDailyStatement == null) {
        break missingId;
      }

      id = R.id.tvMontLyStatement;
      CustomMaterialToggleButton tvMontLyStatement = ViewBindings.findChildViewById(rootView, id);
      if (tvMontLyStatement == null) {
        break missingId;
      }

      id = R.id.tvPageNotData;
      TextView tvPageNotData = ViewBindings.findChildViewById(rootView, id);
      if (tvPageNotData == null) {
        break missingId;
      }

      // The cast requires the view given to bind to be a LinearLayout; any other type throws
      // ClassCastException even when every child was found.
      return new FragmentDailyMonthlyTabBinding((LinearLayout) rootView, binding_layoutChoseDateStatement, layoutHeader, llPageNotData, rvDailyMontLyStatement, shimmerLayoutDailyMonthly, tvDailyStatement, tvMontLyStatement, tvPageNotData);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its full
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
