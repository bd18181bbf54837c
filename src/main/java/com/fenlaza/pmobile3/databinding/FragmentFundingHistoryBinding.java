/*
 * Binds the seventeen children of the fragment_funding_history layout under a LinearLayout root.
 * They include four CustomMaterialToggleButtons, a SingleSelectToggleGroup, a RecyclerView, a
 * Spinner, a FragmentContainerView, and one child bound as a nested IclLayoutNodataBinding instead
 * of a plain view reference. The inflate overloads produce the root view and pass it to bind. bind
 * looks each id up in field order and stops at the first one missing by throwing a
 * NullPointerException that names it. Callers use getRoot for the view to show and the public
 * final fields for everything inside it.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.fenlaza.pmobile3.R;
import com.fenlaza.pmobile3.ui.customview.EmptyView;
import com.fenlaza.pmobile3.ui.customview.radiomaterial.CustomMaterialToggleButton;
import com.fenlaza.pmobile3.ui.customview.radiomaterial.SingleSelectToggleGroup;

public final class FragmentFundingHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A FragmentContainerView only hosts fragments. The binding holds the container, and any
   * fragment placed in it is managed through a FragmentManager, not through this class.
   */
  @NonNull
  public final FragmentContainerView containerFutureFx;

  @NonNull
  public final LinearLayout containerViewCFDST;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final CustomMaterialToggleButton iclCFD;

  @NonNull
  public final CustomMaterialToggleButton iclFuturesFx;

  /**
   * Holds a nested binding built from the view found under R.id.iclLayoutNodata, so that view's
   * own children are reached through this object.
   */
  @NonNull
  public final IclLayoutNodataBinding iclLayoutNodata;

  @NonNull
  public final CustomMaterialToggleButton iclOPT;

  @NonNull
  public final CustomMaterialToggleButton iclStock;

  @NonNull
  public final ImageView ivHideShowCheckbox;

  @NonNull
  public final LinearLayout layoutData;

  @NonNull
  public final SingleSelectToggleGroup layoutHeaderControlBar;

  @NonNull
  public final LinearLayout llFundingHistoryBar;

  @NonNull
  public final RecyclerView rvListFundingHistory;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final Spinner spFundingHistoryDate;

  @NonNull
  public final TextView tvButtonCancelRequest;

  @NonNull
  public final TextView tvProgressNoRemarks;

  /**
   * Parameter order mirrors the field order, and bind passes arguments in exactly this order.
   * Adding a view means changing the fields, this signature and the call in bind together.
   */
  private FragmentFundingHistoryBinding(@NonNull LinearLayout rootView, @NonNull FragmentContainerView containerFutureFx, @NonNull LinearLayout containerViewCFDST, @NonNull EmptyView emptyView, @NonNull CustomMaterialToggleButton iclCFD, @NonNull CustomMaterialToggleButton iclFuturesFx, @NonNull IclLayoutNodataBinding iclLayoutNodata, @NonNull CustomMaterialToggleButton iclOPT, @NonNull CustomMaterialToggleButton iclStock, @NonNull ImageView ivHideShowCheckbox, @NonNull LinearLayout layoutData, @NonNull SingleSelectToggleGroup layoutHeaderControlBar, @NonNull LinearLayout llFundingHistoryBar, @NonNull RecyclerView rvListFundingHistory, @NonNull ShimmerFrameLayout shimmerLayout, @NonNull Spinner spFundingHistoryDate, @NonNull TextView tvButtonCancelRequest, @NonNull TextView tvProgressNoRemarks) {
    this.rootView = rootView;
    this.containerFutureFx = containerFutureFx;
    this.containerViewCFDST = containerViewCFDST;
    this.emptyView = emptyView;
    this.iclCFD = iclCFD;
    this.iclFuturesFx = iclFuturesFx;
    this.iclLayoutNodata = iclLayoutNodata;
    this.iclOPT = iclOPT;
    this.iclStock = iclStock;
    this.ivHideShowCheckbox = ivHideShowCheckbox;
    this.layoutData = layoutData;
    this.layoutHeaderControlBar = layoutHeaderControlBar;
    this.llFundingHistoryBar = llFundingHistoryBar;
    this.rvListFundingHistory = rvListFundingHistory;
    this.shimmerLayout = shimmerLayout;
    this.spFundingHistoryDate = spFundingHistoryDate;
    this.tvButtonCancelRequest = tvButtonCancelRequest;
    this.tvProgressNoRemarks = tvProgressNoRemarks;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFundingHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFundingHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false, so the parent, if any, only provides layout parameters.
    // The root is then added to the parent by hand when attachToParent is true, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_funding_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFundingHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Seventeen lookups run in order inside this block. Any null breaks out with id left on that
    // view, so the message names the first missing child and later ones are not searched. For
    // example, if the first five are found and the R.id.iclLayoutNodata view is missing, id stops
    // there and the exception carries that resource name.
    missingId: {
      id = R.id.containerFutureFx;
      FragmentContainerView containerFutureFx = ViewBindings.findChildViewById(rootView, id);
      if (containerFutureFx == null) {
        break missingId;
      }

      id = R.id.containerViewCFDST;
      LinearLayout containerViewCFDST = ViewBindings.findChildViewById(rootView, id);
      if (containerViewCFDST == null) {
        break missingId;
      }

      id = R.id.emptyView;
      EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.iclCFD;
      CustomMaterialToggleButton iclCFD = ViewBindings.findChildViewById(rootView, id);
      if (iclCFD == null) {
        break missingId;
      }

      id = R.id.iclFuturesFx;
      CustomMaterialToggleButton iclFuturesFx = ViewBindings.findChildViewById(rootView, id);
      if (iclFuturesFx == null) {
        break missingId;
      }

      id = R.id.iclLayoutNodata;
      // Found as a plain View because its children are bound separately by
      // IclLayoutNodataBinding.bind on the next line.
      View iclLayoutNodata = ViewBindings.findChildViewById(rootView, id);
      if (iclLayoutNodata == null) {
        break missingId;
      }
      // Runs in the middle of the sequence, so if the nested bind throws, the later lookups from
      // iclOPT onward never happen.
      IclLayoutNodataBinding binding_iclLayoutNodata = IclLayoutNodataBinding.bind(iclLayoutNodata);

      id = R.id.iclOPT;
      CustomMaterialToggleButton iclOPT = ViewBindings.findChildViewById(rootView, id);
      if (iclOPT == null) {
        break missingId;
      }

      id = R.id.iclStock;
      CustomMaterialToggleButton iclStock = ViewBindings.findChildViewById(rootView, id);
      if (iclStock == null) {
        break missingId;
      }

      id = R.id.ivHideShowCheckbox;
      ImageView ivHideShowCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (ivHideShowCheckbox == null) {
        break missingId;
      }

      id = R.id.layoutData;
      LinearLayout layoutData = ViewBindings.findChildViewById(rootView, id);
      if (layoutData == null) {
        break missingId;
      }

      id = R.id.layoutHeaderControlBar;
      SingleSelectToggleGroup layoutHeaderControlBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeaderControlBar == null) {
        break missingId;
      }

      id = R.id.llFundingHistoryBar;
      LinearLayout llFundingHistoryBar = ViewBindings.findChildViewById(rootView, id);
      if (llFundingHistoryBar == null) {
        break missingId;
      }

      id = R.id.rvListFundingHistory;
      RecyclerView rvListFundingHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvListFundingHistory == null) {
        break missingId;
      }

      id = R.id.shimmerLayout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.spFundingHistoryDate;
      // The Spinner is stored with no adapter or selection set up; the binding only keeps the
      // reference.
      Spinner spFundingHistoryDate = ViewBindings.findChildViewById(rootView, id);
      if (spFundingHistoryDate == null) {
        break missingId;
      }

      id = R.id.tvButtonCancelRequest;
      TextView tvButtonCancelRequest = ViewBindings.findChildViewById(rootView, id);
      if (tvButtonCancelRequest == null) {
        break missingId;
      }

      id = R.id.tvProgressNoRemarks;
      TextView tvProgressNoRemarks = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressNoRemarks == null) {
        break missingId;
      }

      // Built only after all seventeen lookups succeed, passing the nested binding rather than the
      // raw view for iclLayoutNodata. The cast requires a LinearLayout root.
      return new FragmentFundingHistoryBinding((LinearLayout) rootView, containerFutureFx, containerViewCFDST, emptyView, iclCFD, iclFuturesFx, binding_iclLayoutNodata, iclOPT, iclStock, ivHideShowCheckbox, layoutData, layoutHeaderControlBar, llFundingHistoryBar, rvListFundingHistory, shimmerLayout, spFundingHistoryDate, tvButtonCancelRequest, tvProgressNoRemarks);
    }
    // getResourceName turns the int held in id into its package:type/entry string; it is reached
    // only through a break from the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
