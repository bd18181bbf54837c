/*
 * Binds the item_header_common layout, whose root is a ConstraintLayout: a back button, two side
 * images, a Material TabLayout and a title TextView. Inflation delegates to bind, which finds the
 * five views in field order and builds the object only when all are present.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.fenlaza.pmobile3.R;

public final class ItemHeaderCommonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final AppCompatImageView imgLeftCommon;

  @NonNull
  public final AppCompatImageView imgRightCommon;

  @NonNull
  public final TabLayout tabLayoutStockUSHeader;

  @NonNull
  public final TextView tvTitleCommon;

  private ItemHeaderCommonBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnBack, @NonNull AppCompatImageView imgLeftCommon,
      @NonNull AppCompatImageView imgRightCommon, @NonNull TabLayout tabLayoutStockUSHeader,
      @NonNull TextView tvTitleCommon) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.imgLeftCommon = imgLeftCommon;
    this.imgRightCommon = imgRightCommon;
    this.tabLayoutStockUSHeader = tabLayoutStockUSHeader;
    this.tvTitleCommon = tvTitleCommon;
  }

  /**
   * Returns the ConstraintLayout root rather than a plain View, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeaderCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeaderCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the returned view is the layout root, which bind then searches. The
    // parent is changed only by the addView below.
    View root = inflater.inflate(R.layout.item_header_common, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeaderCommonBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be named in the exception.
    int id;
    missingId: {
      // Lookups run in field order, which decides which ID the exception reports when several
      // views are absent.
      id = R.id.btnBack;
      AppCompatImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.imgLeftCommon;
      AppCompatImageView imgLeftCommon = ViewBindings.findChildViewById(rootView, id);
      if (imgLeftCommon == null) {
        break missingId;
      }

      id = R.id.imgRightCommon;
      AppCompatImageView imgRightCommon = ViewBindings.findChildViewById(rootView, id);
      if (imgRightCommon == null) {
        break missingId;
      }

      id = R.id.tabLayoutStockUSHeader;
      // The local type must match the view class in the layout. A mismatch surfaces as a
      // ClassCastException on this assignment, not as the missing-view exception.
      TabLayout tabLayoutStockUSHeader = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutStockUSHeader == null) {
        break missingId;
      }

      id = R.id.tvTitleCommon;
      TextView tvTitleCommon = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCommon == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after all five lookups pass.
      return new ItemHeaderCommonBinding((ConstraintLayout) rootView, btnBack, imgLeftCommon,
          imgRightCommon, tabLayoutStockUSHeader, tvTitleCommon);
    }
    // For example, a missing tab strip yields "Missing required view with ID:
    // com.fenlaza.pmobile3:id/tabLayoutStockUSHeader".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
