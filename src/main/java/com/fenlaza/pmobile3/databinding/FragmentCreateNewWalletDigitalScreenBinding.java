/*
 * Gives typed access to the views of the fragment_create_new_wallet_digital_screen layout: text
 * views, two check boxes, an image, nested containers and an app bar of the custom
 * AppBarCustomView type. Both inflate overloads inflate the layout and delegate to bind, which
 * looks up each required id in order and calls the private constructor only when all are found.
 * Otherwise bind throws a NullPointerException naming the first missing id. Unlike a binding with
 * included layouts, every field here is a plain view, with no nested binding objects.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;
import com.fenlaza.pmobile3.digitalassetewallet.ui.customview.AppBarCustomView;

/**
 * Each public field is final and set once by the constructor, so a binding always reflects the
 * view tree it was created from.
 */
public final class FragmentCreateNewWalletDigitalScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView buttonCreateWallet;

  @NonNull
  public final AppCompatCheckBox cbPrivacyPolicy;

  @NonNull
  public final AppCompatCheckBox cbTermsOfService;

  /**
   * The custom app-bar view is stored with its own class, so a view with this id that is not an
   * AppBarCustomView fails bind with ClassCastException.
   */
  @NonNull
  public final AppBarCustomView digitalAssetAppBar;

  @NonNull
  public final ImageView imgWalletDigitalThumb;

  @NonNull
  public final ConstraintLayout layoutCreateTokenWallet;

  @NonNull
  public final LinearLayoutCompat llCreateWallet;

  @NonNull
  public final TextView tvCreateWalletDigitalContent;

  @NonNull
  public final TextView tvCreateWalletDigitalLabel;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvTermsOfService;

  /**
   * The constructor is private so instances only come from bind, after every lookup has succeeded.
   * It stores the references without checking them.
   */
  private FragmentCreateNewWalletDigitalScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView buttonCreateWallet, @NonNull AppCompatCheckBox cbPrivacyPolicy,
      @NonNull AppCompatCheckBox cbTermsOfService, @NonNull AppBarCustomView digitalAssetAppBar,
      @NonNull ImageView imgWalletDigitalThumb, @NonNull ConstraintLayout layoutCreateTokenWallet,
      @NonNull LinearLayoutCompat llCreateWallet, @NonNull TextView tvCreateWalletDigitalContent,
      @NonNull TextView tvCreateWalletDigitalLabel, @NonNull TextView tvPrivacyPolicy,
      @NonNull TextView tvTermsOfService) {
    this.rootView = rootView;
    this.buttonCreateWallet = buttonCreateWallet;
    this.cbPrivacyPolicy = cbPrivacyPolicy;
    this.cbTermsOfService = cbTermsOfService;
    this.digitalAssetAppBar = digitalAssetAppBar;
    this.imgWalletDigitalThumb = imgWalletDigitalThumb;
    this.layoutCreateTokenWallet = layoutCreateTokenWallet;
    this.llCreateWallet = llCreateWallet;
    this.tvCreateWalletDigitalContent = tvCreateWalletDigitalContent;
    this.tvCreateWalletDigitalLabel = tvCreateWalletDigitalLabel;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvTermsOfService = tvTermsOfService;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root's layout_ attributes get no
   * LayoutParams until the view is added to a container.
   */
  @NonNull
  public static FragmentCreateNewWalletDigitalScreenBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, since addView is called on it.
   */
  @NonNull
  public static FragmentCreateNewWalletDigitalScreenBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and attaching afterward keeps the returned view as the layout root, which bind
    // then searches and casts.
    View root = inflater.inflate(R.layout.fragment_create_new_wallet_digital_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateNewWalletDigitalScreenBinding bind(@NonNull View rootView) {
    // Leaves the block with id holding the first required view that is missing.
    int id;
    // id is set before each lookup so that a break leaves it naming the first missing view. For
    // example, if cbPrivacyPolicy and tvTermsOfService are both absent, only cbPrivacyPolicy is
    // reported.
    missingId: {
      id = R.id.buttonCreateWallet;
      TextView buttonCreateWallet = ViewBindings.findChildViewById(rootView, id);
      if (buttonCreateWallet == null) {
        break missingId;
      }

      id = R.id.cbPrivacyPolicy;
      AppCompatCheckBox cbPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (cbPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.cbTermsOfService;
      AppCompatCheckBox cbTermsOfService = ViewBindings.findChildViewById(rootView, id);
      if (cbTermsOfService == null) {
        break missingId;
      }

      id = R.id.digitalAssetAppBar;
      AppBarCustomView digitalAssetAppBar = ViewBindings.findChildViewById(rootView, id);
      if (digitalAssetAppBar == null) {
        break missingId;
      }

      id = R.id.imgWalletDigitalThumb;
      ImageView imgWalletDigitalThumb = ViewBindings.findChildViewById(rootView, id);
      if (imgWalletDigitalThumb == null) {
        break missingId;
      }

      id = R.id.layoutCreateTokenWallet;
      // This nested ConstraintLayout is looked up inside the root like any other child. It is
      // distinct from the root that getRoot returns.
      ConstraintLayout layoutCreateTokenWallet = ViewBindings.findChildViewById(rootView, id);
      if (layoutCreateTokenWallet == null) {
        break missingId;
      }

      id = R.id.llCreateWallet;
      LinearLayoutCompat llCreateWallet = ViewBindings.findChildViewById(rootView, id);
      if (llCreateWallet == null) {
        break missingId;
      }

      id = R.id.tvCreateWalletDigitalContent;
      TextView tvCreateWalletDigitalContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateWalletDigitalContent == null) {
        break missingId;
      }

      id = R.id.tvCreateWalletDigitalLabel;
      TextView tvCreateWalletDigitalLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateWalletDigitalLabel == null) {
        break missingId;
      }

      id = R.id.tvPrivacyPolicy;
      TextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tvTermsOfService;
      TextView tvTermsOfService = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsOfService == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all lookups pass.
      return new FragmentCreateNewWalletDigitalScreenBinding((ConstraintLayout) rootView,
          buttonCreateWallet, cbPrivacyPolicy, cbTermsOfService, digitalAssetAppBar,
          imgWalletDigitalThumb, layoutCreateTokenWallet, llCreateWallet,
          tvCreateWalletDigitalContent, tvCreateWalletDigitalLabel, tvPrivacyPolicy,
          tvTermsOfService);
    }
    // This line is reached only through a break. getResourceName turns the failing id into a
    // readable package:id/name string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
