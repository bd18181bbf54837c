/*
 * Binds the views of the unit-trust counter detail layout to final typed fields in one pass. Both
 * inflate overloads inflate R.layout.fragment_top_detail_u_t_counter and call bind. bind resolves
 * eight required descendants in a fixed order and wraps the shimmer include in
 * LayoutShimmerList2LineBinding. It then builds the instance through the private constructor. If
 * any id is absent, bind stops and throws a NullPointerException naming the first missing one.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class FragmentTopDetailUTCounterBinding implements ViewBinding {
  /**
   * The top view is private and returned unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layoutData;

  @NonNull
  public final ConstraintLayout layoutDateWrapper;

  /**
   * This field is a nested binding for an include, not a view; the include's children are reached
   * through its fields.
   */
  @NonNull
  public final LayoutShimmerList2LineBinding layoutShimmer;

  @NonNull
  public final AppCompatTextView tvChangeCounterUT;

  @NonNull
  public final AppCompatTextView tvChangePercentCounterUT;

  @NonNull
  public final AppCompatTextView tvDateCounterUT;

  @NonNull
  public final AppCompatTextView tvLastDoneCounterUT;

  @NonNull
  public final AppCompatTextView tvRightPriceDate;

  private FragmentTopDetailUTCounterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutData, @NonNull ConstraintLayout layoutDateWrapper,
      @NonNull LayoutShimmerList2LineBinding layoutShimmer,
      @NonNull AppCompatTextView tvChangeCounterUT,
      @NonNull AppCompatTextView tvChangePercentCounterUT,
      @NonNull AppCompatTextView tvDateCounterUT,
      @NonNull AppCompatTextView tvLastDoneCounterUT,
      @NonNull AppCompatTextView tvRightPriceDate) {
    this.rootView = rootView;
    this.layoutData = layoutData;
    this.layoutDateWrapper = layoutDateWrapper;
    this.layoutShimmer = layoutShimmer;
    this.tvChangeCounterUT = tvChangeCounterUT;
    this.tvChangePercentCounterUT = tvChangePercentCounterUT;
    this.tvDateCounterUT = tvDateCounterUT;
    this.tvLastDoneCounterUT = tvLastDoneCounterUT;
    this.tvRightPriceDate = tvRightPriceDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTopDetailUTCounterBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root comes back detached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTopDetailUTCounterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the parent only supplies layout params. Attaching is a separate
    // addView that needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_top_detail_u_t_counter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTopDetailUTCounterBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first stores its id, so a break out of this labeled block leaves id naming the
    // absent view. Only the first missing view, in the order below, is ever reported.
    missingId: {
      id = R.id.layoutData;
      // The lookup covers descendants of rootView only. A view with this id but a different class
      // throws ClassCastException on assignment instead of being treated as missing.
      ConstraintLayout layoutData = ViewBindings.findChildViewById(rootView, id);
      if (layoutData == null) {
        break missingId;
      }

      id = R.id.layoutDateWrapper;
      ConstraintLayout layoutDateWrapper = ViewBindings.findChildViewById(rootView, id);
      if (layoutDateWrapper == null) {
        break missingId;
      }

      id = R.id.layoutShimmer;
      View layoutShimmer = ViewBindings.findChildViewById(rootView, id);
      if (layoutShimmer == null) {
        break missingId;
      }
      // The include's own bind runs straight after its container is found and can throw for
      // children missing inside the include.
      LayoutShimmerList2LineBinding binding_layoutShimmer = LayoutShimmerList2LineBinding.bind(layoutShimmer);

      id = R.id.tvChangeCounterUT;
      AppCompatTextView tvChangeCounterUT = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeCounterUT == null) {
        break missingId;
      }

      id = R.id.tvChangePercentCounterUT;
      AppCompatTextView tvChangePercentCounterUT = ViewBindings.findChildViewById(rootView, id);
      if (tvChangePercentCounterUT == null) {
        break missingId;
      }

      id = R.id.tvDateCounterUT;
      AppCompatTextView tvDateCounterUT = ViewBindings.findChildViewById(rootView, id);
      if (tvDateCounterUT == null) {
        break missingId;
      }

      id = R.id.tvLastDoneCounterUT;
      AppCompatTextView tvLastDoneCounterUT = ViewBindings.findChildViewById(rootView, id);
      if (tvLastDoneCounterUT == null) {
        break missingId;
      }

      id = R.id.tvRightPriceDate;
      AppCompatTextView tvRightPriceDate = ViewBindings.findChildViewById(rootView, id);
      if (tvRightPriceDate == null) {
        break missingId;
      }

      // Casting rootView assumes the layout's top element is a ConstraintLayout; any other type
      // throws ClassCastException.
      return new FragmentTopDetailUTCounterBinding((ConstraintLayout) rootView, layoutData,
          layoutDateWrapper, binding_layoutShimmer, tvChangeCounterUT, tvChangePercentCounterUT,
          tvDateCounterUT, tvLastDoneCounterUT, tvRightPriceDate);
    }
    // The exception message carries the full resource name, such as
    // "com.fenlaza.pmobile3:id/layoutData".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
