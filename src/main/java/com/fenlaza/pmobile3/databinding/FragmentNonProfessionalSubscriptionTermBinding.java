/*
 * Gives typed access to the views of the non-professional subscription terms layout: check boxes,
 * a two-answer radio group, text views and two nested ConstraintLayout sections. inflate builds
 * the layout from its resource and hands the root to bind. bind looks up each required child by id
 * in a fixed order and either constructs the object or throws, naming the first absent view. All
 * fields are final and assigned once in the private constructor, so the binding never changes
 * which views it points at.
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
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class FragmentNonProfessionalSubscriptionTermBinding implements ViewBinding {
  /**
   * Top of the inflated tree, returned by getRoot; distinct from the two nested ConstraintLayout
   * fields below.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnContinuesNonProfessionalSubTerm;

  /**
   * The check-box fields are AppCompatCheckBox, so the elements with these ids must be of that
   * class or a subclass, or the assignment in bind fails.
   */
  @NonNull
  public final AppCompatCheckBox cbItemConfirmProfessionSub;

  @NonNull
  public final AppCompatCheckBox cbItemConfirmProfessionSub2;

  @NonNull
  public final AppCompatCheckBox cbItemUsPrice;

  @NonNull
  public final AppCompatImageView ivBackProSubTerm;

  /**
   * The nested sections are bound as plain containers. bind finds them among rootView's
   * descendants like any other view, and any views inside them are reached through their own
   * fields.
   */
  @NonNull
  public final ConstraintLayout layoutUsPrice;

  @NonNull
  public final ConstraintLayout layoutUsPriceArgeement;

  /**
   * The two radio buttons and their group are separate fields, each checked on its own in bind, so
   * all three ids must exist in the layout.
   */
  @NonNull
  public final RadioButton rbNonProSubTermAnswer1;

  @NonNull
  public final RadioButton rbNonProSubTermAnswer2;

  @NonNull
  public final RadioGroup rgNonProSubTermAnswer;

  @NonNull
  public final TextView tvNonProSubTermQuestion;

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
   * Private, so every instance comes from bind after all sixteen views were found; the constructor
   * only stores them.
   */
  private FragmentNonProfessionalSubscriptionTermBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnContinuesNonProfessionalSubTerm,
      @NonNull AppCompatCheckBox cbItemConfirmProfessionSub,
      @NonNull AppCompatCheckBox cbItemConfirmProfessionSub2,
      @NonNull AppCompatCheckBox cbItemUsPrice, @NonNull AppCompatImageView ivBackProSubTerm,
      @NonNull ConstraintLayout layoutUsPrice, @NonNull ConstraintLayout layoutUsPriceArgeement,
      @NonNull RadioButton rbNonProSubTermAnswer1, @NonNull RadioButton rbNonProSubTermAnswer2,
      @NonNull RadioGroup rgNonProSubTermAnswer, @NonNull TextView tvNonProSubTermQuestion,
      @NonNull TextView tvTermAndConditionCheckBox1,
      @NonNull TextView tvTermAndConditionCheckBox2, @NonNull TextView tvTermAndCondtionsSubtitle,
      @NonNull TextView tvTermAndCondtionsTitle, @NonNull TextView tvUsPriceAgreement) {
    this.rootView = rootView;
    this.btnContinuesNonProfessionalSubTerm = btnContinuesNonProfessionalSubTerm;
    this.cbItemConfirmProfessionSub = cbItemConfirmProfessionSub;
    this.cbItemConfirmProfessionSub2 = cbItemConfirmProfessionSub2;
    this.cbItemUsPrice = cbItemUsPrice;
    this.ivBackProSubTerm = ivBackProSubTerm;
    this.layoutUsPrice = layoutUsPrice;
    this.layoutUsPriceArgeement = layoutUsPriceArgeement;
    this.rbNonProSubTermAnswer1 = rbNonProSubTermAnswer1;
    this.rbNonProSubTermAnswer2 = rbNonProSubTermAnswer2;
    this.rgNonProSubTermAnswer = rgNonProSubTermAnswer;
    this.tvNonProSubTermQuestion = tvNonProSubTermQuestion;
    this.tvTermAndConditionCheckBox1 = tvTermAndConditionCheckBox1;
    this.tvTermAndConditionCheckBox2 = tvTermAndConditionCheckBox2;
    this.tvTermAndCondtionsSubtitle = tvTermAndCondtionsSubtitle;
    this.tvTermAndCondtionsTitle = tvTermAndCondtionsTitle;
    this.tvUsPriceAgreement = tvUsPriceAgreement;
  }

  /**
   * Returns the view bind was given, cast to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes get no layout params until the view
   * is added to a container.
   */
  @NonNull
  public static FragmentNonProfessionalSubscriptionTermBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because addView is called on it.
   */
  @NonNull
  public static FragmentNonProfessionalSubscriptionTermBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed to inflate as false, so the returned view is the layout root and
    // not parent; bind needs that root to find the children.
    View root = inflater.inflate(R.layout.fragment_non_professional_subscription_term, parent, false);
    if (attachToParent) {
      // Adding the view manually still attaches it when requested, without changing which view
      // bind receives.
      parent.addView(root);
    }
    // A failure in bind leaves the root already attached to parent if it was added above.
    return bind(root);
  }

  /**
   * findChildViewById looks below rootView, so rootView's own id is never matched here.
   */
  @NonNull
  public static FragmentNonProfessionalSubscriptionTermBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    missingId: {
      // The order of these steps decides the error when several views are missing: with both
      // rbNonProSubTermAnswer1 and rgNonProSubTermAnswer absent, rbNonProSubTermAnswer1 is
      // reported because it is checked first.
      id = R.id.btnContinuesNonProfessionalSubTerm;
      TextView btnContinuesNonProfessionalSubTerm = ViewBindings.findChildViewById(rootView, id);
      if (btnContinuesNonProfessionalSubTerm == null) {
        break missingId;
      }

      id = R.id.cbItemConfirmProfessionSub;
      // The generic lookup is cast at this assignment, so a wrongly typed element throws
      // ClassCastException here instead of the missing-view error.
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

      id = R.id.ivBackProSubTerm;
      AppCompatImageView ivBackProSubTerm = ViewBindings.findChildViewById(rootView, id);
      if (ivBackProSubTerm == null) {
        break missingId;
      }

      id = R.id.layoutUsPrice;
      ConstraintLayout layoutUsPrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutUsPrice == null) {
        break missingId;
      }

      id = R.id.layoutUsPriceArgeement;
      ConstraintLayout layoutUsPriceArgeement = ViewBindings.findChildViewById(rootView, id);
      if (layoutUsPriceArgeement == null) {
        break missingId;
      }

      id = R.id.rbNonProSubTermAnswer1;
      RadioButton rbNonProSubTermAnswer1 = ViewBindings.findChildViewById(rootView, id);
      if (rbNonProSubTermAnswer1 == null) {
        break missingId;
      }

      id = R.id.rbNonProSubTermAnswer2;
      RadioButton rbNonProSubTermAnswer2 = ViewBindings.findChildViewById(rootView, id);
      if (rbNonProSubTermAnswer2 == null) {
        break missingId;
      }

      id = R.id.rgNonProSubTermAnswer;
      RadioGroup rgNonProSubTermAnswer = ViewBindings.findChildViewById(rootView, id);
      if (rgNonProSubTermAnswer == null) {
        break missingId;
      }

      id = R.id.tvNonProSubTermQuestion;
      TextView tvNonProSubTermQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvNonProSubTermQuestion == null) {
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

      // Runs only when every lookup returned non-null; the cast throws ClassCastException if
      // rootView itself is not a ConstraintLayout.
      return new FragmentNonProfessionalSubscriptionTermBinding((ConstraintLayout) rootView,
          btnContinuesNonProfessionalSubTerm, cbItemConfirmProfessionSub, cbItemConfirmProfessionSub2,
          cbItemUsPrice, ivBackProSubTerm, layoutUsPrice, layoutUsPriceArgeement,
          rbNonProSubTermAnswer1, rbNonProSubTermAnswer2, rgNonProSubTermAnswer,
          tvNonProSubTermQuestion, tvTermAndConditionCheckBox1, tvTermAndConditionCheckBox2,
          tvTermAndCondtionsSubtitle, tvTermAndCondtionsTitle, tvUsPriceAgreement);
    }
    // id still holds the value from the step that failed, so its resource name identifies the
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException with that name, so callers learn which id the layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
