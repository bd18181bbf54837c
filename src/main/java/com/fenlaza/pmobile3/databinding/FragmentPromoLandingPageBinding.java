/*
 * Wraps the fragment_promo_landing_page layout in an object that holds its root and ten child
 * views. inflate builds the view tree from the layout resource and passes its root to bind. bind
 * finds each required child by ID and stores it in a final field, so callers who already have the
 * tree can call bind directly and get the same checks. Once built, the object only holds fixed
 * references, and getRoot returns the ConstraintLayout at the top of the tree.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;
import com.fenlaza.pmobile3.ui.common.MyBaseWebView;

/**
 * Instances come only from bind, which returns only after every lookup succeeded, so none of the
 * public fields is ever null.
 */
public final class FragmentPromoLandingPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final AppCompatTextView btnLogin;

  @NonNull
  public final AppCompatTextView btnLoginAccount;

  @NonNull
  public final AppCompatTextView btnSignUp;

  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final LinearLayout layoutError;

  @NonNull
  public final LinearLayoutCompat layoutLogin;

  @NonNull
  public final LinearLayoutCompat layoutOpenAccount;

  @NonNull
  public final LinearLayoutCompat llHeader;

  /**
   * Typed as the app's MyBaseWebView, so the view under this ID must be that class or a subclass;
   * a plain WebView there makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final MyBaseWebView wvPromo;

  private FragmentPromoLandingPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnBack, @NonNull AppCompatTextView btnLogin,
      @NonNull AppCompatTextView btnLoginAccount, @NonNull AppCompatTextView btnSignUp,
      @NonNull Guideline guideLine, @NonNull LinearLayout layoutError,
      @NonNull LinearLayoutCompat layoutLogin, @NonNull LinearLayoutCompat layoutOpenAccount,
      @NonNull LinearLayoutCompat llHeader, @NonNull MyBaseWebView wvPromo) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnLogin = btnLogin;
    this.btnLoginAccount = btnLoginAccount;
    this.btnSignUp = btnSignUp;
    this.guideLine = guideLine;
    this.layoutError = layoutError;
    this.layoutLogin = layoutLogin;
    this.layoutOpenAccount = layoutOpenAccount;
    this.llHeader = llHeader;
    this.wvPromo = wvPromo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPromoLandingPageBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's own layout_* attributes get no container to apply to, and the
    // view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPromoLandingPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when the caller wants to attach. The parent then only supplies layout
    // params, and inflate returns the new root rather than the parent, so bind always receives the
    // layout's own root.
    View root = inflater.inflate(R.layout.fragment_promo_landing_page, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise addView is called on
      // null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPromoLandingPageBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // A break from this labeled block skips the return and falls to the error lines below, with id
    // still holding the ID whose lookup returned null.
    missingId: {
      id = R.id.btnBack;
      AppCompatImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnLogin;
      AppCompatTextView btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btnLoginAccount;
      AppCompatTextView btnLoginAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginAccount == null) {
        break missingId;
      }

      id = R.id.btnSignUp;
      AppCompatTextView btnSignUp = ViewBindings.findChildViewById(rootView, id);
      if (btnSignUp == null) {
        break missingId;
      }

      id = R.id.guideLine;
      Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.layoutError;
      LinearLayout layoutError = ViewBindings.findChildViewById(rootView, id);
      if (layoutError == null) {
        break missingId;
      }

      id = R.id.layoutLogin;
      LinearLayoutCompat layoutLogin = ViewBindings.findChildViewById(rootView, id);
      if (layoutLogin == null) {
        break missingId;
      }

      id = R.id.layoutOpenAccount;
      LinearLayoutCompat layoutOpenAccount = ViewBindings.findChildViewById(rootView, id);
      if (layoutOpenAccount == null) {
        break missingId;
      }

      id = R.id.llHeader;
      LinearLayoutCompat llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.wvPromo;
      MyBaseWebView wvPromo = ViewBindings.findChildViewById(rootView, id);
      if (wvPromo == null) {
        break missingId;
      }

      // Requires the root itself to be a ConstraintLayout; any other root class throws
      // ClassCastException here, after all children were found.
      return new FragmentPromoLandingPageBinding((ConstraintLayout) rootView, btnBack, btnLogin,
          btnLoginAccount, btnSignUp, guideLine, layoutError, layoutLogin, layoutOpenAccount,
          llHeader, wvPromo);
    }
    // getResourceName gives the full name, of the form package:id/btnLogin. If btnLogin is absent,
    // the message ends with that name rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
