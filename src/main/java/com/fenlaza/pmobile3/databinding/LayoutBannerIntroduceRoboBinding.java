/*
 * Binds the introduce banner layout: a start button text view, a RadioGroup and a ViewPager2 under
 * a LinearLayout root. inflate inflates unattached, attaches on request and calls bind. bind
 * resolves the three ids in that order and throws a NullPointerException naming the first one not
 * found. No pager or radio state is set here; the binding only holds references.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.fenlaza.pmobile3.R;

public final class LayoutBannerIntroduceRoboBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnGetStarted;

  /**
   * Found by id; any buttons inside it are not referenced by this binding.
   */
  @NonNull
  public final RadioGroup rgBannerIntroduceBanner;

  @NonNull
  public final ViewPager2 vpAccountDepositFundBanner;

  private LayoutBannerIntroduceRoboBinding(@NonNull LinearLayout rootView, @NonNull TextView btnGetStarted, @NonNull RadioGroup rgBannerIntroduceBanner, @NonNull ViewPager2 vpAccountDepositFundBanner) {
    this.rootView = rootView;
    this.btnGetStarted = btnGetStarted;
    this.rgBannerIntroduceBanner = rgBannerIntroduceBanner;
    this.vpAccountDepositFundBanner = vpAccountDepositFundBanner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBannerIntroduceRoboBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBannerIntroduceRoboBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_banner_introduce_robo, parent, false);
    // When attachToParent is true and parent is null, addView below throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBannerIntroduceRoboBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnGetStarted;
      TextView btnGetStarted = ViewBindings.findChildViewById(rootView, id);
      if (btnGetStarted == null) {
        break missingId;
      }

      id = R.id.rgBannerIntroduceBanner;
      RadioGroup rgBannerIntroduceBanner = ViewBindings.findChildViewById(rootView, id);
      if (rgBannerIntroduceBanner == null) {
        break missingId;
      }

      id = R.id.vpAccountDepositFundBanner;
      // The view under this id must be a ViewPager2, or this assignment throws a
      // ClassCastException.
      ViewPager2 vpAccountDepositFundBanner = ViewBindings.findChildViewById(rootView, id);
      if (vpAccountDepositFundBanner == null) {
        break missingId;
      }

      return new LayoutBannerIntroduceRoboBinding((LinearLayout) rootView, btnGetStarted, rgBannerIntroduceBanner, vpAccountDepositFundBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Builds the message from the resource name of the id that failed, for example the pager's id
    // when only the pager is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
