/*
 * Binds the fragment_poems_digital_token_screen layout. Its root is a LinearLayout holding two
 * TextViews used as a button and a resend label, a title, and two nested layouts that get their
 * own bindings: ItemHeaderCommonBinding and LayoutInputOtpMobileBinding. bind looks the children
 * up in field order and either builds the holder or throws for the first id it cannot find.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class FragmentPoemsDigitalTokenScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnRightArrow;

  /**
   * A nested binding over the child with id iclEnterCode; the views inside it are reached through
   * this object.
   */
  @NonNull
  public final ItemHeaderCommonBinding iclEnterCode;

  /**
   * A nested LayoutInputOtpMobileBinding over the child with id layoutInputOtpPoemsToken.
   */
  @NonNull
  public final LayoutInputOtpMobileBinding layoutInputOtpPoemsToken;

  @NonNull
  public final TextView tvResendCode;

  @NonNull
  public final TextView tvTitle;

  private FragmentPoemsDigitalTokenScreenBinding(@NonNull LinearLayout rootView, @NonNull TextView btnRightArrow, @NonNull ItemHeaderCommonBinding iclEnterCode, @NonNull LayoutInputOtpMobileBinding layoutInputOtpPoemsToken, @NonNull TextView tvResendCode, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnRightArrow = btnRightArrow;
    this.iclEnterCode = iclEnterCode;
    this.layoutInputOtpPoemsToken = layoutInputOtpPoemsToken;
    this.tvResendCode = tvResendCode;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPoemsDigitalTokenScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPoemsDigitalTokenScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view. When attachToParent is true, the view is added with
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_poems_digital_token_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPoemsDigitalTokenScreenBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id unchanged, which the code after the block turns into the
    // error message.
    missingId: {
      id = R.id.btnRightArrow;
      TextView btnRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (btnRightArrow == null) {
        break missingId;
      }

      id = R.id.iclEnterCode;
      View iclEnterCode = ViewBindings.findChildViewById(rootView, id);
      if (iclEnterCode == null) {
        break missingId;
      }
      // The included view is bound before the later lookups run, so an error inside
      // ItemHeaderCommonBinding surfaces before a missing tvResendCode or tvTitle would.
      ItemHeaderCommonBinding binding_iclEnterCode = ItemHeaderCommonBinding.bind(iclEnterCode);

      id = R.id.layoutInputOtpPoemsToken;
      View layoutInputOtpPoemsToken = ViewBindings.findChildViewById(rootView, id);
      if (layoutInputOtpPoemsToken == null) {
        break missingId;
      }
      // The same nested binding step for the OTP input layout. Its own bind may throw for ids
      // inside that layout.
      LayoutInputOtpMobileBinding binding_layoutInputOtpPoemsToken = LayoutInputOtpMobileBinding.bind(layoutInputOtpPoemsToken);

      id = R.id.tvResendCode;
      TextView tvResendCode = ViewBindings.findChildViewById(rootView, id);
      if (tvResendCode == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. The root must be a LinearLayout for the cast
      // to hold.
      return new FragmentPoemsDigitalTokenScreenBinding((LinearLayout) rootView, btnRightArrow, binding_iclEnterCode, binding_layoutInputOtpPoemsToken, tvResendCode, tvTitle);
    }
    // The resource name of the missing id is put into the message so the failure names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
