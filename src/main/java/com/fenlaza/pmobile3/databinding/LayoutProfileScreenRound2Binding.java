/*
 * Holds typed references to the views of the layout_profile_screen_round_2 layout. Either inflate
 * overload inflates that layout and passes its root to bind. bind resolves each required id under
 * the root, wraps each included sub-layout in its own binding class, and hands everything to the
 * private constructor. Because bind is the only caller of the constructor and stops at the first
 * id it cannot find, every field of a returned instance refers to a view that existed at bind
 * time. All fields are final, so one instance describes one inflated tree, and a new inflation
 * needs a new binding.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;
import com.fenlaza.pmobile3.ui.customview.EstatementNotice;

public final class LayoutProfileScreenRound2Binding implements ViewBinding {
  /**
   * Root of the inflated tree, exposed only through getRoot. Its ConstraintLayout type holds
   * because bind casts the view it was given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Include fields such as this one hold the binding of the included sub-layout rather than its
   * view. The nested views are reached through that binding's own fields.
   */
  @NonNull
  public final ItemListFeatureBinding accountList;

  @NonNull
  public final ItemListFeatureBinding activationsList;

  @NonNull
  public final ItemListFeatureBinding cashList;

  @NonNull
  public final AppCompatImageView circleImageView;

  @NonNull
  public final LinearLayoutCompat clScreenActivity;

  @NonNull
  public final ConstraintLayout clUserTop;

  @NonNull
  public final ConstraintLayout contentCoin;

  @NonNull
  public final ConstraintLayout contentMileStore;

  @NonNull
  public final CardView cvImageProfile;

  @NonNull
  public final CardView cvMilestone;

  @NonNull
  public final CardView cvSupport;

  /**
   * Typed as the app's own EstatementNotice view. bind assigns the found view to this type, so a
   * view of another class under this id raises ClassCastException.
   */
  @NonNull
  public final EstatementNotice estatementNotice;

  @NonNull
  public final ItemListFeatureBinding formsList;

  @NonNull
  public final ItemMeProfileBinding iclNotificationCentre;

  @NonNull
  public final ItemMeProfileBinding iclPromotions;

  @NonNull
  public final ItemMeProfileBinding iclRewards;

  /**
   * This include is the only one bound through LayoutHomeSmartParkHolderBinding; the others use
   * ItemListFeatureBinding, ItemMeProfileBinding or LayoutSupportProfileBinding.
   */
  @NonNull
  public final LayoutHomeSmartParkHolderBinding iclSmartParkCard;

  @NonNull
  public final ItemMeProfileBinding iclTaskCentre;

  @NonNull
  public final AppCompatImageView ivIconCoin;

  @NonNull
  public final LinearLayoutCompat layoutListFeature;

  @NonNull
  public final LayoutSupportProfileBinding layoutSupportProfileR2;

  @NonNull
  public final LinearLayoutCompat llProfile;

  @NonNull
  public final LinearLayout llScreenAccount;

  @NonNull
  public final RecyclerView rvMilestone;

  @NonNull
  public final ItemListFeatureBinding toolsList;

  @NonNull
  public final TextView tvMilestone;

  @NonNull
  public final TextView tvSmartPark;

  @NonNull
  public final TextView tvSupport;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final AppCompatTextView tvValueCoin;

  /**
   * Private, so instances come only from bind, which passes a looked-up, non-null object for each
   * argument in field order.
   */
  private LayoutProfileScreenRound2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ItemListFeatureBinding accountList, @NonNull ItemListFeatureBinding activationsList,
      @NonNull ItemListFeatureBinding cashList, @NonNull AppCompatImageView circleImageView,
      @NonNull LinearLayoutCompat clScreenActivity, @NonNull ConstraintLayout clUserTop,
      @NonNull ConstraintLayout contentCoin, @NonNull ConstraintLayout contentMileStore,
      @NonNull CardView cvImageProfile, @NonNull CardView cvMilestone, @NonNull CardView cvSupport,
      @NonNull EstatementNotice estatementNotice, @NonNull ItemListFeatureBinding formsList,
      @NonNull ItemMeProfileBinding iclNotificationCentre,
      @NonNull ItemMeProfileBinding iclPromotions, @NonNull ItemMeProfileBinding iclRewards,
      @NonNull LayoutHomeSmartParkHolderBinding iclSmartParkCard,
      @NonNull ItemMeProfileBinding iclTaskCentre, @NonNull AppCompatImageView ivIconCoin,
      @NonNull LinearLayoutCompat layoutListFeature,
      @NonNull LayoutSupportProfileBinding layoutSupportProfileR2,
      @NonNull LinearLayoutCompat llProfile, @NonNull LinearLayout llScreenAccount,
      @NonNull RecyclerView rvMilestone, @NonNull ItemListFeatureBinding toolsList,
      @NonNull TextView tvMilestone, @NonNull TextView tvSmartPark, @NonNull TextView tvSupport,
      @NonNull TextView tvUserName, @NonNull AppCompatTextView tvValueCoin) {
    this.rootView = rootView;
    this.accountList = accountList;
    this.activationsList = activationsList;
    this.cashList = cashList;
    this.circleImageView = circleImageView;
    this.clScreenActivity = clScreenActivity;
    this.clUserTop = clUserTop;
    this.contentCoin = contentCoin;
    this.contentMileStore = contentMileStore;
    this.cvImageProfile = cvImageProfile;
    this.cvMilestone = cvMilestone;
    this.cvSupport = cvSupport;
    this.estatementNotice = estatementNotice;
    this.formsList = formsList;
    this.iclNotificationCentre = iclNotificationCentre;
    this.iclPromotions = iclPromotions;
    this.iclRewards = iclRewards;
    this.iclSmartParkCard = iclSmartParkCard;
    this.iclTaskCentre = iclTaskCentre;
    this.ivIconCoin = ivIconCoin;
    this.layoutListFeature = layoutListFeature;
    this.layoutSupportProfileR2 = layoutSupportProfileR2;
    this.llProfile = llProfile;
    this.llScreenAccount = llScreenAccount;
    this.rvMilestone = rvMilestone;
    this.toolsList = toolsList;
    this.tvMilestone = tvMilestone;
    this.tvSmartPark = tvSmartPark;
    this.tvSupport = tvSupport;
    this.tvUserName = tvUserName;
    this.tvValueCoin = tvValueCoin;
  }

  /**
   * Returns the same view that bind received, narrowed to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is neither attached nor given layout parameters
   * from any container.
   */
  @NonNull
  public static LayoutProfileScreenRound2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProfileScreenRound2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // parent. parent is still passed so that the root's layout parameters are created from it, and
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.layout_profile_screen_round_2, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true; with a null parent this call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Maps an already inflated tree to a binding. It is used by inflate, and it can also be called
   * directly on a view inflated some other way, as long as every required id is present under it.
   */
  @NonNull
  public static LayoutProfileScreenRound2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before searching, so when a lookup returns null the break leaves
    // id naming that view for the code after the block. Views are checked in this fixed order, so
    // only the first absent one is reported: if both cashList and tvUserName are missing, the
    // message names cashList.
    missingId: {
      id = R.id.accountList;
      // findChildViewById returns null when no view with this id is under rootView, and the null
      // check turns that into the missing-id path.
      View accountList = ViewBindings.findChildViewById(rootView, id);
      if (accountList == null) {
        break missingId;
      }
      // The included view is bound at once, before later ids are checked. An exception from the
      // nested bind leaves this method without reaching the remaining lookups.
      ItemListFeatureBinding binding_accountList = ItemListFeatureBinding.bind(accountList);

      id = R.id.activationsList;
      View activationsList = ViewBindings.findChildViewById(rootView, id);
      if (activationsList == null) {
        break missingId;
      }
      ItemListFeatureBinding binding_activationsList = ItemListFeatureBinding.bind(activationsList);

      id = R.id.cashList;
      View cashList = ViewBindings.findChildViewById(rootView, id);
      if (cashList == null) {
        break missingId;
      }
      ItemListFeatureBinding binding_cashList = ItemListFeatureBinding.bind(cashList);

      id = R.id.circleImageView;
      // The generic lookup casts to the declared type on assignment. A view of another class with
      // this id therefore throws ClassCastException instead of taking the missing-id path.
      AppCompatImageView circleImageView = ViewBindings.findChildViewById(rootView, id);
      if (circleImageView == null) {
        break missingId;
      }

      id = R.id.clScreenActivity;
      LinearLayoutCompat clScreenActivity = ViewBindings.findChildViewById(rootView, id);
      if (clScreenActivity == null) {
        break missingId;
      }

      id = R.id.clUserTop;
      ConstraintLayout clUserTop = ViewBindings.findChildViewById(rootView, id);
      if (clUserTop == null) {
        break missingId;
      }

      id = R.id.contentCoin;
      ConstraintLayout contentCoin = ViewBindings.findChildViewById(rootView, id);
      if (contentCoin == null) {
        break missingId;
      }

      id = R.id.contentMileStore;
      ConstraintLayout contentMileStore = ViewBindings.findChildViewById(rootView, id);
      if (contentMileStore == null) {
        break missingId;
      }

      id = R.id.cvImageProfile;
      CardView cvImageProfile = ViewBindings.findChildViewById(rootView, id);
      if (cvImageProfile == null) {
        break missingId;
      }

      id = R.id.cvMilestone;
      CardView cvMilestone = ViewBindings.findChildViewById(rootView, id);
      if (cvMilestone == null) {
        break missingId;
      }

      id = R.id.cvSupport;
      CardView cvSupport = ViewBindings.findChildViewById(rootView, id);
      if (cvSupport == null) {
        break missingId;
      }

      id = R.id.estatementNotice;
      EstatementNotice estatementNotice = ViewBindings.findChildViewById(rootView, id);
      if (estatementNotice == null) {
        break missingId;
      }

      id = R.id.formsList;
      View formsList = ViewBindings.findChildViewById(rootView, id);
      if (formsList == null) {
        break missingId;
      }
      ItemListFeatureBinding binding_formsList = ItemListFeatureBinding.bind(formsList);

      id = R.id.iclNotificationCentre;
      View iclNotificationCentre = ViewBindings.findChildViewById(rootView, id);
      if (iclNotificationCentre == null) {
        break missingId;
      }
      ItemMeProfileBinding binding_iclNotificationCentre = ItemMeProfileBinding.bind(iclNotificationCentre);

      id = R.id.iclPromotions;
      View iclPromotions = ViewBindings.findChildViewById(rootView, id);
      if (iclPromotions == null) {
        break missingId;
      }
      ItemMeProfileBinding binding_iclPromotions = ItemMeProfileBinding.bind(iclPromotions);

      id = R.id.iclRewards;
      View iclRewards = ViewBindings.findChildViewById(rootView, id);
      if (iclRewards == null) {
        break missingId;
      }
      ItemMeProfileBinding binding_iclRewards = ItemMeProfileBinding.bind(iclRewards);

      id = R.id.iclSmartParkCard;
      View iclSmartParkCard = ViewBindings.findChildViewById(rootView, id);
      if (iclSmartParkCard == null) {
        break missingId;
      }
      LayoutHomeSmartParkHolderBinding binding_iclSmartParkCard = LayoutHomeSmartParkHolderBinding.bind(iclSmartParkCard);

      id = R.id.iclTaskCentre;
      View iclTaskCentre = ViewBindings.findChildViewById(rootView, id);
      if (iclTaskCentre == null) {
        break missingId;
      }
      ItemMeProfileBinding binding_iclTaskCentre = ItemMeProfileBinding.bind(iclTaskCentre);

      id = R.id.ivIconCoin;
      AppCompatImageView ivIconCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivIconCoin == null) {
        break missingId;
      }

      id = R.id.layoutListFeature;
      LinearLayoutCompat layoutListFeature = ViewBindings.findChildViewById(rootView, id);
      if (layoutListFeature == null) {
        break missingId;
      }

      id = R.id.layoutSupportProfileR2;
      View layoutSupportProfileR2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutSupportProfileR2 == null) {
        break missingId;
      }
      LayoutSupportProfileBinding binding_layoutSupportProfileR2 = LayoutSupportProfileBinding.bind(layoutSupportProfileR2);

      id = R.id.llProfile;
      LinearLayoutCompat llProfile = ViewBindings.findChildViewById(rootView, id);
      if (llProfile == null) {
        break missingId;
      }

      id = R.id.llScreenAccount;
      LinearLayout llScreenAccount = ViewBindings.findChildViewById(rootView, id);
      if (llScreenAccount == null) {
        break missingId;
      }

      id = R.id.rvMilestone;
      RecyclerView rvMilestone = ViewBindings.findChildViewById(rootView, id);
      if (rvMilestone == null) {
        break missingId;
      }

      id = R.id.toolsList;
      View toolsList = ViewBindings.findChildViewById(rootView, id);
      if (toolsList == null) {
        break missingId;
      }
      ItemListFeatureBinding binding_toolsList = ItemListFeatureBinding.bind(toolsList);

      id = R.id.tvMilestone;
      TextView tvMilestone = ViewBindings.findChildViewById(rootView, id);
      if (tvMilestone == null) {
        break missingId;
      }

      id = R.id.tvSmartPark;
      TextView tvSmartPark = ViewBindings.findChildViewById(rootView, id);
      if (tvSmartPark == null) {
        break missingId;
      }

      id = R.id.tvSupport;
      TextView tvSupport = ViewBindings.findChildViewById(rootView, id);
      if (tvSupport == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tvValueCoin;
      AppCompatTextView tvValueCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvValueCoin == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root cast throws ClassCastException if the
      // view passed to bind is not a ConstraintLayout.
      return new LayoutProfileScreenRound2Binding((ConstraintLayout) rootView, binding_accountList,
          binding_activationsList, binding_cashList, circleImageView, clScreenActivity, clUserTop,
          contentCoin, contentMileStore, cvImageProfile, cvMilestone, cvSupport, estatementNotice,
          binding_formsList, binding_iclNotificationCentre, binding_iclPromotions,
          binding_iclRewards, binding_iclSmartParkCard, binding_iclTaskCentre, ivIconCoin,
          layoutListFeature, binding_layoutSupportProfileR2, llProfile, llScreenAccount, rvMilestone,
          binding_toolsList, tvMilestone, tvSmartPark, tvSupport, tvUserName, tvValueCoin);
    }
    // getResourceName turns the int id into its full resource name, of the form
    // package:type/entry, for a readable message. It throws Resources.NotFoundException if the id
    // is unknown to rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means a caller never receives a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
