/*
 * Binds the fragment_edit_watchlist_screen layout to typed fields, and exposes two included
 * sub-layouts as nested LayoutButtonOutlineBinding objects instead of raw views. Callers use
 * either inflate overload, which inflates the layout and then calls bind; bind can also be called
 * directly on a view tree already built from this layout. bind looks up each id in turn, wraps
 * each included view in its own binding right after it is found, and assigns the root itself to
 * rootLayoutDetailGroup. The first id not found stops the process with a NullPointerException
 * naming it, so no binding is returned with a null field.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.fenlaza.pmobile3.R;

public final class FragmentEditWatchlistScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout ctContentTitle;

  @NonNull
  public final TextView edtSearchDetail;

  @NonNull
  public final AppCompatImageView imageBack;

  @NonNull
  public final AppCompatImageView ivEditWatchList;

  /**
   * Wraps the included view with id layoutAddTo; that layout's own children are reached through
   * this nested binding, not through fields of this class.
   */
  @NonNull
  public final LayoutButtonOutlineBinding layoutAddTo;

  @NonNull
  public final LinearLayout layoutButtonGroupSetting;

  /**
   * A second, separate binding of the same included layout type, built from the view with id
   * layoutDelete, so its children are distinct from those under layoutAddTo.
   */
  @NonNull
  public final LayoutButtonOutlineBinding layoutDelete;

  /**
   * Refers to the same ConstraintLayout that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootLayoutDetailGroup;

  @NonNull
  public final RecyclerView rvContainerEdit;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final AppCompatImageView tvDeleteGroupWatchList;

  @NonNull
  public final TextView tvTitleEditWatchList;

  /**
   * Takes the root twice, as rootView and as rootLayoutDetailGroup, and takes the two nested
   * bindings in place of their root views.
   */
  private FragmentEditWatchlistScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ctContentTitle, @NonNull TextView edtSearchDetail,
      @NonNull AppCompatImageView imageBack, @NonNull AppCompatImageView ivEditWatchList,
      @NonNull LayoutButtonOutlineBinding layoutAddTo,
      @NonNull LinearLayout layoutButtonGroupSetting, @NonNull LayoutButtonOutlineBinding layoutDelete,
      @NonNull ConstraintLayout rootLayoutDetailGroup, @NonNull RecyclerView rvContainerEdit,
      @NonNull ShimmerFrameLayout shimmerLayout,
      @NonNull AppCompatImageView tvDeleteGroupWatchList, @NonNull TextView tvTitleEditWatchList) {
    this.rootView = rootView;
    this.ctContentTitle = ctContentTitle;
    this.edtSearchDetail = edtSearchDetail;
    this.imageBack = imageBack;
    this.ivEditWatchList = ivEditWatchList;
    this.layoutAddTo = layoutAddTo;
    this.layoutButtonGroupSetting = layoutButtonGroupSetting;
    this.layoutDelete = layoutDelete;
    this.rootLayoutDetailGroup = rootLayoutDetailGroup;
    this.rvContainerEdit = rvContainerEdit;
    this.shimmerLayout = shimmerLayout;
    this.tvDeleteGroupWatchList = tvDeleteGroupWatchList;
    this.tvTitleEditWatchList = tvTitleEditWatchList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditWatchlistScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no container is used and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditWatchlistScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's ConstraintLayout rather
    // than the parent; attaching is left to the step below.
    View root = inflater.inflate(R.layout.fragment_edit_watchlist_screen, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditWatchlistScreenBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.ctContentTitle;
      ConstraintLayout ctContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (ctContentTitle == null) {
        break missingId;
      }

      id = R.id.edtSearchDetail;
      TextView edtSearchDetail = ViewBindings.findChildViewById(rootView, id);
      if (edtSearchDetail == null) {
        break missingId;
      }

      id = R.id.imageBack;
      AppCompatImageView imageBack = ViewBindings.findChildViewById(rootView, id);
      if (imageBack == null) {
        break missingId;
      }

      id = R.id.ivEditWatchList;
      AppCompatImageView ivEditWatchList = ViewBindings.findChildViewById(rootView, id);
      if (ivEditWatchList == null) {
        break missingId;
      }

      id = R.id.layoutAddTo;
      // Found as a plain View because only its presence is checked here; typed access comes from
      // the nested binding built next.
      View layoutAddTo = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddTo == null) {
        break missingId;
      }
      // Runs only after the null check above, so LayoutButtonOutlineBinding.bind is never handed a
      // null view.
      LayoutButtonOutlineBinding binding_layoutAddTo = LayoutButtonOutlineBinding.bind(layoutAddTo);

      id = R.id.layoutButtonGroupSetting;
      LinearLayout layoutButtonGroupSetting = ViewBindings.findChildViewById(rootView, id);
      if (layoutButtonGroupSetting == null) {
        break missingId;
      }

      id = R.id.layoutDelete;
      View layoutDelete = ViewBindings.findChildViewById(rootView, id);
      if (layoutDelete == null) {
        break missingId;
      }
      // Built the same way as binding_layoutAddTo, from a different included view.
      LayoutButtonOutlineBinding binding_layoutDelete = LayoutButtonOutlineBinding.bind(layoutDelete);

      // Not looked up by id; the cast throws ClassCastException if the root is not a
      // ConstraintLayout, and that happens before rvContainerEdit and the later views are checked.
      ConstraintLayout rootLayoutDetailGroup = (ConstraintLayout) rootView;

      id = R.id.rvContainerEdit;
      RecyclerView rvContainerEdit = ViewBindings.findChildViewById(rootView, id);
      if (rvContainerEdit == null) {
        break missingId;
      }

      id = R.id.shimmerLayout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.tvDeleteGroupWatchList;
      AppCompatImageView tvDeleteGroupWatchList = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteGroupWatchList == null) {
        break missingId;
      }

      id = R.id.tvTitleEditWatchList;
      TextView tvTitleEditWatchList = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleEditWatchList == null) {
        break missingId;
      }

      // rootView appears twice, first cast as the root and again through rootLayoutDetailGroup, so
      // both fields hold one object.
      return new FragmentEditWatchlistScreenBinding((ConstraintLayout) rootView, ctContentTitle,
          edtSearchDetail, imageBack, ivEditWatchList, binding_layoutAddTo,
          layoutButtonGroupSetting, binding_layoutDelete, rootLayoutDetailGroup, rvContainerEdit,
          shimmerLayout, tvDeleteGroupWatchList, tvTitleEditWatchList);
    }
    // Reached only through a break; the message names the first missing id in lookup order, for
    // example layoutAddTo when it and shimmerLayout are both absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
