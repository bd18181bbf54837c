/*
 * Wraps the item_filter_results layout so callers reach its expand icon, flow container and title
 * through typed fields instead of repeated id lookups. Either inflate overload builds the view
 * tree and hands it to bind, which finds each required child, casts the root to ConstraintLayout
 * and builds the final holder. bind can also be called alone on a tree inflated elsewhere.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nex3z.flowlayout.FlowLayout;
import com.fenlaza.pmobile3.R;

public final class ItemFilterResultsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btExpand;

  @NonNull
  public final FlowLayout flFilter;

  /**
   * Holds the same object as rootView, because bind fills it by casting the root rather than by
   * searching for a child id.
   */
  @NonNull
  public final ConstraintLayout sectorView;

  @NonNull
  public final AppCompatTextView txtTitle;

  private ItemFilterResultsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btExpand, @NonNull FlowLayout flFilter,
      @NonNull ConstraintLayout sectorView, @NonNull AppCompatTextView txtTitle) {
    this.rootView = rootView;
    this.btExpand = btExpand;
    this.flFilter = flFilter;
    this.sectorView = sectorView;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterResultsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Fixing attachToParent to false here lets parent supply layout params while the caller's flag
    // alone decides whether addView runs. parent must be non-null whenever that flag is true.
    View root = inflater.inflate(R.layout.item_filter_results, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterResultsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so a break leaves the id of the first missing view for the
    // message built after the block.
    missingId: {
      id = R.id.btExpand;
      AppCompatImageView btExpand = ViewBindings.findChildViewById(rootView, id);
      if (btExpand == null) {
        break missingId;
      }

      id = R.id.flFilter;
      FlowLayout flFilter = ViewBindings.findChildViewById(rootView, id);
      if (flFilter == null) {
        break missingId;
      }

      // This cast runs before txtTitle is searched, so a root that is not a ConstraintLayout
      // raises ClassCastException even if txtTitle is also missing.
      ConstraintLayout sectorView = (ConstraintLayout) rootView;

      id = R.id.txtTitle;
      AppCompatTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new ItemFilterResultsBinding((ConstraintLayout) rootView, btExpand, flFilter,
          sectorView, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
