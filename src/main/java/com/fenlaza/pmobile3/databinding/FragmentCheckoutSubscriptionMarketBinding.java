/*
 * Gives typed access to the views of the fragment_checkout_subscription_market layout: a submit
 * control, a back image, two containers, a radio group with two radio buttons, and a set of text
 * views. The inflate overloads build the tree and pass its root to bind. bind finds eighteen
 * children by id in field order and passes them to the private constructor; the first missing id
 * aborts binding with a NullPointerException that names it. No included sub-layouts are wrapped
 * here, so every field is a direct view reference.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class FragmentCheckoutSubscriptionMarketBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; it holds the same view bind was given, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as TextView despite the btn prefix, so without a cast only TextView and View methods,
   * such as setting a click listener, are available.
   */
  @NonNull
  public final TextView btnSubmitProfessionalSubCheckout;

  @NonNull
  public final AppCompatImageView ivBackCheckoutSubscription;

  @NonNull
  public final ConstraintLayout layoutBoxCheckout;

  @NonNull
  public final ConstraintLayout layoutMethod;

  /**
   * The two radio buttons and rgMethod are looked up separately by id and stored as independent
   * fields; the binding records no relation between the group and its buttons.
   */
  @NonNull
  public final RadioButton rdCashCheckoutLivePrice;

  @NonNull
  public final RadioButton rdPointCheckoutLivePrice;

  @NonNull
  public final RadioGroup rgMethod;

  @NonNull
  public final TextView tvCheckoutProfessionSubLivePrice;

  @NonNull
  public final TextView tvCheckoutProfessionSubLivePriceTitle;

  @NonNull
  public final TextView tvCheckoutProfessionSubMth;

  @NonNull
  public final TextView tvCheckoutProfessionSubMthPoint;

  @NonNull
  public final TextView tvCheckoutProfessionSubPointRequire;

  @NonNull
  public final TextView tvCheckoutProfessionSubPointRequireLabel;

  @NonNull
  public final TextView tvCheckoutProfessionSubTitle;

  @NonNull
  public final TextView tvCheckoutProfessionalSubLine;

  @NonNull
  public final TextView tvCheckoutProfessionalSubNoticeLabel;

  /**
   * The only AppCompatTextView field; it can still be passed wherever a TextView is expected.
   */
  @NonNull
  public final AppCompatTextView tvCheckoutProfessionalSubscriptionNoticeDes;

  @NonNull
  public final TextView tvMethodTitle;

  /**
   * Parameters are positional, and eleven of them share the type TextView. Swapping two of them in
   * the call inside bind would still compile but would wire fields to the wrong views.
   */
  private FragmentCheckoutSubscriptionMarketBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnSubmitProfessionalSubCheckout,
      @NonNull AppCompatImageView ivBackCheckoutSubscription,
      @NonNull ConstraintLayout layoutBoxCheckout, @NonNull ConstraintLayout layoutMethod,
      @NonNull RadioButton rdCashCheckoutLivePrice, @NonNull RadioButton rdPointCheckoutLivePrice,
      @NonNull RadioGroup rgMethod, @NonNull TextView tvCheckoutProfessionSubLivePrice,
      @NonNull TextView tvCheckoutProfessionSubLivePriceTitle,
      @NonNull TextView tvCheckoutProfessionSubMth,
      @NonNull TextView tvCheckoutProfessionSubMthPoint,
      @NonNull TextView tvCheckoutProfessionSubPointRequire,
      @NonNull TextView tvCheckoutProfessionSubPointRequireLabel,
      @NonNull TextView tvCheckoutProfessionSubTitle,
      @NonNull TextView tvCheckoutProfessionalSubLine,
      @NonNull TextView tvCheckoutProfessionalSubNoticeLabel,
      @NonNull AppCompatTextView tvCheckoutProfessionalSubscriptionNoticeDes,
      @NonNull TextView tvMethodTitle) {
    this.rootView = rootView;
    this.btnSubmitProfessionalSubCheckout = btnSubmitProfessionalSubCheckout;
    this.ivBackCheckoutSubscription = ivBackCheckoutSubscription;
    this.layoutBoxCheckout = layoutBoxCheckout;
    this.layoutMethod = layoutMethod;
    this.rdCashCheckoutLivePrice = rdCashCheckoutLivePrice;
    this.rdPointCheckoutLivePrice = rdPointCheckoutLivePrice;
    this.rgMethod = rgMethod;
    this.tvCheckoutProfessionSubLivePrice = tvCheckoutProfessionSubLivePrice;
    this.tvCheckoutProfessionSubLivePriceTitle = tvCheckoutProfessionSubLivePriceTitle;
    this.tvCheckoutProfessionSubMth = tvCheckoutProfessionSubMth;
    this.tvCheckoutProfessionSubMthPoint = tvCheckoutProfessionSubMthPoint;
    this.tvCheckoutProfessionSubPointRequire = tvCheckoutProfessionSubPointRequire;
    this.tvCheckoutProfessionSubPointRequireLabel = tvCheckoutProfessionSubPointRequireLabel;
    this.tvCheckoutProfessionSubTitle = tvCheckoutProfessionSubTitle;
    this.tvCheckoutProfessionalSubLine = tvCheckoutProfessionalSubLine;
    this.tvCheckoutProfessionalSubNoticeLabel = tvCheckoutProfessionalSubNoticeLabel;
    this.tvCheckoutProfessionalSubscriptionNoticeDes = tvCheckoutProfessionalSubscriptionNoticeDes;
    this.tvMethodTitle = tvMethodTitle;
  }

  /**
   * Returns the root handed to bind; it is non-null because bind only constructs after every
   * lookup succeeds.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and no attach, so the returned root is detached and has no parent-generated
   * layout parameters.
   */
  @NonNull
  public static FragmentCheckoutSubscriptionMarketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCheckoutSubscriptionMarketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation runs with attach off, since attach on would make inflate return the parent rather
    // than this layout's root. The parent is still passed so it can supply layout parameters for
    // the root.
    View root = inflater.inflate(R.layout.fragment_checkout_subscription_market, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent. The view is added before bind, so it
      // remains in the parent even if bind throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCheckoutSubscriptionMarketBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // id is assigned before each search, so when a lookup returns null and breaks out, id names
    // that view. The return at the end of the block means the throwing code below is reached only
    // through a break.
    missingId: {
      id = R.id.btnSubmitProfessionalSubCheckout;
      TextView btnSubmitProfessionalSubCheckout = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitProfessionalSubCheckout == null) {
        break missingId;
      }

      id = R.id.ivBackCheckoutSubscription;
      AppCompatImageView ivBackCheckoutSubscription = ViewBindings.findChildViewById(rootView, id);
      if (ivBackCheckoutSubscription == null) {
        break missingId;
      }

      id = R.id.layoutBoxCheckout;
      ConstraintLayout layoutBoxCheckout = ViewBindings.findChildViewById(rootView, id);
      if (layoutBoxCheckout == null) {
        break missingId;
      }

      id = R.id.layoutMethod;
      ConstraintLayout layoutMethod = ViewBindings.findChildViewById(rootView, id);
      if (layoutMethod == null) {
        break missingId;
      }

      id = R.id.rdCashCheckoutLivePrice;
      RadioButton rdCashCheckoutLivePrice = ViewBindings.findChildViewById(rootView, id);
      if (rdCashCheckoutLivePrice == null) {
        break missingId;
      }

      id = R.id.rdPointCheckoutLivePrice;
      RadioButton rdPointCheckoutLivePrice = ViewBindings.findChildViewById(rootView, id);
      if (rdPointCheckoutLivePrice == null) {
        break missingId;
      }

      id = R.id.rgMethod;
      // A view of another class at this id would fail with ClassCastException at this assignment
      // instead of being reported as missing, because findChildViewById returns its generic type
      // without checking it.
      RadioGroup rgMethod = ViewBindings.findChildViewById(rootView, id);
      if (rgMethod == null) {
        break missingId;
      }

      id = R.id.tvCheckoutProfessionSubLivePrice;
      TextView tvCheckoutProfessionSubLivePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckoutProfessionSubLivePrice == null) {
        break missingId;
      }

      id = R.id.tvCheckoutProfessionSubLivePriceTitle;
      TextView tvCheckoutProfessionSubLivePriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckoutProfessionSubLivePriceTitle == null) {
        break missingId;
      }

      id = R.id.tvCheckoutProfessionSubMth;
      TextView tvCheckoutProfessionSubMth = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckoutProfessionSubMth == null) {
        break missingId;
      }

      id = R.id.tvCheckoutProfessionSubMthPoint;
      TextView tvCheckoutProfessionSubMthPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckoutProfessionSubMthPoint == null) {
        break missingId;
      }

      id = R.id.tvCheckoutProfessionSubPointRequire;
      TextView tvCheckoutProfessionSubPointRequire = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckoutProfessionSubPointRequire == null) {
        break missingId;
      }

      id = R.id.tvCheckoutProfessionSubPointRequireLabel;
      TextView tvCheckoutProfessionSubPointRequireLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckoutProfessionSubPointRequireLabel == null) {
        break missingId;
      }

      id = R.id.tvCheckoutProfessionSubTitle;
      TextView tvCheckoutProfessionSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckoutProfessionSubTitle == null) {
        break missingId;
      }

      id = R.id.tvCheckoutProfessionalSubLine;
      TextView tvCheckoutProfessionalSubLine = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckoutProfessionalSubLine == null) {
        break missingId;
      }

      id = R.id.tvCheckoutProfessionalSubNoticeLabel;
      TextView tvCheckoutProfessionalSubNoticeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckoutProfessionalSubNoticeLabel == null) {
        break missingId;
      }

      id = R.id.tvCheckoutProfessionalSubscriptionNoticeDes;
      AppCompatTextView tvCheckoutProfessionalSubscriptionNoticeDes = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckoutProfessionalSubscriptionNoticeDes == null) {
        break missingId;
      }

      id = R.id.tvMethodTitle;
      TextView tvMethodTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMethodTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; it runs only after all
      // eighteen lookups succeed.
      return new FragmentCheckoutSubscriptionMarketBinding((ConstraintLayout) rootView,
          btnSubmitProfessionalSubCheckout, ivBackCheckoutSubscription, layoutBoxCheckout,
          layoutMethod, rdCashCheckoutLivePrice, rdPointCheckoutLivePrice, rgMethod,
          tvCheckoutProfessionSubLivePrice, tvCheckoutProfessionSubLivePriceTitle,
          tvCheckoutProfessionSubMth, tvCheckoutProfessionSubMthPoint,
          tvCheckoutProfessionSubPointRequire, tvCheckoutProfessionSubPointRequireLabel,
          tvCheckoutProfessionSubTitle, tvCheckoutProfessionalSubLine,
          tvCheckoutProfessionalSubNoticeLabel, tvCheckoutProfessionalSubscriptionNoticeDes,
          tvMethodTitle);
    }
    // Only the first missing id is reported. If rgMethod and tvMethodTitle were both absent, the
    // message would end in id/rgMethod, because rgMethod is checked earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
