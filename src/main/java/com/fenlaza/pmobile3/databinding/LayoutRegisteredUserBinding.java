/*
 * Binds the views of layout_registered_user, whose root is a HorizontalScrollView, to final typed
 * fields. Both inflate overloads inflate the layout and pass the root to bind. bind finds the five
 * required children in declaration order and either builds the binding or throws, naming the first
 * absent one.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class LayoutRegisteredUserBinding implements ViewBinding {
  @NonNull
  private final HorizontalScrollView rootView;

  @NonNull
  public final AppCompatButton btnOpenAccount;

  @NonNull
  public final CardView cvFirst;

  @NonNull
  public final CardView cvSecond;

  @NonNull
  public final ImageView imgRegister;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so only bind creates instances, after each of the five children has been found.
   */
  private LayoutRegisteredUserBinding(@NonNull HorizontalScrollView rootView,
      @NonNull AppCompatButton btnOpenAccount, @NonNull CardView cvFirst, @NonNull CardView cvSecond,
      @NonNull ImageView imgRegister, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnOpenAccount = btnOpenAccount;
    this.cvFirst = cvFirst;
    this.cvSecond = cvSecond;
    this.imgRegister = imgRegister;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public HorizontalScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRegisteredUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the new root detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRegisteredUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here; adding the view is done below.
    View root = inflater.inflate(R.layout.layout_registered_user, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a HorizontalScrollView; otherwise the final cast fails with
   * ClassCastException after all five lookups have passed.
   */
  @NonNull
  public static LayoutRegisteredUserBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.btnOpenAccount;
      // Lookups run in field order, so when several views are absent the earliest one is reported,
      // for example btnOpenAccount before tvTitle.
      AppCompatButton btnOpenAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenAccount == null) {
        break missingId;
      }

      id = R.id.cvFirst;
      CardView cvFirst = ViewBindings.findChildViewById(rootView, id);
      if (cvFirst == null) {
        break missingId;
      }

      id = R.id.cvSecond;
      CardView cvSecond = ViewBindings.findChildViewById(rootView, id);
      if (cvSecond == null) {
        break missingId;
      }

      id = R.id.imgRegister;
      ImageView imgRegister = ViewBindings.findChildViewById(rootView, id);
      if (imgRegister == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All five children were found; the root needs no lookup because it is the view passed in.
      return new LayoutRegisteredUserBinding((HorizontalScrollView) rootView, btnOpenAccount, cvFirst,
          cvSecond, imgRegister, tvTitle);
    }
    // Reached only through a break; getResourceName turns the failed id into a package:id/entry
    // string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
