/*
 * Declares typed view fields for the bottom_sheet_wallet_address layout on top of ViewDataBinding.
 * The class is abstract. Its static methods obtain instances from ViewDataBinding.inflateInternal
 * or ViewDataBinding.bind, keyed by R.layout.bottom_sheet_wallet_address, and return them as this
 * type. Each non-deprecated overload fills in DataBindingUtil.getDefaultComponent() and forwards
 * to a deprecated overload that takes the component explicitly. As a result, every path ends in
 * one of those two ViewDataBinding calls.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.fenlaza.pmobile3.R;

public abstract class BottomSheetWalletAddressBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imvClose;

  @NonNull
  public final ImageView imvWalletAddressQRCode;

  @NonNull
  public final LinearLayoutCompat llContainerLabel;

  @NonNull
  public final TextView tvChainLabel;

  @NonNull
  public final MaterialButton tvCopyFullWalletAddressID;

  @NonNull
  public final TextView tvEthereumLabel;

  @NonNull
  public final TextView tvFullWalletAddressID;

  @NonNull
  public final TextView tvMyWalletAddressLabel;

  @NonNull
  public final TextView tvNoteContent;

  @NonNull
  public final TextView tvReceiveLabel;

  @NonNull
  public final TextView tvWarningWalletAddressLabel;

  /**
   * The constructor is protected, so only subclasses create instances. The component, root and
   * local field count go to ViewDataBinding's constructor first, and only then are the view fields
   * assigned.
   */
  protected BottomSheetWalletAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imvClose, ImageView imvWalletAddressQRCode, LinearLayoutCompat llContainerLabel,
      TextView tvChainLabel, MaterialButton tvCopyFullWalletAddressID, TextView tvEthereumLabel,
      TextView tvFullWalletAddressID, TextView tvMyWalletAddressLabel, TextView tvNoteContent,
      TextView tvReceiveLabel, TextView tvWarningWalletAddressLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imvClose = imvClose;
    this.imvWalletAddressQRCode = imvWalletAddressQRCode;
    this.llContainerLabel = llContainerLabel;
    this.tvChainLabel = tvChainLabel;
    this.tvCopyFullWalletAddressID = tvCopyFullWalletAddressID;
    this.tvEthereumLabel = tvEthereumLabel;
    this.tvFullWalletAddressID = tvFullWalletAddressID;
    this.tvMyWalletAddressLabel = tvMyWalletAddressLabel;
    this.tvNoteContent = tvNoteContent;
    this.tvReceiveLabel = tvReceiveLabel;
    this.tvWarningWalletAddressLabel = tvWarningWalletAddressLabel;
  }

  @NonNull
  public static BottomSheetWalletAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and passes root and attachToRoot through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetWalletAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id chooses which layout inflateInternal builds. The component argument may be
    // null, as its annotation allows.
    return ViewDataBinding.<BottomSheetWalletAddressBinding>inflateInternal(inflater, R.layout.bottom_sheet_wallet_address, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetWalletAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // For detached inflation: the component overload below passes a null root and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetWalletAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BottomSheetWalletAddressBinding>inflateInternal(inflater, R.layout.bottom_sheet_wallet_address, null, false, component);
  }

  public static BottomSheetWalletAddressBinding bind(@NonNull View view) {
    // Same forwarding as the inflate overloads: the default component is supplied and the
    // deprecated two-argument bind does the work.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetWalletAddressBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding.bind which binding to create for view. The cast then
    // gives the result this class's static type, which assumes that view was inflated from
    // bottom_sheet_wallet_address.
    return (BottomSheetWalletAddressBinding)bind(component, view, R.layout.bottom_sheet_wallet_address);
  }
}
