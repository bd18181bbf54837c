/*
 * Abstract data-binding type for the bottom_sheet_confirm_nft_transfer layout, exposing the
 * confirm button, the close icon and the gas estimation, money and recipient address texts. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with that layout id, and every bind
 * overload in ViewDataBinding.bind; the overloads taking no component pass
 * DataBindingUtil.getDefaultComponent(). BottomSheetConfirmNftTransferBindingImpl finds the views
 * and hands them to the protected constructor.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.fenlaza.pmobile3.R;

public abstract class BottomSheetConfirmNftTransferBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnConfirmTransfer;

  @NonNull
  public final ImageView imvClose;

  @NonNull
  public final TextView tvGasEstimationValue;

  @NonNull
  public final TextView tvNFTRealMoney;

  @NonNull
  public final TextView tvRecipientAddress;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged; the views arrive already looked up and are
   * stored as given.
   */
  protected BottomSheetConfirmNftTransferBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnConfirmTransfer, ImageView imvClose, TextView tvGasEstimationValue, TextView tvNFTRealMoney, TextView tvRecipientAddress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirmTransfer = btnConfirmTransfer;
    this.imvClose = imvClose;
    this.tvGasEstimationValue = tvGasEstimationValue;
    this.tvNFTRealMoney = tvNFTRealMoney;
    this.tvRecipientAddress = tvRecipientAddress;
  }

  @NonNull
  public static BottomSheetConfirmNftTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the deprecated overload below, with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetConfirmNftTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomSheetConfirmNftTransferBinding>inflateInternal(inflater, R.layout.bottom_sheet_confirm_nft_transfer, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetConfirmNftTransferBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes through the component overload, which inflates with no parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetConfirmNftTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BottomSheetConfirmNftTransferBinding>inflateInternal(inflater, R.layout.bottom_sheet_confirm_nft_transfer, null, false, component);
  }

  public static BottomSheetConfirmNftTransferBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetConfirmNftTransferBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns a plain ViewDataBinding, hence the cast to this type.
    return (BottomSheetConfirmNftTransferBinding)bind(component, view, R.layout.bottom_sheet_confirm_nft_transfer);
  }
}
