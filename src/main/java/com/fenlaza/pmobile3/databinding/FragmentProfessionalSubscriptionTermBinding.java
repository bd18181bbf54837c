/*
 * Wraps the view tree of R.layout.fragment_professional_subscription_term in an object whose
 * public fields hold its check boxes, texts, buttons and nested layouts. inflate creates the tree
 * and hands its root to bind. bind resolves every required id in turn and builds the binding only
 * when all twelve are found; otherwise it throws a NullPointerException naming the first missing
 * id. Because the constructor is private and runs only at the end of bind, a binding that exists
 * never has a null field. The layout's root has to be a ConstraintLayout, since bind casts it
 * without checking.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class FragmentProfessionalSubscriptionTermBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, kept private and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnContinuesProfessionalSubTerm;

  @NonNull
  public final AppCompatCheckBox cbItemConfirmProfessionSub;

  @NonNull
  public final AppCompatCheckBox cbItemConfirmProfessionSub2;

  @NonNull
  public final AppCompatCheckBox cbItemUsPrice;

  @NonNull
  public final AppCompatImageView ivBackProSub;

  @NonNull
  public final ConstraintLayout layoutUsPrice;

  @NonNull
  public final ConstraintLayout layoutUsPriceArgeement;

  @NonNull
  public final TextView tvTermAndConditionCheckBox1;

  @NonNull
  public final TextView tvTermAndConditionCheckBox2;

  @NonNull
  public final TextView tvTermAndCondtionsSubtitle;

  @NonNull
  public final TextView tvTermAndCondtionsTitle;

  @NonNull
  public final TextView tvUsPriceAgreement;

  /**
   * Called only from bind, once every view has been found, so each argument here is non-null.
   */
  private FragmentProfessionalSubscriptionTermBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnContinuesProfessionalSubTerm,
      @NonNull AppCompatCheckBox cbItemConfirmProfessionSub,
      @NonNull AppCompatCheckBox cbItemConfirmProfessionSub2,
      @NonNull AppCompatCheckBox cbItemUsPrice, @NonNull AppCompatImageView ivBackProSub,
      @NonNull ConstraintLayout layoutUsPrice, @NonNull ConstraintLayout layoutUsPriceArgeement,
      @NonNull TextView tvTermAndConditionCheckBox1,
      @NonNull TextView tvTermAndConditionCheckBox2,
      @NonNull TextView tvTermAndCondtionsSubtitle, @NonNull TextView tvTermAndCondtionsTitle,
      @NonNull TextView tvUsPriceAgreement) {
    this.rootView = rootView;
    this.btnContinuesProfessionalSubTerm = btnContinuesProfessionalSubTerm;
    this.cbItemConfirmProfessionSub = cbItemConfirmProfessionSub;
    this.cbItemConfirmProfessionSub2 = cbItemConfirmProfessionSub2;
    this.cbItemUsPrice = cbItemUsPrice;
    this.ivBackProSub = ivBackProSub;
    this.layoutUsPrice = layoutUsPrice;
    this.layoutUsPriceArgeement = layoutUsPriceArgeement;
    this.tvTermAndConditionCheckBox1 = tvTermAndConditionCheckBox1;
    this.tvTermAndConditionCheckBox2 = tvTermAndConditionCheckBox2;
    this.tvTermAndCondtionsSubtitle = tvTermAndCondtionsSubtitle;
    this.tvTermAndCondtionsTitle = tvTermAndCondtionsTitle;
    this.tvUsPriceAgreement = tvUsPriceAgreement;
  }

  /**
   * Hands back the ConstraintLayout that bind was given, satisfying ViewBinding with a narrower
   * return type than View.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment; the root then carries no container-specific layout
   * params.
   */
  @NonNull
  public static FragmentProfessionalSubscriptionTermBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is passed to the inflater only for layout params, and attaching is done afterwards with
   * addView. This keeps root the layout's own top view, which bind needs for its lookups and its
   * cast. A true attachToParent with a null parent throws at addView.
   */
  @NonNull
  public static FragmentProfessionalSubscriptionTermBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_professional_subscription_term, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfessionalSubscriptionTermBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by resource name.
    int id;
    // Any null lookup breaks out of this block with id still set to that lookup, skipping the
    // constructor. Because the checks run in the order shown, a layout missing both cbItemUsPrice
    // and tvUsPriceAgreement reports cbItemUsPrice.
    missingId: {
      id = R.id.btnContinuesProfessionalSubTerm;
      TextView btnContinuesProfessionalSubTerm = ViewBindings.findChildViewById(rootView, id);
      if (btnContinuesProfessionalSubTerm == null) {
        break missingId;
      }

      id = R.id.cbItemConfirmProfessionSub;
      AppCompatCheckBox cbItemConfirmProfessionSub = ViewBindings.findChildViewById(rootView, id);
      if (cbItemConfirmProfessionSub == null) {
        break missingId;
      }

      id = R.id.cbItemConfirmProfessionSub2;
      AppCompatCheckBox cbItemConfirmProfessionSub2 = ViewBindings.findChildViewById(rootView, id);
      if (cbItemConfirmProfessionSub2 == null) {
        break missingId;
      }

      id = R.id.cbItemUsPrice;
      AppCompatCheckBox cbItemUsPrice = ViewBindings.findChildViewById(rootView, id);
      if (cbItemUsPrice == null) {
        break missingId;
      }

      id = R.id.ivBackProSub;
      AppCompatImageView ivBackProSub = ViewBindings.findChildViewById(rootView, id);
      if (ivBackProSub == null) {
        break missingId;
      }

      // The field is named layoutUsPrice, but the lookup uses the resource id layout_us_price, so
      // an error for this view names com.fenlaza.pmobile3:id/layout_us_price.
      id = R.id.layout_us_price;
      ConstraintLayout layoutUsPrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutUsPrice == null) {
        break missingId;
      }

      id = R.id.layoutUsPriceArgeement;
      ConstraintLayout layoutUsPriceArgeement = ViewBindings.findChildViewById(rootView, id);
      if (layoutUsPriceArgeement == null) {
        break missingId;
      }

      id = R.id.tvTermAndConditionCheckBox1;
      TextView tvTermAndConditionCheckBox1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTermAndConditionCheckBox1 == null) {
        break missingId;
      }

      id = R.id.tvTermAndConditionCheckBox2;
      TextView tvTermAndConditionCheckBox2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTermAndConditionCheckBox2 == null) {
        break missingId;
      }

      id = R.id.tvTermAndCondtionsSubtitle;
      TextView tvTermAndCondtionsSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTermAndCondtionsSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTermAndCondtionsTitle;
      TextView tvTermAndCondtionsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTermAndCondtionsTitle == null) {
        break missingId;
      }

      id = R.id.tvUsPriceAgreement;
      TextView tvUsPriceAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvUsPriceAgreement == null) {
        break missingId;
      }

      // Only reached after all twelve views were found; rootView must be a ConstraintLayout or the
      // cast throws ClassCastException.
      return new FragmentProfessionalSubscriptionTermBinding((ConstraintLayout) rootView,
          btnContinuesProfessionalSubTerm, cbItemConfirmProfessionSub, cbItemConfirmProfessionSub2,
          cbItemUsPrice, ivBackProSub, layoutUsPrice, layoutUsPriceArgeement,
          tvTermAndConditionCheckBox1, tvTermAndConditionCheckBox2, tvTermAndCondtionsSubtitle,
          tvTermAndCondtionsTitle, tvUsPriceAgreement);
    }
    // getResourceName turns the failed id into package:type/entry form, for example
    // com.fenlaza.pmobile3:id/cbItemUsPrice when that check box is absent from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // Reporting the gap as an exception means no binding with an unset field can be returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
