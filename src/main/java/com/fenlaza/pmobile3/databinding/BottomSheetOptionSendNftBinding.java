/*
 * Gives typed access to the four views of the bottom_sheet_option_send_nft layout: the
 * buttonSendAnother and buttonSendExternal text views, the imvClose image and the tvSendLabel
 * text. The class is abstract and extends ViewDataBinding. Its static inflate and bind methods
 * never construct it directly; they pass the layout id to the data binding library, which returns
 * the concrete subclass registered for it. Overloads without a component use DataBindingUtil's
 * default component and forward to the ones that take one.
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

public abstract class BottomSheetOptionSendNftBinding extends ViewDataBinding {
  @NonNull
  public final TextView buttonSendAnother;

  @NonNull
  public final TextView buttonSendExternal;

  @NonNull
  public final ImageView imvClose;

  @NonNull
  public final TextView tvSendLabel;

  /**
   * The concrete subclass passes the views it found; the component, root and _localFieldCount go
   * to ViewDataBinding before the fields are set.
   */
  protected BottomSheetOptionSendNftBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView buttonSendAnother, TextView buttonSendExternal,
      ImageView imvClose, TextView tvSendLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonSendAnother = buttonSendAnother;
    this.buttonSendExternal = buttonSendExternal;
    this.imvClose = imvClose;
    this.tvSendLabel = tvSendLabel;
  }

  @NonNull
  public static BottomSheetOptionSendNftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may supply layout parameters and, when attachToRoot is true, also receives the inflated
    // view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static BottomSheetOptionSendNftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomSheetOptionSendNftBinding>inflateInternal(inflater, R.layout.bottom_sheet_option_send_nft, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetOptionSendNftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static BottomSheetOptionSendNftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller adds the root view where it is
    // needed.
    return ViewDataBinding.<BottomSheetOptionSendNftBinding>inflateInternal(inflater, R.layout.bottom_sheet_option_send_nft, null, false, component);
  }

  @NonNull
  public static BottomSheetOptionSendNftBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static BottomSheetOptionSendNftBinding bind(@NonNull View view,
      @Nullable Object component) {
    // For a view already inflated from bottom_sheet_option_send_nft; the cast narrows the
    // library's binding for that layout id to this type.
    return (BottomSheetOptionSendNftBinding)bind(component, view, R.layout.bottom_sheet_option_send_nft);
  }
}
