/*
 * Binds the views of fragment_alert_account, whose root is a ConstraintLayout, to typed fields,
 * including four CustomMaterialToggleButton tabs and a nested
 * LayoutShimmerNotificationAlertAccountBinding. inflate inflates the layout and gives its root to
 * bind. bind looks up nine ids in a fixed order and passes the view found under layoutShimmer to
 * the nested binding's bind. It constructs the binding only once every lookup has succeeded;
 * otherwise it throws a NullPointerException naming the first missing id.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.fenlaza.pmobile3.R;
import com.fenlaza.pmobile3.ui.customview.radiomaterial.CustomMaterialToggleButton;
import com.fenlaza.pmobile3.ui.customview.radiomaterial.SingleSelectToggleGroup;

public final class FragmentAlertAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * cfdTab, fundTab, futFxTab and stockTab are each found by their own id in bind, not by walking
   * rgGroupProduct.
   */
  @NonNull
  public final CustomMaterialToggleButton cfdTab;

  @NonNull
  public final CustomMaterialToggleButton fundTab;

  @NonNull
  public final CustomMaterialToggleButton futFxTab;

  @NonNull
  public final ConstraintLayout layoutData;

  /**
   * Holds a binding built from the included view, so it is reached through its own fields rather
   * than as a View.
   */
  @NonNull
  public final LayoutShimmerNotificationAlertAccountBinding layoutShimmer;

  @NonNull
  public final SingleSelectToggleGroup rgGroupProduct;

  @NonNull
  public final CustomMaterialToggleButton stockTab;

  @NonNull
  public final HorizontalScrollView svhInbox;

  @NonNull
  public final ViewPager2 vpProductType;

  /**
   * Private so bind is its only caller, and every argument has been null-checked there.
   */
  private FragmentAlertAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomMaterialToggleButton cfdTab, @NonNull CustomMaterialToggleButton fundTab,
      @NonNull CustomMaterialToggleButton futFxTab, @NonNull ConstraintLayout layoutData,
      @NonNull LayoutShimmerNotificationAlertAccountBinding layoutShimmer,
      @NonNull SingleSelectToggleGroup rgGroupProduct,
      @NonNull CustomMaterialToggleButton stockTab, @NonNull HorizontalScrollView svhInbox,
      @NonNull ViewPager2 vpProductType) {
    this.rootView = rootView;
    this.cfdTab = cfdTab;
    this.fundTab = fundTab;
    this.futFxTab = futFxTab;
    this.layoutData = layoutData;
    this.layoutShimmer = layoutShimmer;
    this.rgGroupProduct = rgGroupProduct;
    this.stockTab = stockTab;
    this.svhInbox = svhInbox;
    this.vpProductType = vpProductType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach, so the root has no container to resolve its
   * layout parameters against.
   */
  @NonNull
  public static FragmentAlertAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent, because addView is called on it. The
   * inflater itself never attaches, so it returns the layout root for bind.
   */
  @NonNull
  public static FragmentAlertAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_alert_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example of the order: if futFxTab and vpProductType are both missing, the exception names
   * futFxTab, because it is looked up earlier and the break skips everything after it.
   */
  @NonNull
  public static FragmentAlertAccountBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.cfdTab;
      CustomMaterialToggleButton cfdTab = ViewBindings.findChildViewById(rootView, id);
      if (cfdTab == null) {
        break missingId;
      }

      id = R.id.fundTab;
      CustomMaterialToggleButton fundTab = ViewBindings.findChildViewById(rootView, id);
      if (fundTab == null) {
        break missingId;
      }

      id = R.id.futFxTab;
      CustomMaterialToggleButton futFxTab = ViewBindings.findChildViewById(rootView, id);
      if (futFxTab == null) {
        break missingId;
      }

      id = R.id.layoutData;
      ConstraintLayout layoutData = ViewBindings.findChildViewById(rootView, id);
      if (layoutData == null) {
        break missingId;
      }

      id = R.id.layoutShimmer;
      // Found as a plain View first; the nested bind runs only after this null check passes.
      View layoutShimmer = ViewBindings.findChildViewById(rootView, id);
      if (layoutShimmer == null) {
        break missingId;
      }
      // The nested bind happens before rgGroupProduct, stockTab, svhInbox and vpProductType are
      // looked up.
      LayoutShimmerNotificationAlertAccountBinding binding_layoutShimmer = LayoutShimmerNotificationAlertAccountBinding.bind(layoutShimmer);

      id = R.id.rgGroupProduct;
      SingleSelectToggleGroup rgGroupProduct = ViewBindings.findChildViewById(rootView, id);
      if (rgGroupProduct == null) {
        break missingId;
      }

      id = R.id.stockTab;
      CustomMaterialToggleButton stockTab = ViewBindings.findChildViewById(rootView, id);
      if (stockTab == null) {
        break missingId;
      }

      id = R.id.svhInbox;
      HorizontalScrollView svhInbox = ViewBindings.findChildViewById(rootView, id);
      if (svhInbox == null) {
        break missingId;
      }

      id = R.id.vpProductType;
      ViewPager2 vpProductType = ViewBindings.findChildViewById(rootView, id);
      if (vpProductType == null) {
        break missingId;
      }

      // The root cast assumes a ConstraintLayout; any other root type throws a ClassCastException
      // here.
      return new FragmentAlertAccountBinding((ConstraintLayout) rootView, cfdTab, fundTab, futFxTab,
          layoutData, binding_layoutShimmer, rgGroupProduct, stockTab, svhInbox, vpProductType);
    }
    // Converts the failed numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
