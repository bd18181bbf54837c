/*
 * Holds typed references to the views of the item_market_ut_section layout, whose root is a
 * ConstraintLayout. Both inflate overloads end in bind. bind looks up every required child by ID,
 * wraps the included title column in its own binding, and then either builds the instance or
 * throws with the name of the first absent ID. Callers read the public fields instead of calling
 * findViewById themselves. Every field is final and is set once in the private constructor.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;
import com.fenlaza.pmobile3.ui.customview.radiomaterial.CustomMaterialToggleButton;
import com.fenlaza.pmobile3.ui.customview.radiomaterial.SingleSelectToggleGroup;

public final class ItemMarketUtSectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The included title row is exposed as its own binding object, so its inner views are reached
   * through this field rather than directly.
   */
  @NonNull
  public final ItemTypePerformingAmountBinding iclTitleColumn;

  @NonNull
  public final SingleSelectToggleGroup layoutChangeAndPCTChange;

  @NonNull
  public final LinearLayout llNameSection;

  @NonNull
  public final CustomMaterialToggleButton tvDailyMarketTop;

  @NonNull
  public final CustomMaterialToggleButton tvMonthlyMarketTop;

  @NonNull
  public final TextView tvNameSection;

  @NonNull
  public final CustomMaterialToggleButton tvWeeklyMarketTop;

  private ItemMarketUtSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemTypePerformingAmountBinding iclTitleColumn,
      @NonNull SingleSelectToggleGroup layoutChangeAndPCTChange,
      @NonNull LinearLayout llNameSection, @NonNull CustomMaterialToggleButton tvDailyMarketTop,
      @NonNull CustomMaterialToggleButton tvMonthlyMarketTop, @NonNull TextView tvNameSection,
      @NonNull CustomMaterialToggleButton tvWeeklyMarketTop) {
    this.rootView = rootView;
    this.iclTitleColumn = iclTitleColumn;
    this.layoutChangeAndPCTChange = layoutChangeAndPCTChange;
    this.llNameSection = llNameSection;
    this.tvDailyMarketTop = tvDailyMarketTop;
    this.tvMonthlyMarketTop = tvMonthlyMarketTop;
    this.tvNameSection = tvNameSection;
    this.tvWeeklyMarketTop = tvWeeklyMarketTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMarketUtSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is returned detached, and the inflater ignores the root's own
    // layout_ attributes because it has no parent to build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMarketUtSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params for the root.
    // Passing false defers attaching, which happens through addView below, so bind always receives
    // the bare root.
    View root = inflater.inflate(R.layout.item_market_ut_section, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMarketUtSectionBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out so its ID can be reported.
    int id;
    missingId: {
      id = R.id.iclTitleColumn;
      View iclTitleColumn = ViewBindings.findChildViewById(rootView, id);
      // Lookups run in field order, so if several views are missing, only the first in this
      // sequence is named; for example, iclTitleColumn is reported before llNameSection.
      if (iclTitleColumn == null) {
        break missingId;
      }
      // Any exception thrown by the included layout's own bind propagates out of this method
      // unchanged.
      ItemTypePerformingAmountBinding binding_iclTitleColumn = ItemTypePerformingAmountBinding.bind(iclTitleColumn);

      id = R.id.layoutChangeAndPCTChange;
      SingleSelectToggleGroup layoutChangeAndPCTChange = ViewBindings.findChildViewById(rootView, id);
      if (layoutChangeAndPCTChange == null) {
        break missingId;
      }

      id = R.id.llNameSection;
      LinearLayout llNameSection = ViewBindings.findChildViewById(rootView, id);
      if (llNameSection == null) {
        break missingId;
      }

      id = R.id.tvDailyMarketTop;
      CustomMaterialToggleButton tvDailyMarketTop = ViewBindings.findChildViewById(rootView, id);
      if (tvDailyMarketTop == null) {
        break missingId;
      }

      id = R.id.tvMonthlyMarketTop;
      CustomMaterialToggleButton tvMonthlyMarketTop = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthlyMarketTop == null) {
        break missingId;
      }

      id = R.id.tvNameSection;
      TextView tvNameSection = ViewBindings.findChildViewById(rootView, id);
      if (tvNameSection == null) {
        break missingId;
      }

      id = R.id.tvWeeklyMarketTop;
      CustomMaterialToggleButton tvWeeklyMarketTop = ViewBindings.findChildViewById(rootView, id);
      if (tvWeeklyMarketTop == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout. Another root type throws
      // ClassCastException, and only after every lookup has succeeded.
      return new ItemMarketUtSectionBinding((ConstraintLayout) rootView, binding_iclTitleColumn,
          layoutChangeAndPCTChange, llNameSection, tvDailyMarketTop, tvMonthlyMarketTop,
          tvNameSection, tvWeeklyMarketTop);
    }
    // Reached only through a break, with id still holding the ID whose lookup returned null.
    // getResourceName turns it into the readable package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
