/*
 * Binds the fragment_deposit_tab_screen layout: its root LinearLayout, five plain descendants and
 * one included layout wrapped in LayoutShimmerHeaderItemRightBinding. The inflate overloads
 * inflate the layout and delegate to bind. bind searches for each view by ID in order and throws
 * on the first that is absent, so a returned instance has every field set.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.fenlaza.pmobile3.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentDepositTabScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final LinearLayout layoutDepositHeader;

  /**
   * A nested binding for an included layout, not a view, so its children are reached through it.
   */
  @NonNull
  public final LayoutShimmerHeaderItemRightBinding layoutShimmer;

  @NonNull
  public final TabLayout tlDeposit;

  @NonNull
  public final TextView tvDeposit;

  @NonNull
  public final ViewPager2 viewPagerAlert;

  private FragmentDepositTabScreenBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageBack, @NonNull LinearLayout layoutDepositHeader, @NonNull LayoutShimmerHeaderItemRightBinding layoutShimmer, @NonNull TabLayout tlDeposit, @NonNull TextView tvDeposit, @NonNull ViewPager2 viewPagerAlert) {
    this.rootView = rootView;
    this.imageBack = imageBack;
    this.layoutDepositHeader = layoutDepositHeader;
    this.layoutShimmer = layoutShimmer;
    this.tlDeposit = tlDeposit;
    this.tvDeposit = tvDeposit;
    this.viewPagerAlert = viewPagerAlert;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDepositTabScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attachment is always done by hand after inflation, so the returned binding wraps the layout
   * root. A true flag needs a non-null parent.
   */
  @NonNull
  public static FragmentDepositTabScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_deposit_tab_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The id variable is updated before each search, so a null result breaks out with id identifying
   * the missing view. For example, a missing tlDeposit is reported after the three earlier lookups
   * succeeded.
   */
  @NonNull
  public static FragmentDepositTabScreenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imageBack;
      ImageView imageBack = ViewBindings.findChildViewById(rootView, id);
      if (imageBack == null) {
        break missingId;
      }

      id = R.id.layoutDepositHeader;
      LinearLayout layoutDepositHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutDepositHeader == null) {
        break missingId;
      }

      id = R.id.layoutShimmer;
      View layoutShimmer = ViewBindings.findChildViewById(rootView, id);
      if (layoutShimmer == null) {
        break missingId;
      }
      // The found view is handed to the nested binding's own bind; any exception there propagates
      // directly rather than through this method's message.
      LayoutShimmerHeaderItemRightBinding binding_layoutShimmer = LayoutShimmerHeaderItemRightBinding.bind(layoutShimmer);

      id = R.id.tlDeposit;
      TabLayout tlDeposit = ViewBindings.findChildViewById(rootView, id);
      if (tlDeposit == null) {
        break missingId;
      }

      id = R.id.tvDeposit;
      TextView tvDeposit = ViewBindings.findChildViewById(rootView, id);
      if (tvDeposit == null) {
        break missingId;
      }

      id = R.id.viewPagerAlert;
      ViewPager2 viewPagerAlert = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerAlert == null) {
        break missingId;
      }

      // Arguments follow the private constructor's parameter order. The cast throws
      // ClassCastException if the root is not a LinearLayout.
      return new FragmentDepositTabScreenBinding((LinearLayout) rootView, imageBack, layoutDepositHeader, binding_layoutShimmer, tlDeposit, tvDeposit, viewPagerAlert);
    }
    // Runs only after a break; getResourceName gives the full resource name of the ID recorded
    // last.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
