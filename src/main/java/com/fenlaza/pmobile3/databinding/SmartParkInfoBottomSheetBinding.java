/*
 * Holds typed references to the smart_park_info_bottom_sheet layout under the view binding
 * library. inflate loads the layout and hands its root to bind, which finds four included child
 * layouts by ID, wraps each in its own item binding and builds the immutable result. Three
 * children share ItemSmartParkInfoBottomSheetBinding, and one uses ItemSmartParkNavBottomBinding.
 * A missing ID stops binding with a NullPointerException that names that ID.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class SmartParkInfoBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The three item fields reuse one binding type, so each wraps a different inclusion of the same
   * item layout, found under its own ID.
   */
  @NonNull
  public final ItemSmartParkInfoBottomSheetBinding investedView;

  @NonNull
  public final ItemSmartParkInfoBottomSheetBinding marketView;

  @NonNull
  public final ItemSmartParkInfoBottomSheetBinding mmfUnitsView;

  @NonNull
  public final ItemSmartParkNavBottomBinding navView;

  private SmartParkInfoBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemSmartParkInfoBottomSheetBinding investedView,
      @NonNull ItemSmartParkInfoBottomSheetBinding marketView,
      @NonNull ItemSmartParkInfoBottomSheetBinding mmfUnitsView,
      @NonNull ItemSmartParkNavBottomBinding navView) {
    this.rootView = rootView;
    this.investedView = investedView;
    this.marketView = marketView;
    this.mmfUnitsView = mmfUnitsView;
    this.navView = navView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmartParkInfoBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmartParkInfoBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout's own root, which bind casts
    // to ConstraintLayout; passing parent still supplies layout parameters. If attachToParent is
    // true, parent must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.smart_park_info_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmartParkInfoBottomSheetBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.investedView;
      View investedView = ViewBindings.findChildViewById(rootView, id);
      if (investedView == null) {
        break missingId;
      }
      ItemSmartParkInfoBottomSheetBinding binding_investedView = ItemSmartParkInfoBottomSheetBinding.bind(investedView);

      // Lookups run in field order and stop at the first miss; if investedView exists but
      // marketView does not, id holds R.id.marketView when the block is left, and that name goes
      // into the message.
      id = R.id.marketView;
      View marketView = ViewBindings.findChildViewById(rootView, id);
      if (marketView == null) {
        break missingId;
      }
      ItemSmartParkInfoBottomSheetBinding binding_marketView = ItemSmartParkInfoBottomSheetBinding.bind(marketView);

      id = R.id.mmfUnitsView;
      View mmfUnitsView = ViewBindings.findChildViewById(rootView, id);
      if (mmfUnitsView == null) {
        break missingId;
      }
      ItemSmartParkInfoBottomSheetBinding binding_mmfUnitsView = ItemSmartParkInfoBottomSheetBinding.bind(mmfUnitsView);

      id = R.id.navView;
      View navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }
      ItemSmartParkNavBottomBinding binding_navView = ItemSmartParkNavBottomBinding.bind(navView);

      return new SmartParkInfoBottomSheetBinding((ConstraintLayout) rootView, binding_investedView,
          binding_marketView, binding_mmfUnitsView, binding_navView);
    }
    // getResourceName gives the full name in package:type/entry form, such as
    // com.fenlaza.pmobile3:id/navView, so the message points to the exact layout ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
