/*
 * Gives typed access to the four views of custom_notification_tab_layout on top of
 * ViewDataBinding. The class is abstract. Its static inflate and bind overloads fill in
 * DataBindingUtil.getDefaultComponent() where no component is given, and each path ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind, keyed by
 * R.layout.custom_notification_tab_layout.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenlaza.pmobile3.R;

public abstract class CustomNotificationTabLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView badge;

  @NonNull
  public final CardView badgeContainer;

  @NonNull
  public final View space;

  @NonNull
  public final TextView title;

  /**
   * The constructor is protected. ViewDataBinding's constructor runs first with the component,
   * root and field count, and then badge, badgeContainer, space and title are stored.
   */
  protected CustomNotificationTabLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView badge, CardView badgeContainer, View space, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.badge = badge;
    this.badgeContainer = badgeContainer;
    this.space = space;
    this.title = title;
  }

  @NonNull
  public static CustomNotificationTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and passes root and attachToRoot through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomNotificationTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CustomNotificationTabLayoutBinding>inflateInternal(inflater, R.layout.custom_notification_tab_layout, root, attachToRoot, component);
  }

  @NonNull
  public static CustomNotificationTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomNotificationTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the tree is returned detached and without layout parameters
    // from any parent.
    return ViewDataBinding.<CustomNotificationTabLayoutBinding>inflateInternal(inflater, R.layout.custom_notification_tab_layout, null, false, component);
  }

  public static CustomNotificationTabLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomNotificationTabLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects the binding that ViewDataBinding.bind creates. The cast assumes view
    // came from custom_notification_tab_layout.
    return (CustomNotificationTabLayoutBinding)bind(component, view, R.layout.custom_notification_tab_layout);
  }
}
