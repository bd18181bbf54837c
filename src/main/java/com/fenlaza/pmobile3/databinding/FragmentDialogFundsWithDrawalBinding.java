/*
 * Builds a typed handle onto the funds withdrawal dialog: an order status area, a message
 * container, a history list and an included name block. Both inflate overloads end in bind, and
 * bind is the only caller of the private constructor. bind resolves eight children in a fixed
 * order and wraps the include in its own binding. It throws NullPointerException naming the first
 * id it cannot find.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class FragmentDialogFundsWithDrawalBinding implements ViewBinding {
  /**
   * Typed as LinearLayoutCompat, not ConstraintLayout, because bind casts the passed root to that
   * class.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat containerMessage;

  @NonNull
  public final LayoutStockProductDialogBinding iclName;

  @NonNull
  public final AppCompatImageView imgCloseDialog;

  @NonNull
  public final LinearLayoutCompat layoutOrderStatus;

  /**
   * Nothing here sets an adapter or layout manager, so the RecyclerView shows no rows until the
   * caller configures it.
   */
  @NonNull
  public final RecyclerView rvHistoryDetail;

  @NonNull
  public final TextView tvOrderDetailMsgFeature;

  @NonNull
  public final TextView tvOrderDetailMsgLabel;

  @NonNull
  public final TextView tvOrderStatus;

  private FragmentDialogFundsWithDrawalBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat containerMessage,
      @NonNull LayoutStockProductDialogBinding iclName, @NonNull AppCompatImageView imgCloseDialog,
      @NonNull LinearLayoutCompat layoutOrderStatus, @NonNull RecyclerView rvHistoryDetail,
      @NonNull TextView tvOrderDetailMsgFeature, @NonNull TextView tvOrderDetailMsgLabel,
      @NonNull TextView tvOrderStatus) {
    this.rootView = rootView;
    this.containerMessage = containerMessage;
    this.iclName = iclName;
    this.imgCloseDialog = imgCloseDialog;
    this.layoutOrderStatus = layoutOrderStatus;
    this.rvHistoryDetail = rvHistoryDetail;
    this.tvOrderDetailMsgFeature = tvOrderDetailMsgFeature;
    this.tvOrderDetailMsgLabel = tvOrderDetailMsgLabel;
    this.tvOrderStatus = tvOrderStatus;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogFundsWithDrawalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogFundsWithDrawalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the inflated root is returned; attachment, when asked
    // for, happens through addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_dialog_funds_with_drawal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogFundsWithDrawalBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // The first absent id in this order is the one reported; if tvOrderDetailMsgLabel and
    // tvOrderStatus are both missing, the message names tvOrderDetailMsgLabel.
    missingId: {
      id = R.id.containerMessage;
      LinearLayoutCompat containerMessage = ViewBindings.findChildViewById(rootView, id);
      if (containerMessage == null) {
        break missingId;
      }

      id = R.id.iclName;
      View iclName = ViewBindings.findChildViewById(rootView, id);
      if (iclName == null) {
        break missingId;
      }
      // The include root is bound by its own class, so the views inside the name block are read
      // through iclName.
      LayoutStockProductDialogBinding binding_iclName = LayoutStockProductDialogBinding.bind(iclName);

      id = R.id.imgCloseDialog;
      AppCompatImageView imgCloseDialog = ViewBindings.findChildViewById(rootView, id);
      if (imgCloseDialog == null) {
        break missingId;
      }

      id = R.id.layoutOrderStatus;
      LinearLayoutCompat layoutOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutOrderStatus == null) {
        break missingId;
      }

      id = R.id.rvHistoryDetail;
      RecyclerView rvHistoryDetail = ViewBindings.findChildViewById(rootView, id);
      if (rvHistoryDetail == null) {
        break missingId;
      }

      id = R.id.tvOrderDetailMsgFeature;
      TextView tvOrderDetailMsgFeature = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDetailMsgFeature == null) {
        break missingId;
      }

      id = R.id.tvOrderDetailMsgLabel;
      TextView tvOrderDetailMsgLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDetailMsgLabel == null) {
        break missingId;
      }

      id = R.id.tvOrderStatus;
      TextView tvOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayoutCompat; it runs
      // only after all eight children were found.
      return new FragmentDialogFundsWithDrawalBinding((LinearLayoutCompat) rootView,
          containerMessage, binding_iclName, imgCloseDialog, layoutOrderStatus, rvHistoryDetail,
          tvOrderDetailMsgFeature, tvOrderDetailMsgLabel, tvOrderStatus);
    }
    // The id still holds the value set just before the failed lookup, so the resource name in the
    // message points at the view that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
