/*
 * Binds the views of the fragment_price_agreement layout into one object that gives typed, final
 * references to thirteen child views and the ConstraintLayout root. Both inflate overloads end in
 * bind. Bind looks up each child by id in a fixed order, then either passes them all to the
 * private constructor or throws on the first one that is absent. The binding keeps no state beyond
 * these references, so callers read the fields directly once inflate or bind has returned.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class FragmentPriceAgreementBinding implements ViewBinding {
  /**
   * Kept private and handed out only through getRoot, typed as ConstraintLayout because bind casts
   * the root view to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView agreementImportantNotice;

  @NonNull
  public final AppCompatImageView ivBackAgreement;

  @NonNull
  public final FrameLayout priceAgreeBtnWrapper;

  @NonNull
  public final TextView priceAgreeContinueBtn;

  @NonNull
  public final RecyclerView rvSection1;

  @NonNull
  public final RecyclerView rvSection2;

  @NonNull
  public final NestedScrollView scrollLayout;

  @NonNull
  public final TextView tvAgreementTitle;

  @NonNull
  public final TextView tvPriceAgreeNote1;

  @NonNull
  public final TextView tvSection1Title;

  @NonNull
  public final TextView tvSection2Title;

  @NonNull
  public final TextView tvTermAndConditions;

  @NonNull
  public final TextView tvUsPriceAgreementTitle;

  /**
   * Called only from bind after every lookup has returned non-null, so each field set here is
   * non-null for the life of the binding.
   */
  private FragmentPriceAgreementBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView agreementImportantNotice, @NonNull AppCompatImageView ivBackAgreement,
      @NonNull FrameLayout priceAgreeBtnWrapper, @NonNull TextView priceAgreeContinueBtn,
      @NonNull RecyclerView rvSection1, @NonNull RecyclerView rvSection2,
      @NonNull NestedScrollView scrollLayout, @NonNull TextView tvAgreementTitle,
      @NonNull TextView tvPriceAgreeNote1, @NonNull TextView tvSection1Title,
      @NonNull TextView tvSection2Title, @NonNull TextView tvTermAndConditions,
      @NonNull TextView tvUsPriceAgreementTitle) {
    this.rootView = rootView;
    this.agreementImportantNotice = agreementImportantNotice;
    this.ivBackAgreement = ivBackAgreement;
    this.priceAgreeBtnWrapper = priceAgreeBtnWrapper;
    this.priceAgreeContinueBtn = priceAgreeContinueBtn;
    this.rvSection1 = rvSection1;
    this.rvSection2 = rvSection2;
    this.scrollLayout = scrollLayout;
    this.tvAgreementTitle = tvAgreementTitle;
    this.tvPriceAgreeNote1 = tvPriceAgreeNote1;
    this.tvSection1Title = tvSection1Title;
    this.tvSection2Title = tvSection2Title;
    this.tvTermAndConditions = tvTermAndConditions;
    this.tvUsPriceAgreementTitle = tvUsPriceAgreementTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root instance that bind was given, not a fresh lookup.
    return rootView;
  }

  @NonNull
  public static FragmentPriceAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root gets no LayoutParams from a container and stays
    // unattached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPriceAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false, so the parent is used only to build the root's
    // LayoutParams. When attaching is asked for, addView below does it, and parent must then be
    // non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_price_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so a layout missing any required id fails at inflate time
    // rather than on first field access.
    return bind(root);
  }

  @NonNull
  public static FragmentPriceAgreementBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the constructor call and
    // falling through to the throw below.
    missingId: {
      id = R.id.agreementImportantNotice;
      // findChildViewById searches the children under rootView. The lookups run in this fixed
      // order, so when several ids are absent only the earliest one checked is reported.
      TextView agreementImportantNotice = ViewBindings.findChildViewById(rootView, id);
      if (agreementImportantNotice == null) {
        break missingId;
      }

      id = R.id.ivBackAgreement;
      AppCompatImageView ivBackAgreement = ViewBindings.findChildViewById(rootView, id);
      if (ivBackAgreement == null) {
        break missingId;
      }

      id = R.id.priceAgreeBtnWrapper;
      FrameLayout priceAgreeBtnWrapper = ViewBindings.findChildViewById(rootView, id);
      if (priceAgreeBtnWrapper == null) {
        break missingId;
      }

      id = R.id.priceAgreeContinueBtn;
      TextView priceAgreeContinueBtn = ViewBindings.findChildViewById(rootView, id);
      if (priceAgreeContinueBtn == null) {
        break missingId;
      }

      id = R.id.rvSection1;
      RecyclerView rvSection1 = ViewBindings.findChildViewById(rootView, id);
      if (rvSection1 == null) {
        break missingId;
      }

      id = R.id.rvSection2;
      RecyclerView rvSection2 = ViewBindings.findChildViewById(rootView, id);
      if (rvSection2 == null) {
        break missingId;
      }

      id = R.id.scrollLayout;
      NestedScrollView scrollLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollLayout == null) {
        break missingId;
      }

      id = R.id.tvAgreementTitle;
      TextView tvAgreementTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreementTitle == null) {
        break missingId;
      }

      id = R.id.tvPriceAgreeNote1;
      TextView tvPriceAgreeNote1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceAgreeNote1 == null) {
        break missingId;
      }

      id = R.id.tvSection1Title;
      TextView tvSection1Title = ViewBindings.findChildViewById(rootView, id);
      if (tvSection1Title == null) {
        break missingId;
      }

      id = R.id.tvSection2Title;
      TextView tvSection2Title = ViewBindings.findChildViewById(rootView, id);
      if (tvSection2Title == null) {
        break missingId;
      }

      id = R.id.tvTermAndConditions;
      TextView tvTermAndConditions = ViewBindings.findChildViewById(rootView, id);
      if (tvTermAndConditions == null) {
        break missingId;
      }

      id = R.id.tvUsPriceAgreementTitle;
      TextView tvUsPriceAgreementTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUsPriceAgreementTitle == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout; any other root class makes this cast throw
      // ClassCastException.
      return new FragmentPriceAgreementBinding((ConstraintLayout) rootView,
          agreementImportantNotice, ivBackAgreement, priceAgreeBtnWrapper, priceAgreeContinueBtn,
          rvSection1, rvSection2, scrollLayout, tvAgreementTitle, tvPriceAgreeNote1, tvSection1Title,
          tvSection2Title, tvTermAndConditions, tvUsPriceAgreementTitle);
    }
    // getResourceName returns "package:type/entry", so a missing rvSection1 gives "Missing
    // required view with ID: com.fenlaza.pmobile3:id/rvSection1".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers only ever receive a fully populated
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
