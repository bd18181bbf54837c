/*
 * Holds references to the seven child views of the layout_support_account_screen layout, whose
 * root is a ConstraintLayout. Both inflate overloads end in bind, which finds each view in a fixed
 * order and constructs the binding only when all are present. Otherwise it throws a
 * NullPointerException naming the first id it could not find.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.fenlaza.pmobile3.R;

public final class LayoutSupportAccountScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBackSupportAccount;

  @NonNull
  public final RadioButton rdCallHotline;

  @NonNull
  public final RadioButton rdChatBot;

  @NonNull
  public final RadioButton rdOpenAccount;

  @NonNull
  public final RadioGroup rdSupportAccount;

  @NonNull
  public final HorizontalScrollView tabLayout;

  @NonNull
  public final ViewPager2 vpgSupportAccount;

  /**
   * Private and reached only from bind after every lookup succeeded, so none of these fields is
   * null.
   */
  private LayoutSupportAccountScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBackSupportAccount, @NonNull RadioButton rdCallHotline,
      @NonNull RadioButton rdChatBot, @NonNull RadioButton rdOpenAccount,
      @NonNull RadioGroup rdSupportAccount, @NonNull HorizontalScrollView tabLayout,
      @NonNull ViewPager2 vpgSupportAccount) {
    this.rootView = rootView;
    this.ivBackSupportAccount = ivBackSupportAccount;
    this.rdCallHotline = rdCallHotline;
    this.rdChatBot = rdChatBot;
    this.rdOpenAccount = rdOpenAccount;
    this.rdSupportAccount = rdSupportAccount;
    this.tabLayout = tabLayout;
    this.vpgSupportAccount = vpgSupportAccount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSupportAccountScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSupportAccountScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater for layout params only, and attaching is done separately
    // so that bind receives the inflated root. A null parent with attachToParent true throws from
    // addView.
    View root = inflater.inflate(R.layout.layout_support_account_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSupportAccountScreenBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first missing view.
    int id;
    // Because id is reassigned before each lookup, a break leaves it naming the missing view. For
    // example, if rdChatBot is absent, id is set to ivBackSupportAccount, then rdCallHotline, then
    // rdChatBot, and the error names rdChatBot even if later views are missing too.
    missingId: {
      id = R.id.ivBackSupportAccount;
      AppCompatImageView ivBackSupportAccount = ViewBindings.findChildViewById(rootView, id);
      if (ivBackSupportAccount == null) {
        break missingId;
      }

      id = R.id.rdCallHotline;
      RadioButton rdCallHotline = ViewBindings.findChildViewById(rootView, id);
      if (rdCallHotline == null) {
        break missingId;
      }

      id = R.id.rdChatBot;
      RadioButton rdChatBot = ViewBindings.findChildViewById(rootView, id);
      if (rdChatBot == null) {
        break missingId;
      }

      id = R.id.rdOpenAccount;
      RadioButton rdOpenAccount = ViewBindings.findChildViewById(rootView, id);
      if (rdOpenAccount == null) {
        break missingId;
      }

      // The RadioGroup is checked after the three buttons, so a layout missing both a button and
      // the group reports the button.
      id = R.id.rdSupportAccount;
      RadioGroup rdSupportAccount = ViewBindings.findChildViewById(rootView, id);
      if (rdSupportAccount == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      HorizontalScrollView tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.vpgSupportAccount;
      ViewPager2 vpgSupportAccount = ViewBindings.findChildViewById(rootView, id);
      if (vpgSupportAccount == null) {
        break missingId;
      }

      // The ConstraintLayout cast is reached only after all seven lookups pass, so a wrong root
      // type shows up as a ClassCastException rather than as a missing-view error.
      return new LayoutSupportAccountScreenBinding((ConstraintLayout) rootView,
          ivBackSupportAccount, rdCallHotline, rdChatBot, rdOpenAccount, rdSupportAccount,
          tabLayout, vpgSupportAccount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
