/*
 * Declares the views of the fragment_fractional_share_otp_in_screen layout for the Data Binding
 * library. Twelve final view fields, set once through the protected constructor, cover a toolbar
 * with a back icon and header title, a shimmer placeholder, a content area with an icon, a
 * message, a WebView and a terms checkbox, and cancel and confirm texts. The class is abstract.
 * Its static inflate and bind methods go through ViewDataBinding and DataBindingUtil, which create
 * the concrete binding for this layout id, and the result is cast back to this type.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.fenlaza.pmobile3.R;

public abstract class FragmentFractionalShareOtpInScreenBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView cancelButton;

  @NonNull
  public final AppCompatCheckBox checkBox;

  @NonNull
  public final AppCompatTextView confirmButton;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final TextView message;

  @NonNull
  public final ShimmerFrameLayout shimmer;

  @NonNull
  public final LinearLayout termContainer;

  @NonNull
  public final LinearLayout toolBar;

  @NonNull
  public final TextView tvHeaderTitle;

  @NonNull
  public final WebView webViewContent;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields it must track; the subclass
   * passes in the views it has already found in the inflated tree.
   */
  protected FragmentFractionalShareOtpInScreenBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView cancelButton, AppCompatCheckBox checkBox,
      AppCompatTextView confirmButton, LinearLayout contentContainer, ImageView icon,
      AppCompatImageView ivBack, TextView message, ShimmerFrameLayout shimmer,
      LinearLayout termContainer, LinearLayout toolBar, TextView tvHeaderTitle,
      WebView webViewContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.checkBox = checkBox;
    this.confirmButton = confirmButton;
    this.contentContainer = contentContainer;
    this.icon = icon;
    this.ivBack = ivBack;
    this.message = message;
    this.shimmer = shimmer;
    this.termContainer = termContainer;
    this.toolBar = toolBar;
    this.tvHeaderTitle = tvHeaderTitle;
    this.webViewContent = webViewContent;
  }

  /**
   * Uses the default binding component, which is whatever DataBindingUtil.setDefaultComponent last
   * set and may be null.
   */
  @NonNull
  public static FragmentFractionalShareOtpInScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFractionalShareOtpInScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout resource and returns its binding, attached to root only
    // when attachToRoot is true.
    return ViewDataBinding.<FragmentFractionalShareOtpInScreenBinding>inflateInternal(inflater, R.layout.fragment_fractional_share_otp_in_screen, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the root is neither attached nor given layout params from a container.
   */
  @NonNull
  public static FragmentFractionalShareOtpInScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFractionalShareOtpInScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentFractionalShareOtpInScreenBinding>inflateInternal(inflater, R.layout.fragment_fractional_share_otp_in_screen, null, false, component);
  }

  @NonNull
  public static FragmentFractionalShareOtpInScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFractionalShareOtpInScreenBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind binds a view already inflated from this layout; the cast holds because
    // the layout id passed is this layout's.
    return (FragmentFractionalShareOtpInScreenBinding)bind(component, view, R.layout.fragment_fractional_share_otp_in_screen);
  }
}
