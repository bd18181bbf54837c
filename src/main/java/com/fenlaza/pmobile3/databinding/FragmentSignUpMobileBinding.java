/*
 * Binds the mobile sign-up screen's layout: a sign-up text button, two text views, the layout's
 * own root, and an included phone-input layout exposed as its own LayoutInputPhoneBinding. bind
 * resolves these by ID in order, wraps the included view through that class's bind, and throws
 * with the name of the first ID it cannot find. The inflate overloads load the layout and then
 * call bind.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class FragmentSignUpMobileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnSignUp;

  @NonNull
  public final LayoutInputPhoneBinding layoutPhone;

  /**
   * Refers to the same object as rootView; it is taken from the argument, not looked up, so it can
   * never be the missing view.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvHaveAccount;

  @NonNull
  public final AppCompatTextView tvTitle;

  private FragmentSignUpMobileBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnSignUp, @NonNull LayoutInputPhoneBinding layoutPhone,
      @NonNull ConstraintLayout root, @NonNull TextView tvHaveAccount,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnSignUp = btnSignUp;
    this.layoutPhone = layoutPhone;
    this.root = root;
    this.tvHaveAccount = tvHaveAccount;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignUpMobileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignUpMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching is done by the next branch, which
    // requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_sign_up_mobile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignUpMobileBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnSignUp;
      AppCompatTextView btnSignUp = ViewBindings.findChildViewById(rootView, id);
      if (btnSignUp == null) {
        break missingId;
      }

      id = R.id.layoutPhone;
      // The included layout is fetched as a plain View; its children are reached through the
      // nested binding built from it next.
      View layoutPhone = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhone == null) {
        break missingId;
      }
      // An exception thrown by this nested bind propagates directly and does not pass through this
      // method's missing-ID message.
      LayoutInputPhoneBinding binding_layoutPhone = LayoutInputPhoneBinding.bind(layoutPhone);

      // The root is the passed view itself, cast rather than searched for, so it adds no lookup; a
      // root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.tvHaveAccount;
      TextView tvHaveAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvHaveAccount == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentSignUpMobileBinding((ConstraintLayout) rootView, btnSignUp,
          binding_layoutPhone, root, tvHaveAccount, tvTitle);
    }
    // Reached only through a break, with id naming the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
