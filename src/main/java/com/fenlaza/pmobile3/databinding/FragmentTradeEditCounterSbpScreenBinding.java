/*
 * Collects the views of the screen for editing SBP counters into final typed fields. The two
 * inflate overloads inflate R.layout.fragment_trade_edit_counter_sbp_screen and pass the root to
 * bind. bind looks up twelve required descendants, wrapping three includes in their own binding
 * classes along the way. It also exposes the root itself a second time as root, then calls the
 * private constructor. A missing id ends bind with a NullPointerException naming the first absent
 * view in lookup order.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class FragmentTradeEditCounterSbpScreenBinding implements ViewBinding {
  /**
   * This field is private and returned by getRoot. It is the same object as the public root field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText edtConfirmPasswordSbp;

  /**
   * This field and the other binding-typed fields hold nested bindings for included layouts; their
   * inner views are reached through those bindings' own fields.
   */
  @NonNull
  public final LayoutHeaderRspSearchBinding iclHeaderSbpEdit;

  @NonNull
  public final LayoutSbpHeaderColumnBinding iclSbpHeaderColumn;

  @NonNull
  public final ConstraintLayout layoutData;

  @NonNull
  public final LayoutShimmerMeDepositBinding layoutShimmer;

  /**
   * This field is the root view again, this time public; bind fills it with a cast, not a lookup.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final RecyclerView rvListEditCounterSbp;

  @NonNull
  public final TextView tvAddCounterEditSbp;

  @NonNull
  public final TextView tvContinueEditSbp;

  @NonNull
  public final TextView tvTitleConfirmPassword;

  @NonNull
  public final TextView tvTitleTotal;

  @NonNull
  public final TextView tvTotalAmount;

  @NonNull
  public final View viewLine;

  private FragmentTradeEditCounterSbpScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText edtConfirmPasswordSbp,
      @NonNull LayoutHeaderRspSearchBinding iclHeaderSbpEdit,
      @NonNull LayoutSbpHeaderColumnBinding iclSbpHeaderColumn,
      @NonNull ConstraintLayout layoutData, @NonNull LayoutShimmerMeDepositBinding layoutShimmer,
      @NonNull ConstraintLayout root, @NonNull RecyclerView rvListEditCounterSbp,
      @NonNull TextView tvAddCounterEditSbp, @NonNull TextView tvContinueEditSbp,
      @NonNull TextView tvTitleConfirmPassword, @NonNull TextView tvTitleTotal,
      @NonNull TextView tvTotalAmount, @NonNull View viewLine) {
    this.rootView = rootView;
    this.edtConfirmPasswordSbp = edtConfirmPasswordSbp;
    this.iclHeaderSbpEdit = iclHeaderSbpEdit;
    this.iclSbpHeaderColumn = iclSbpHeaderColumn;
    this.layoutData = layoutData;
    this.layoutShimmer = layoutShimmer;
    this.root = root;
    this.rvListEditCounterSbp = rvListEditCounterSbp;
    this.tvAddCounterEditSbp = tvAddCounterEditSbp;
    this.tvContinueEditSbp = tvContinueEditSbp;
    this.tvTitleConfirmPassword = tvTitleConfirmPassword;
    this.tvTitleTotal = tvTitleTotal;
    this.tvTotalAmount = tvTotalAmount;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the object given to bind, so getRoot() and root are the same reference.
    return rootView;
  }

  @NonNull
  public static FragmentTradeEditCounterSbpScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attach mean the root has no container layout params until the caller
    // attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTradeEditCounterSbpScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation. attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_trade_edit_counter_sbp_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTradeEditCounterSbpScreenBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so a break leaves it on the view that was absent. The order
    // of the steps below decides which view is named when more than one is missing.
    missingId: {
      id = R.id.edtConfirmPasswordSbp;
      // findChildViewById searches only beneath rootView. A match of another class throws
      // ClassCastException rather than counting as missing.
      EditText edtConfirmPasswordSbp = ViewBindings.findChildViewById(rootView, id);
      if (edtConfirmPasswordSbp == null) {
        break missingId;
      }

      id = R.id.iclHeaderSbpEdit;
      View iclHeaderSbpEdit = ViewBindings.findChildViewById(rootView, id);
      if (iclHeaderSbpEdit == null) {
        break missingId;
      }
      // Binding the include can throw on its own for views missing inside the included layout,
      // even though its container was found.
      LayoutHeaderRspSearchBinding binding_iclHeaderSbpEdit = LayoutHeaderRspSearchBinding.bind(iclHeaderSbpEdit);

      id = R.id.iclSbpHeaderColumn;
      View iclSbpHeaderColumn = ViewBindings.findChildViewById(rootView, id);
      if (iclSbpHeaderColumn == null) {
        break missingId;
      }
      LayoutSbpHeaderColumnBinding binding_iclSbpHeaderColumn = LayoutSbpHeaderColumnBinding.bind(iclSbpHeaderColumn);

      id = R.id.layoutData;
      ConstraintLayout layoutData = ViewBindings.findChildViewById(rootView, id);
      if (layoutData == null) {
        break missingId;
      }

      id = R.id.layoutShimmer;
      View layoutShimmer = ViewBindings.findChildViewById(rootView, id);
      if (layoutShimmer == null) {
        break missingId;
      }
      LayoutShimmerMeDepositBinding binding_layoutShimmer = LayoutShimmerMeDepositBinding.bind(layoutShimmer);

      // Taken straight from rootView, so this step can never trigger the missing check and id
      // keeps its previous value. A non-ConstraintLayout root throws ClassCastException here.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.rvListEditCounterSbp;
      RecyclerView rvListEditCounterSbp = ViewBindings.findChildViewById(rootView, id);
      if (rvListEditCounterSbp == null) {
        break missingId;
      }

      id = R.id.tvAddCounterEditSbp;
      TextView tvAddCounterEditSbp = ViewBindings.findChildViewById(rootView, id);
      if (tvAddCounterEditSbp == null) {
        break missingId;
      }

      id = R.id.tvContinueEditSbp;
      TextView tvContinueEditSbp = ViewBindings.findChildViewById(rootView, id);
      if (tvContinueEditSbp == null) {
        break missingId;
      }

      id = R.id.tvTitleConfirmPassword;
      TextView tvTitleConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleConfirmPassword == null) {
        break missingId;
      }

      id = R.id.tvTitleTotal;
      TextView tvTitleTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTotal == null) {
        break missingId;
      }

      id = R.id.tvTotalAmount;
      TextView tvTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      id = R.id.viewLine;
      // Typed as a plain View, so any view class carrying this id is accepted.
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new FragmentTradeEditCounterSbpScreenBinding((ConstraintLayout) rootView,
          edtConfirmPasswordSbp, binding_iclHeaderSbpEdit, binding_iclSbpHeaderColumn, layoutData,
          binding_layoutShimmer, root, rvListEditCounterSbp, tvAddCounterEditSbp, tvContinueEditSbp,
          tvTitleConfirmPassword, tvTitleTotal, tvTotalAmount, viewLine);
    }
    // Resolves the failing id to its full name, for example "com.fenlaza.pmobile3:id/viewLine", for
    // the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
