/*
 * Gives typed, final references to the icon, title and time-ago text views of the
 * item_digital_assets_notification layout through Android data binding. Inflate overloads route to
 * ViewDataBinding.inflateInternal and bind overloads route to ViewDataBinding.bind, each with that
 * layout resource. Overloads without a component fall back to
 * DataBindingUtil.getDefaultComponent(). Instances come only from these static factories, since
 * the class is abstract and its constructor is protected.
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

public abstract class ItemDigitalAssetsNotificationBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgDigitalAssetNotify;

  @NonNull
  public final TextView tvNotificationTimeAgo;

  @NonNull
  public final TextView tvNotificationTitle;

  protected ItemDigitalAssetsNotificationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgDigitalAssetNotify, TextView tvNotificationTimeAgo,
      TextView tvNotificationTitle) {
    // The first three arguments go unchanged to ViewDataBinding; the three views are then stored
    // once in final fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgDigitalAssetNotify = imgDigitalAssetNotify;
    this.tvNotificationTimeAgo = tvNotificationTimeAgo;
    this.tvNotificationTitle = tvNotificationTitle;
  }

  @NonNull
  public static ItemDigitalAssetsNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDigitalAssetsNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Uses the caller's parent to resolve the root's layout params, and attaches the root only
    // when attachToRoot is true.
    return ViewDataBinding.<ItemDigitalAssetsNotificationBinding>inflateInternal(inflater, R.layout.item_digital_assets_notification, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDigitalAssetsNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDigitalAssetsNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the root is returned unattached and without parent-derived
    // layout params.
    return ViewDataBinding.<ItemDigitalAssetsNotificationBinding>inflateInternal(inflater, R.layout.item_digital_assets_notification, null, false, component);
  }

  public static ItemDigitalAssetsNotificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDigitalAssetsNotificationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the generic binding that the library returns for this view and layout resource to this
    // type.
    return (ItemDigitalAssetsNotificationBinding)bind(component, view, R.layout.item_digital_assets_notification);
  }
}
