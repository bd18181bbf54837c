/*
 * Binds the fragment_me_settings_acount_security layout, whose LinearLayoutCompat root holds ten
 * setting rows, a back image, a content container, a shimmer include and a back label. inflate
 * creates the view tree and passes it to bind. bind finds each child by id in a fixed order. It
 * wraps every included row and the shimmer in their own binding types, so callers reach the row
 * views through nested fields. Only when all fourteen lookups succeed does it call the private
 * constructor; the first missing id stops the walk and is reported by resource name in a
 * NullPointerException.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class FragmentMeSettingsAcountSecurityBinding implements ViewBinding {
  /**
   * The root passed to bind, returned by getRoot; the fourteen children below are all looked up
   * under it.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * The ten container fields share one binding type: each wraps a separate include of the same row
   * layout. Every field has its own nested binding instance, so changing one row's views leaves
   * the others alone.
   */
  @NonNull
  public final ItemMeSettingCommonBinding containerActivateLoginEmail;

  @NonNull
  public final ItemMeSettingCommonBinding containerActivateLoginMobile;

  @NonNull
  public final ItemMeSettingCommonBinding containerAskPasswordOnTrade;

  @NonNull
  public final ItemMeSettingCommonBinding containerBankAcInformation;

  @NonNull
  public final ItemMeSettingCommonBinding containerChangeEmail;

  @NonNull
  public final ItemMeSettingCommonBinding containerChangeMobileNumber;

  @NonNull
  public final ItemMeSettingCommonBinding containerChangePassword;

  @NonNull
  public final ItemMeSettingCommonBinding containerEnableBiometric;

  @NonNull
  public final ItemMeSettingCommonBinding containerRememberAccount;

  @NonNull
  public final ItemMeSettingCommonBinding containerSessionTimeOut;

  @NonNull
  public final AppCompatImageView imageBack;

  /**
   * An ordinary view found by id, distinct from the root even though both are LinearLayoutCompat.
   */
  @NonNull
  public final LinearLayoutCompat llMeSettingAccountSecurity;

  /**
   * A nested binding for the shimmer include, built the same way as the row bindings but from a
   * different binding type.
   */
  @NonNull
  public final LayoutListShimmerBinding meSettingsAccountSecurity;

  @NonNull
  public final TextView tvAccountSecurityBack;

  /**
   * Private, and called only from bind after every lookup has returned non-null, so no field is
   * ever null.
   */
  private FragmentMeSettingsAcountSecurityBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ItemMeSettingCommonBinding containerActivateLoginEmail,
      @NonNull ItemMeSettingCommonBinding containerActivateLoginMobile,
      @NonNull ItemMeSettingCommonBinding containerAskPasswordOnTrade,
      @NonNull ItemMeSettingCommonBinding containerBankAcInformation,
      @NonNull ItemMeSettingCommonBinding containerChangeEmail,
      @NonNull ItemMeSettingCommonBinding containerChangeMobileNumber,
      @NonNull ItemMeSettingCommonBinding containerChangePassword,
      @NonNull ItemMeSettingCommonBinding containerEnableBiometric,
      @NonNull ItemMeSettingCommonBinding containerRememberAccount,
      @NonNull ItemMeSettingCommonBinding containerSessionTimeOut,
      @NonNull AppCompatImageView imageBack, @NonNull LinearLayoutCompat llMeSettingAccountSecurity,
      @NonNull LayoutListShimmerBinding meSettingsAccountSecurity,
      @NonNull TextView tvAccountSecurityBack) {
    this.rootView = rootView;
    this.containerActivateLoginEmail = containerActivateLoginEmail;
    this.containerActivateLoginMobile = containerActivateLoginMobile;
    this.containerAskPasswordOnTrade = containerAskPasswordOnTrade;
    this.containerBankAcInformation = containerBankAcInformation;
    this.containerChangeEmail = containerChangeEmail;
    this.containerChangeMobileNumber = containerChangeMobileNumber;
    this.containerChangePassword = containerChangePassword;
    this.containerEnableBiometric = containerEnableBiometric;
    this.containerRememberAccount = containerRememberAccount;
    this.containerSessionTimeOut = containerSessionTimeOut;
    this.imageBack = imageBack;
    this.llMeSettingAccountSecurity = llMeSettingAccountSecurity;
    this.meSettingsAccountSecurity = meSettingsAccountSecurity;
    this.tvAccountSecurityBack = tvAccountSecurityBack;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMeSettingsAcountSecurityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeSettingsAcountSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while false keeps the view detached; addView attaches it
    // only when asked, and a null parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_me_settings_acount_security, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMeSettingsAcountSecurityBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it holds the id that failed.
    int id;
    // Each break jumps past the constructor to the throw; the only normal exit is the return at
    // the end of the block.
    missingId: {
      // The lookup order fixes which id is reported. For example, with only containerChangeEmail
      // missing, the first four rows bind and the exception names containerChangeEmail; a layout
      // missing both that and imageBack reports only containerChangeEmail.
      id = R.id.containerActivateLoginEmail;
      // Included rows are fetched as plain View because the nested binding, not this class, knows
      // the include's root type.
      View containerActivateLoginEmail = ViewBindings.findChildViewById(rootView, id);
      if (containerActivateLoginEmail == null) {
        break missingId;
      }
      // The nested bind runs as soon as its view is found, so anything it throws propagates before
      // later ids are looked up.
      ItemMeSettingCommonBinding binding_containerActivateLoginEmail = ItemMeSettingCommonBinding.bind(containerActivateLoginEmail);

      id = R.id.containerActivateLoginMobile;
      View containerActivateLoginMobile = ViewBindings.findChildViewById(rootView, id);
      if (containerActivateLoginMobile == null) {
        break missingId;
      }
      ItemMeSettingCommonBinding binding_containerActivateLoginMobile = ItemMeSettingCommonBinding.bind(containerActivateLoginMobile);

      id = R.id.containerAskPasswordOnTrade;
      View containerAskPasswordOnTrade = ViewBindings.findChildViewById(rootView, id);
      if (containerAskPasswordOnTrade == null) {
        break missingId;
      }
      ItemMeSettingCommonBinding binding_containerAskPasswordOnTrade = ItemMeSettingCommonBinding.bind(containerAskPasswordOnTrade);

      id = R.id.containerBankAcInformation;
      View containerBankAcInformation = ViewBindings.findChildViewById(rootView, id);
      if (containerBankAcInformation == null) {
        break missingId;
      }
      ItemMeSettingCommonBinding binding_containerBankAcInformation = ItemMeSettingCommonBinding.bind(containerBankAcInformation);

      id = R.id.containerChangeEmail;
      View containerChangeEmail = ViewBindings.findChildViewById(rootView, id);
      if (containerChangeEmail == null) {
        break missingId;
      }
      ItemMeSettingCommonBinding binding_containerChangeEmail = ItemMeSettingCommonBinding.bind(containerChangeEmail);

      id = R.id.containerChangeMobileNumber;
      View containerChangeMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (containerChangeMobileNumber == null) {
        break missingId;
      }
      ItemMeSettingCommonBinding binding_containerChangeMobileNumber = ItemMeSettingCommonBinding.bind(containerChangeMobileNumber);

      id = R.id.containerChangePassword;
      View containerChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (containerChangePassword == null) {
        break missingId;
      }
      ItemMeSettingCommonBinding binding_containerChangePassword = ItemMeSettingCommonBinding.bind(containerChangePassword);

      id = R.id.containerEnableBiometric;
      View containerEnableBiometric = ViewBindings.findChildViewById(rootView, id);
      if (containerEnableBiometric == null) {
        break missingId;
      }
      ItemMeSettingCommonBinding binding_containerEnableBiometric = ItemMeSettingCommonBinding.bind(containerEnableBiometric);

      id = R.id.containerRememberAccount;
      View containerRememberAccount = ViewBindings.findChildViewById(rootView, id);
      if (containerRememberAccount == null) {
        break missingId;
      }
      ItemMeSettingCommonBinding binding_containerRememberAccount = ItemMeSettingCommonBinding.bind(containerRememberAccount);

      id = R.id.containerSessionTimeOut;
      View containerSessionTimeOut = ViewBindings.findChildViewById(rootView, id);
      if (containerSessionTimeOut == null) {
        break missingId;
      }
      ItemMeSettingCommonBinding binding_containerSessionTimeOut = ItemMeSettingCommonBinding.bind(containerSessionTimeOut);

      id = R.id.imageBack;
      // For plain views, the generic lookup casts to the declared type on assignment; a mismatched
      // type here throws ClassCastException instead of the missing-view error.
      AppCompatImageView imageBack = ViewBindings.findChildViewById(rootView, id);
      if (imageBack == null) {
        break missingId;
      }

      id = R.id.llMeSettingAccountSecurity;
      LinearLayoutCompat llMeSettingAccountSecurity = ViewBindings.findChildViewById(rootView, id);
      if (llMeSettingAccountSecurity == null) {
        break missingId;
      }

      id = R.id.meSettingsAccountSecurity;
      View meSettingsAccountSecurity = ViewBindings.findChildViewById(rootView, id);
      if (meSettingsAccountSecurity == null) {
        break missingId;
      }
      // The shimmer include is wrapped like the rows, but in LayoutListShimmerBinding.
      LayoutListShimmerBinding binding_meSettingsAccountSecurity = LayoutListShimmerBinding.bind(meSettingsAccountSecurity);

      id = R.id.tvAccountSecurityBack;
      TextView tvAccountSecurityBack = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountSecurityBack == null) {
        break missingId;
      }

      // The root is cast unchecked and passed first; the nested bindings, not the raw include
      // views, fill the ten row fields and the shimmer field.
      return new FragmentMeSettingsAcountSecurityBinding((LinearLayoutCompat) rootView,
          binding_containerActivateLoginEmail, binding_containerActivateLoginMobile,
          binding_containerAskPasswordOnTrade, binding_containerBankAcInformation,
          binding_containerChangeEmail, binding_containerChangeMobileNumber,
          binding_containerChangePassword, binding_containerEnableBiometric,
          binding_containerRememberAccount, binding_containerSessionTimeOut, imageBack,
          llMeSettingAccountSecurity, binding_meSettingsAccountSecurity, tvAccountSecurityBack);
    }
    // getResourceName turns the failed id into a "package:type/entry" name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
