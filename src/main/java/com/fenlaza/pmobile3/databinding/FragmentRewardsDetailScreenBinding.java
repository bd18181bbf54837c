/*
 * View binding for the rewards detail screen. inflate builds the view tree from the layout
 * resource, and bind looks up each of the twenty required child views by id. The private
 * constructor then stores them as public final fields for callers. Lookup fails fast: the first id
 * not found stops the search and raises a NullPointerException naming that resource, so every view
 * listed must exist in the layout. The swipe button is an included layout, so it is held as its
 * own nested binding rather than as a plain view.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;
import com.fenlaza.pmobile3.ui.common.MyBaseWebView;

public final class FragmentRewardsDetailScreenBinding implements ViewBinding {
  /**
   * Returned by getRoot. The cast in bind means the layout's root element must be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clCouponCode;

  @NonNull
  public final ConstraintLayout clTittleName;

  /**
   * A nested binding for the included swipe button layout; its child views are reached through
   * this object, not through fields here.
   */
  @NonNull
  public final LayoutSwipeButtonBinding iclSwipeButton;

  @NonNull
  public final AppCompatImageView ivBackgroundCoupon;

  @NonNull
  public final AppCompatImageView ivGiftCoupon;

  @NonNull
  public final AppCompatImageView ivRewards;

  @NonNull
  public final LinearLayout layoutRewards;

  @NonNull
  public final LinearLayout layoutViewCouponCode;

  @NonNull
  public final LinearLayoutCompat llRedeemRewards;

  @NonNull
  public final TextView tvBrowseOthersGroup;

  @NonNull
  public final AppCompatTextView tvButtonStatusRedeem;

  @NonNull
  public final AppCompatTextView tvCouponCode;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvExpiryDate;

  @NonNull
  public final AppCompatTextView tvNameRewards;

  @NonNull
  public final AppCompatTextView tvTernsAndConditions;

  @NonNull
  public final AppCompatTextView tvValueCode;

  @NonNull
  public final AppCompatTextView tvValueExpiryDate;

  /**
   * Both web view fields use the app's MyBaseWebView type. findChildViewById returns the found
   * view as that type, so the layout must declare that class or a subclass for these ids.
   */
  @NonNull
  public final MyBaseWebView wvValueDescription;

  @NonNull
  public final MyBaseWebView wvValueTermsConditions;

  /**
   * Private, so bind is the only path that creates an instance, and it calls this only after every
   * lookup succeeded.
   */
  private FragmentRewardsDetailScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCouponCode, @NonNull ConstraintLayout clTittleName,
      @NonNull LayoutSwipeButtonBinding iclSwipeButton,
      @NonNull AppCompatImageView ivBackgroundCoupon, @NonNull AppCompatImageView ivGiftCoupon,
      @NonNull AppCompatImageView ivRewards, @NonNull LinearLayout layoutRewards,
      @NonNull LinearLayout layoutViewCouponCode,
      @NonNull LinearLayoutCompat llRedeemRewards, @NonNull TextView tvBrowseOthersGroup,
      @NonNull AppCompatTextView tvButtonStatusRedeem, @NonNull AppCompatTextView tvCouponCode,
      @NonNull AppCompatTextView tvDescription, @NonNull AppCompatTextView tvExpiryDate,
      @NonNull AppCompatTextView tvNameRewards, @NonNull AppCompatTextView tvTernsAndConditions,
      @NonNull AppCompatTextView tvValueCode, @NonNull AppCompatTextView tvValueExpiryDate,
      @NonNull MyBaseWebView wvValueDescription, @NonNull MyBaseWebView wvValueTermsConditions) {
    this.rootView = rootView;
    this.clCouponCode = clCouponCode;
    this.clTittleName = clTittleName;
    this.iclSwipeButton = iclSwipeButton;
    this.ivBackgroundCoupon = ivBackgroundCoupon;
    this.ivGiftCoupon = ivGiftCoupon;
    this.ivRewards = ivRewards;
    this.layoutRewards = layoutRewards;
    this.layoutViewCouponCode = layoutViewCouponCode;
    this.llRedeemRewards = llRedeemRewards;
    this.tvBrowseOthersGroup = tvBrowseOthersGroup;
    this.tvButtonStatusRedeem = tvButtonStatusRedeem;
    this.tvCouponCode = tvCouponCode;
    this.tvDescription = tvDescription;
    this.tvExpiryDate = tvExpiryDate;
    this.tvNameRewards = tvNameRewards;
    this.tvTernsAndConditions = tvTernsAndConditions;
    this.tvValueCode = tvValueCode;
    this.tvValueExpiryDate = tvValueExpiryDate;
    this.wvValueDescription = wvValueDescription;
    this.wvValueTermsConditions = wvValueTermsConditions;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRewardsDetailScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflater has no parent layout params to apply to the root view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRewardsDetailScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because inflating with true would return the parent, not
    // the layout root that bind needs. The parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.fragment_rewards_detail_screen, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null when attachToParent is true, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRewardsDetailScreenBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup, so after a break it still holds the id that failed.
    int id;
    // Any break leaves this labeled block early, skipping the return and falling through to the
    // exception below it.
    missingId: {
      id = R.id.clCouponCode;
      ConstraintLayout clCouponCode = ViewBindings.findChildViewById(rootView, id);
      if (clCouponCode == null) {
        break missingId;
      }

      id = R.id.clTittleName;
      ConstraintLayout clTittleName = ViewBindings.findChildViewById(rootView, id);
      if (clTittleName == null) {
        break missingId;
      }

      id = R.id.iclSwipeButton;
      View iclSwipeButton = ViewBindings.findChildViewById(rootView, id);
      if (iclSwipeButton == null) {
        break missingId;
      }
      // The include's root view is passed to the nested binding's bind; only the resulting binding
      // object is kept.
      LayoutSwipeButtonBinding binding_iclSwipeButton = LayoutSwipeButtonBinding.bind(iclSwipeButton);

      id = R.id.ivBackgroundCoupon;
      AppCompatImageView ivBackgroundCoupon = ViewBindings.findChildViewById(rootView, id);
      if (ivBackgroundCoupon == null) {
        break missingId;
      }

      id = R.id.ivGiftCoupon;
      AppCompatImageView ivGiftCoupon = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftCoupon == null) {
        break missingId;
      }

      id = R.id.ivRewards;
      AppCompatImageView ivRewards = ViewBindings.findChildViewById(rootView, id);
      if (ivRewards == null) {
        break missingId;
      }

      // The two LinearLayout lookups need these ids to be plain LinearLayout views (or subclasses)
      // in the layout.
      id = R.id.layoutRewards;
      LinearLayout layoutRewards = ViewBindings.findChildViewById(rootView, id);
      if (layoutRewards == null) {
        break missingId;
      }

      id = R.id.layoutViewCouponCode;
      LinearLayout layoutViewCouponCode = ViewBindings.findChildViewById(rootView, id);
      if (layoutViewCouponCode == null) {
        break missingId;
      }

      id = R.id.llRedeemRewards;
      LinearLayoutCompat llRedeemRewards = ViewBindings.findChildViewById(rootView, id);
      if (llRedeemRewards == null) {
        break missingId;
      }

      id = R.id.tvBrowseOthersGroup;
      TextView tvBrowseOthersGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvBrowseOthersGroup == null) {
        break missingId;
      }

      id = R.id.tvButtonStatusRedeem;
      AppCompatTextView tvButtonStatusRedeem = ViewBindings.findChildViewById(rootView, id);
      if (tvButtonStatusRedeem == null) {
        break missingId;
      }

      id = R.id.tvCouponCode;
      AppCompatTextView tvCouponCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponCode == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvExpiryDate;
      AppCompatTextView tvExpiryDate = ViewBindings.findChildViewById(rootView, id);
      if (tvExpiryDate == null) {
        break missingId;
      }

      id = R.id.tvNameRewards;
      AppCompatTextView tvNameRewards = ViewBindings.findChildViewById(rootView, id);
      if (tvNameRewards == null) {
        break missingId;
      }

      id = R.id.tvTernsAndConditions;
      AppCompatTextView tvTernsAndConditions = ViewBindings.findChildViewById(rootView, id);
      if (tvTernsAndConditions == null) {
        break missingId;
      }

      id = R.id.tvValueCode;
      AppCompatTextView tvValueCode = ViewBindings.findChildViewById(rootView, id);
      if (tvValueCode == null) {
        break missingId;
      }

      id = R.id.tvValueExpiryDate;
      AppCompatTextView tvValueExpiryDate = ViewBindings.findChildViewById(rootView, id);
      if (tvValueExpiryDate == null) {
        break missingId;
      }

      // The remaining two lookups resolve the web views; either one missing ends the search like
      // any other view.
      id = R.id.wvValueDescription;
      MyBaseWebView wvValueDescription = ViewBindings.findChildViewById(rootView, id);
      if (wvValueDescription == null) {
        break missingId;
      }

      id = R.id.wvValueTermsConditions;
      MyBaseWebView wvValueTermsConditions = ViewBindings.findChildViewById(rootView, id);
      if (wvValueTermsConditions == null) {
        break missingId;
      }

      // All locals are non-null at this point. The root cast throws ClassCastException if the
      // inflated root is not a ConstraintLayout.
      return new FragmentRewardsDetailScreenBinding((ConstraintLayout) rootView, clCouponCode,
          clTittleName, binding_iclSwipeButton, ivBackgroundCoupon, ivGiftCoupon, ivRewards,
          layoutRewards, layoutViewCouponCode, llRedeemRewards, tvBrowseOthersGroup,
          tvButtonStatusRedeem, tvCouponCode, tvDescription, tvExpiryDate, tvNameRewards,
          tvTernsAndConditions, tvValueCode, tvValueExpiryDate, wvValueDescription,
          wvValueTermsConditions);
    }
    // Converts the failing id to its resource name for the message. Example: if clCouponCode and
    // clTittleName are found but iclSwipeButton is not, id still holds R.id.iclSwipeButton and the
    // message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
