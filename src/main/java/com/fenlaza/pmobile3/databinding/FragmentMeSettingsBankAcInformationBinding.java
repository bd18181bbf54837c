/*
 * Wraps the fragment_me_settings_bank_ac_information layout in an object whose final fields point
 * straight at its child views, so a caller reaches each view without doing its own lookups.
 * Control runs from either inflate overload into bind, which looks every child up by id under the
 * root and wraps each included layout in that layout's own binding class. Only when every lookup
 * succeeds does bind call the private constructor. The first id that yields no view ends the work
 * with a NullPointerException that names the id's resource. Instances share no state, and each one
 * holds only the views of the tree handed to bind.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.fenlaza.pmobile3.R;

/**
 * Implements ViewBinding, so getRoot hands out the outermost view that the rest of the fields sit
 * under.
 */
public final class FragmentMeSettingsBankAcInformationBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same object bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clInformation;

  @NonNull
  public final LinearLayout clInformationEditMode;

  @NonNull
  public final ConstraintLayout clMeSettingBankAcInformation;

  @NonNull
  public final LinearLayout contentTab;

  @NonNull
  public final FrameLayout flTitle;

  /**
   * This and the next six fields all share the type ItemBankAcInformationBinding: seven separate
   * included copies of one item layout, each bound to its own subtree, so their inner views never
   * clash even though they have the same ids.
   */
  @NonNull
  public final ItemBankAcInformationBinding itemCpfOABank;

  @NonNull
  public final ItemBankAcInformationBinding itemCpfOAInvAC;

  @NonNull
  public final ItemBankAcInformationBinding itemEpsBank;

  @NonNull
  public final ItemBankAcInformationBinding itemEpsBankAc;

  @NonNull
  public final ItemBankAcInformationBinding itemEpsLink;

  @NonNull
  public final ItemBankAcInformationBinding itemSrsBank;

  @NonNull
  public final ItemBankAcInformationBinding itemSrsBankAC;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivCloseEdit;

  @NonNull
  public final AppCompatImageView ivEdit;

  @NonNull
  public final ImageView ivNoteTitle;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llHeader;

  /**
   * Holds a binding for an included layout rather than a raw view, so a caller reaches the
   * layout's children through this object's own fields.
   */
  @NonNull
  public final LayoutUpdateBankAcInfoShimmerBinding shimmerChildTab;

  @NonNull
  public final LayoutListShimmerBinding shimmerSettingBankAcInformation;

  @NonNull
  public final TextView tvCpfOA;

  @NonNull
  public final TextView tvCpfSA;

  @NonNull
  public final TextView tvHeaderTitle;

  @NonNull
  public final TextView tvInfoTitle;

  @NonNull
  public final TextView tvSrs;

  @NonNull
  public final AppCompatTextView tvSubmit;

  @NonNull
  public final TextView tvViewNote;

  /**
   * Last field in the lookup order that bind follows, so if all the others are present, a missing
   * pager is the id that the exception reports.
   */
  @NonNull
  public final ViewPager2 vpgEditInfo;

  /**
   * Private, so bind is the only way to get an instance, and bind passes in only lookups that were
   * already checked to be non-null.
   */
  private FragmentMeSettingsBankAcInformationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clInformation, @NonNull LinearLayout clInformationEditMode,
      @NonNull ConstraintLayout clMeSettingBankAcInformation, @NonNull LinearLayout contentTab,
      @NonNull FrameLayout flTitle, @NonNull ItemBankAcInformationBinding itemCpfOABank,
      @NonNull ItemBankAcInformationBinding itemCpfOAInvAC,
      @NonNull ItemBankAcInformationBinding itemEpsBank,
      @NonNull ItemBankAcInformationBinding itemEpsBankAc,
      @NonNull ItemBankAcInformationBinding itemEpsLink,
      @NonNull ItemBankAcInformationBinding itemSrsBank,
      @NonNull ItemBankAcInformationBinding itemSrsBankAC, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivCloseEdit, @NonNull AppCompatImageView ivEdit,
      @NonNull ImageView ivNoteTitle, @NonNull LinearLayout llBottom, @NonNull LinearLayout llHeader,
      @NonNull LayoutUpdateBankAcInfoShimmerBinding shimmerChildTab,
      @NonNull LayoutListShimmerBinding shimmerSettingBankAcInformation, @NonNull TextView tvCpfOA,
      @NonNull TextView tvCpfSA, @NonNull TextView tvHeaderTitle, @NonNull TextView tvInfoTitle,
      @NonNull TextView tvSrs, @NonNull AppCompatTextView tvSubmit, @NonNull TextView tvViewNote,
      @NonNull ViewPager2 vpgEditInfo) {
    this.rootView = rootView;
    this.clInformation = clInformation;
    this.clInformationEditMode = clInformationEditMode;
    this.clMeSettingBankAcInformation = clMeSettingBankAcInformation;
    this.contentTab = contentTab;
    this.flTitle = flTitle;
    this.itemCpfOABank = itemCpfOABank;
    this.itemCpfOAInvAC = itemCpfOAInvAC;
    this.itemEpsBank = itemEpsBank;
    this.itemEpsBankAc = itemEpsBankAc;
    this.itemEpsLink = itemEpsLink;
    this.itemSrsBank = itemSrsBank;
    this.itemSrsBankAC = itemSrsBankAC;
    this.ivBack = ivBack;
    this.ivCloseEdit = ivCloseEdit;
    this.ivEdit = ivEdit;
    this.ivNoteTitle = ivNoteTitle;
    this.llBottom = llBottom;
    this.llHeader = llHeader;
    this.shimmerChildTab = shimmerChildTab;
    this.shimmerSettingBankAcInformation = shimmerSettingBankAcInformation;
    this.tvCpfOA = tvCpfOA;
    this.tvCpfSA = tvCpfSA;
    this.tvHeaderTitle = tvHeaderTitle;
    this.tvInfoTitle = tvInfoTitle;
    this.tvSrs = tvSrs;
    this.tvSubmit = tvSubmit;
    this.tvViewNote = tvViewNote;
    this.vpgEditInfo = vpgEditInfo;
  }

  /**
   * Returns the stored root rather than looking it up again, so repeated calls give the same
   * ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for a view with no parent: it passes null and false, so the new tree is not attached
   * anywhere and the caller must add getRoot itself.
   */
  @NonNull
  public static FragmentMeSettingsBankAcInformationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the view is added with
   * parent.addView; with false, parent may be null.
   */
  @NonNull
  public static FragmentMeSettingsBankAcInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the inflater returns the layout's own root and
    // not the parent; the parent, when given, still supplies layout params for that root.
    View root = inflater.inflate(R.layout.fragment_me_settings_bank_ac_information, parent, false);
    // Attaching by hand after inflating keeps root pointing at the layout's top view, which bind
    // needs as its search root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a view inflated elsewhere, as long as its tree holds every id below and its
   * root is a ConstraintLayout.
   */
  @NonNull
  public static FragmentMeSettingsBankAcInformationBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported in the exception below.
    int id;
    // Labeled block: a break skips the return and falls through to the exception, with id still
    // holding the lookup that failed.
    missingId: {
      // id is set before each lookup, so the value it holds at a break is always the view that was
      // not found; for example, if clInformation is found but clInformationEditMode is not, the
      // message names clInformationEditMode.
      id = R.id.clInformation;
      // findChildViewById is generic, so the result is cast to the declared type at this
      // assignment; a view of a different class under this id would throw ClassCastException, not
      // the missing-view error.
      ConstraintLayout clInformation = ViewBindings.findChildViewById(rootView, id);
      if (clInformation == null) {
        break missingId;
      }

      id = R.id.clInformationEditMode;
      LinearLayout clInformationEditMode = ViewBindings.findChildViewById(rootView, id);
      if (clInformationEditMode == null) {
        break missingId;
      }

      id = R.id.clMeSettingBankAcInformation;
      ConstraintLayout clMeSettingBankAcInformation = ViewBindings.findChildViewById(rootView, id);
      if (clMeSettingBankAcInformation == null) {
        break missingId;
      }

      id = R.id.contentTab;
      LinearLayout contentTab = ViewBindings.findChildViewById(rootView, id);
      if (contentTab == null) {
        break missingId;
      }

      id = R.id.flTitle;
      FrameLayout flTitle = ViewBindings.findChildViewById(rootView, id);
      if (flTitle == null) {
        break missingId;
      }

      id = R.id.itemCpfOABank;
      // Included layouts are first found as plain views under the include's id, since only their
      // root is known here.
      View itemCpfOABank = ViewBindings.findChildViewById(rootView, id);
      if (itemCpfOABank == null) {
        break missingId;
      }
      // The nested binding is built from the included root, so its own children are looked up
      // inside that subtree only.
      ItemBankAcInformationBinding binditemCpfOABank = ItemBankAcInformationBinding.bind(itemCpfOABank);

      id = R.id.itemCpfOAInvAC;
      View itemCpfOAInvAC = ViewBindings.findChildViewById(rootView, id);
      if (itemCpfOAInvAC == null) {
        break missingId;
      }
      ItemBankAcInformationBinding binditemCpfOAInvAC = ItemBankAcInformationBinding.bind(itemCpfOAInvAC);

      id = R.id.itemEpsBank;
      View itemEpsBank = ViewBindings.findChildViewById(rootView, id);
      if (itemEpsBank == null) {
        break missingId;
      }
      ItemBankAcInformationBinding binditemEpsBank = ItemBankAcInformationBinding.bind(itemEpsBank);

      id = R.id.itemEpsBankAc;
      View itemEpsBankAc = ViewBindings.findChildViewById(rootView, id);
      if (itemEpsBankAc == null) {
        break missingId;
      }
      ItemBankAcInformationBinding binditemEpsBankAc = ItemBankAcInformationBinding.bind(itemEpsBankAc);

      id = R.id.itemEpsLink;
      View itemEpsLink = ViewBindings.findChildViewById(rootView, id);
      if (itemEpsLink == null) {
        break missingId;
      }
      ItemBankAcInformationBinding binditemEpsLink = ItemBankAcInformationBinding.bind(itemEpsLink);

      id = R.id.itemSrsBank;
      View itemSrsBank = ViewBindings.findChildViewById(rootView, id);
      if (itemSrsBank == null) {
        break missingId;
      }
      ItemBankAcInformationBinding binditemSrsBank = ItemBankAcInformationBinding.bind(itemSrsBank);

      id = R.id.itemSrsBankAC;
      View itemSrsBankAC = ViewBindings.findChildViewById(rootView, id);
      if (itemSrsBankAC == null) {
        break missingId;
      }
      ItemBankAcInformationBinding binditemSrsBankAC = ItemBankAcInformationBinding.bind(itemSrsBankAC);

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivCloseEdit;
      AppCompatImageView ivCloseEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseEdit == null) {
        break missingId;
      }

      id = R.id.ivEdit;
      AppCompatImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.ivNoteTitle;
      ImageView ivNoteTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivNoteTitle == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.llHeader;
      LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.shimmerChildTab;
      View shimmerChildTab = ViewBindings.findChildViewById(rootView, id);
      if (shimmerChildTab == null) {
        break missingId;
      }
      // Same pattern as the item includes, but using the binding class of a different included
      // layout.
      LayoutUpdateBankAcInfoShimmerBinding bindshimmerChildTab = LayoutUpdateBankAcInfoShimmerBinding.bind(shimmerChildTab);

      id = R.id.shimmerSettingBankAcInformation;
      View shimmerSettingBankAcInformation = ViewBindings.findChildViewById(rootView, id);
      if (shimmerSettingBankAcInformation == null) {
        break missingId;
      }
      LayoutListShimmerBinding bindshimmerSettingBankAcInformation = LayoutListShimmerBinding.bind(shimmerSettingBankAcInformation);

      id = R.id.tvCpfOA;
      TextView tvCpfOA = ViewBindings.findChildViewById(rootView, id);
      if (tvCpfOA == null) {
        break missingId;
      }

      id = R.id.tvCpfSA;
      TextView tvCpfSA = ViewBindings.findChildViewById(rootView, id);
      if (tvCpfSA == null) {
        break missingId;
      }

      id = R.id.tvHeaderTitle;
      TextView tvHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderTitle == null) {
        break missingId;
      }

      id = R.id.tvInfoTitle;
      TextView tvInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoTitle == null) {
        break missingId;
      }

      id = R.id.tvSrs;
      TextView tvSrs = ViewBindings.findChildViewById(rootView, id);
      if (tvSrs == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      AppCompatTextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tvViewNote;
      TextView tvViewNote = ViewBindings.findChildViewById(rootView, id);
      if (tvViewNote == null) {
        break missingId;
      }

      id = R.id.vpgEditInfo;
      ViewPager2 vpgEditInfo = ViewBindings.findChildViewById(rootView, id);
      if (vpgEditInfo == null) {
        break missingId;
      }

      // Reached only after all lookups succeed; the cast assumes the root passed in is a
      // ConstraintLayout.
      return new FragmentMeSettingsBankAcInformationBinding((ConstraintLayout) rootView, clInformation,
          clInformationEditMode, clMeSettingBankAcInformation, contentTab, flTitle, binditemCpfOABank,
          binditemCpfOAInvAC, binditemEpsBank, binditemEpsBankAc, binditemEpsLink, binditemSrsBank,
          binditemSrsBankAC, ivBack, ivCloseEdit, ivEdit, ivNoteTitle, llBottom, llHeader,
          bindshimmerChildTab, bindshimmerSettingBankAcInformation, tvCpfOA, tvCpfSA, tvHeaderTitle,
          tvInfoTitle, tvSrs, tvSubmit, tvViewNote, vpgEditInfo);
    }
    // Only reached through a break; getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
