/*
 * Declares the data-binding holder for a ConstraintLayout-based layout with a text input field,
 * its TextInputLayout, and two TextViews. Instead of searching views itself, it delegates to
 * ViewDataBinding, passing the layout id to inflateInternal when inflating and to the base bind
 * for an existing view. The overloads without a component use DataBindingUtil.getDefaultComponent.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.fenlaza.pmobile3.R;

/**
 * Abstract, so instances come only from subclasses created through ViewDataBinding's inflate and
 * bind paths.
 */
public abstract class ItemPersonalInformBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout itemPersonalInfoRoot;

  @NonNull
  public final TextInputEditText tietPersonalInformContent;

  @NonNull
  public final TextInputLayout tilPersonalInformTitle;

  @NonNull
  public final TextView tvErrorMsg;

  @NonNull
  public final TextView tvPersonalInformHint;

  /**
   * The binding component, root view and local field count go to the ViewDataBinding constructor;
   * the view references are only stored here.
   */
  protected ItemPersonalInformBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout itemPersonalInfoRoot, TextInputEditText tietPersonalInformContent,
      TextInputLayout tilPersonalInformTitle, TextView tvErrorMsg, TextView tvPersonalInformHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemPersonalInfoRoot = itemPersonalInfoRoot;
    this.tietPersonalInformContent = tietPersonalInformContent;
    this.tilPersonalInformTitle = tilPersonalInformTitle;
    this.tvErrorMsg = tvErrorMsg;
    this.tvPersonalInformHint = tvPersonalInformHint;
  }

  @NonNull
  public static ItemPersonalInformBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default binding component so the deprecated overload below does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPersonalInformBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id and returns the binding typed to this class; root
    // and attachToRoot keep their usual LayoutInflater meaning.
    return ViewDataBinding.<ItemPersonalInformBinding>inflateInternal(inflater, R.layout.item_personal_inform, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPersonalInformBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPersonalInformBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null root and attachToRoot false, so the inflated view is detached.
    return ViewDataBinding.<ItemPersonalInformBinding>inflateInternal(inflater, R.layout.item_personal_inform, null, false, component);
  }

  @NonNull
  public static ItemPersonalInformBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPersonalInformBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind call returns the binding for the view and layout id, and the cast narrows it
    // to this type.
    return (ItemPersonalInformBinding)bind(component, view, R.layout.item_personal_inform);
  }
}
