/*
 * Binds the layout_profile_screen_round_1 layout, rooted in a ConstraintLayout, to typed fields
 * for its cards, text views, list, notice view and five included sub-layouts. bind looks up
 * twenty-three child views in a fixed order and wraps each included view in its own binding class
 * as soon as it is found. It throws a NullPointerException naming the first absent id. The inflate
 * overloads inflate the layout, optionally attach it and hand the root to bind, and the private
 * constructor only stores what bind found.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;
import com.fenlaza.pmobile3.ui.customview.EstatementNotice;

public final class LayoutProfileScreenRound1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView circleImageView;

  @NonNull
  public final LinearLayoutCompat clScreenActivity;

  @NonNull
  public final CardView cvActivity;

  @NonNull
  public final CardView cvImageProfile;

  @NonNull
  public final CardView cvProfile;

  @NonNull
  public final CardView cvSupport;

  @NonNull
  public final EstatementNotice estatementNotice;

  /**
   * The three ItemProfileBinding fields share one type, but each is a separate binding over a
   * different view found by its own id.
   */
  @NonNull
  public final ItemProfileBinding iclNotificationCentre;

  @NonNull
  public final ItemProfileBinding iclPromotions;

  @NonNull
  public final ItemProfileBinding iclRewards;

  /**
   * Holds the binding that LayoutHomeSmartParkHolderBinding.bind builds on the view found for
   * iclSmartParkCard, not that view itself.
   */
  @NonNull
  public final LayoutHomeSmartParkHolderBinding iclSmartParkCard;

  @NonNull
  public final LayoutSupportProfileBinding layoutSupportProfileR1;

  @NonNull
  public final LinearLayoutCompat llActivity;

  @NonNull
  public final LinearLayout llScreenAccount;

  @NonNull
  public final RecyclerView rvContainerProfile;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvAccountNo;

  @NonNull
  public final TextView tvActivity;

  @NonNull
  public final TextView tvOpenAccount;

  @NonNull
  public final TextView tvSmartPark;

  @NonNull
  public final TextView tvSupport;

  @NonNull
  public final TextView tvSwitchAccount;

  @NonNull
  public final TextView tvUserName;

  /**
   * This constructor only stores references and bind is its sole caller, so all checks happen in
   * bind. The parameter order here must match the argument order of the call at the end of bind.
   */
  private LayoutProfileScreenRound1Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView circleImageView,
      @NonNull LinearLayoutCompat clScreenActivity, @NonNull CardView cvActivity,
      @NonNull CardView cvImageProfile, @NonNull CardView cvProfile, @NonNull CardView cvSupport,
      @NonNull EstatementNotice estatementNotice,
      @NonNull ItemProfileBinding iclNotificationCentre,
      @NonNull ItemProfileBinding iclPromotions, @NonNull ItemProfileBinding iclRewards,
      @NonNull LayoutHomeSmartParkHolderBinding iclSmartParkCard,
      @NonNull LayoutSupportProfileBinding layoutSupportProfileR1,
      @NonNull LinearLayoutCompat llActivity, @NonNull LinearLayout llScreenAccount,
      @NonNull RecyclerView rvContainerProfile, @NonNull TextView tvAccount,
      @NonNull TextView tvAccountNo, @NonNull TextView tvActivity, @NonNull TextView tvOpenAccount,
      @NonNull TextView tvSmartPark, @NonNull TextView tvSupport,
      @NonNull TextView tvSwitchAccount, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.circleImageView = circleImageView;
    this.clScreenActivity = clScreenActivity;
    this.cvActivity = cvActivity;
    this.cvImageProfile = cvImageProfile;
    this.cvProfile = cvProfile;
    this.cvSupport = cvSupport;
    this.estatementNotice = estatementNotice;
    this.iclNotificationCentre = iclNotificationCentre;
    this.iclPromotions = iclPromotions;
    this.iclRewards = iclRewards;
    this.iclSmartParkCard = iclSmartParkCard;
    this.layoutSupportProfileR1 = layoutSupportProfileR1;
    this.llActivity = llActivity;
    this.llScreenAccount = llScreenAccount;
    this.rvContainerProfile = rvContainerProfile;
    this.tvAccount = tvAccount;
    this.tvAccountNo = tvAccountNo;
    this.tvActivity = tvActivity;
    this.tvOpenAccount = tvOpenAccount;
    this.tvSmartPark = tvSmartPark;
    this.tvSupport = tvSupport;
    this.tvSwitchAccount = tvSwitchAccount;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProfileScreenRound1Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProfileScreenRound1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and calling addView afterwards keeps inflation and attachment as
    // separate steps; with attachToParent true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.layout_profile_screen_round_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProfileScreenRound1Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup first writes its id into id, so a break out of this block carries the failing
    // id to the code after it. No binding object is built unless all twenty-three lookups succeed.
    missingId: {
      id = R.id.circleImageView;
      AppCompatImageView circleImageView = ViewBindings.findChildViewById(rootView, id);
      if (circleImageView == null) {
        break missingId;
      }

      id = R.id.clScreenActivity;
      LinearLayoutCompat clScreenActivity = ViewBindings.findChildViewById(rootView, id);
      if (clScreenActivity == null) {
        break missingId;
      }

      id = R.id.cvActivity;
      CardView cvActivity = ViewBindings.findChildViewById(rootView, id);
      if (cvActivity == null) {
        break missingId;
      }

      id = R.id.cvImageProfile;
      CardView cvImageProfile = ViewBindings.findChildViewById(rootView, id);
      if (cvImageProfile == null) {
        break missingId;
      }

      id = R.id.cvProfile;
      CardView cvProfile = ViewBindings.findChildViewById(rootView, id);
      if (cvProfile == null) {
        break missingId;
      }

      id = R.id.cvSupport;
      CardView cvSupport = ViewBindings.findChildViewById(rootView, id);
      if (cvSupport == null) {
        break missingId;
      }

      // EstatementNotice is a class of this app. The generic result of the lookup is cast to it on
      // assignment, so a view of another class under this id throws ClassCastException.
      id = R.id.estatementNotice;
      EstatementNotice estatementNotice = ViewBindings.findChildViewById(rootView, id);
      if (estatementNotice == null) {
        break missingId;
      }

      id = R.id.iclNotificationCentre;
      // Included layouts are found as plain View objects and then handed to the matching binding
      // class, so a missing include is reported here before any of its own children are looked at.
      View iclNotificationCentre = ViewBindings.findChildViewById(rootView, id);
      if (iclNotificationCentre == null) {
        break missingId;
      }
      // Runs right after the include is found and before later ids are checked, so any exception
      // from ItemProfileBinding.bind surfaces ahead of a missing view further down the order.
      ItemProfileBinding binditemProfileBinding0 = ItemProfileBinding.bind(iclNotificationCentre);

      id = R.id.iclPromotions;
      View iclPromotions = ViewBindings.findChildViewById(rootView, id);
      if (iclPromotions == null) {
        break missingId;
      }
      ItemProfileBinding binditemProfileBinding1 = ItemProfileBinding.bind(iclPromotions);

      // This is the last of the three ItemProfileBinding includes. Because all three share a type,
      // swapping two of their arguments in the constructor call would still compile but attach
      // each binding to the wrong field.
      id = R.id.iclRewards;
      View iclRewards = ViewBindings.findChildViewById(rootView, id);
      if (iclRewards == null) {
        break missingId;
      }
      ItemProfileBinding binditemProfileBinding2 = ItemProfileBinding.bind(iclRewards);

      id = R.id.iclSmartParkCard;
      View iclSmartParkCard = ViewBindings.findChildViewById(rootView, id);
      if (iclSmartParkCard == null) {
        break missingId;
      }
      // The local variable's name differs from the field it fills; the value ends up in
      // iclSmartParkCard because of its position in the constructor call.
      LayoutHomeSmartParkHolderBinding binditemHomeSmartParkCard = LayoutHomeSmartParkHolderBinding.bind(iclSmartParkCard);

      id = R.id.layoutSupportProfileR1;
      View layoutSupportProfileR1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutSupportProfileR1 == null) {
        break missingId;
      }
      // Likewise, this value is stored in layoutSupportProfileR1 by its position in the
      // constructor call.
      LayoutSupportProfileBinding binditemSupportProfile = LayoutSupportProfileBinding.bind(layoutSupportProfileR1);

      id = R.id.llActivity;
      LinearLayoutCompat llActivity = ViewBindings.findChildViewById(rootView, id);
      if (llActivity == null) {
        break missingId;
      }

      id = R.id.llScreenAccount;
      LinearLayout llScreenAccount = ViewBindings.findChildViewById(rootView, id);
      if (llScreenAccount == null) {
        break missingId;
      }

      id = R.id.rvContainerProfile;
      // Only the view is located here; this class assigns no adapter or layout manager to it.
      RecyclerView rvContainerProfile = ViewBindings.findChildViewById(rootView, id);
      if (rvContainerProfile == null) {
        break missingId;
      }

      id = R.id.tvAccount;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tvAccountNo;
      TextView tvAccountNo = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountNo == null) {
        break missingId;
      }

      id = R.id.tvActivity;
      TextView tvActivity = ViewBindings.findChildViewById(rootView, id);
      if (tvActivity == null) {
        break missingId;
      }

      id = R.id.tvOpenAccount;
      TextView tvOpenAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenAccount == null) {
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

      id = R.id.tvSwitchAccount;
      TextView tvSwitchAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchAccount == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The argument order must line up with the constructor's parameter order. The cast requires
      // a ConstraintLayout root and throws ClassCastException otherwise.
      return new LayoutProfileScreenRound1Binding((ConstraintLayout) rootView, circleImageView,
          clScreenActivity, cvActivity, cvImageProfile, cvProfile, cvSupport, estatementNotice,
          binditemProfileBinding0, binditemProfileBinding1, binditemProfileBinding2,
          binditemHomeSmartParkCard, binditemSupportProfile, llActivity, llScreenAccount,
          rvContainerProfile, tvAccount, tvAccountNo, tvActivity, tvOpenAccount, tvSmartPark,
          tvSupport, tvSwitchAccount, tvUserName);
    }
    // Only a break reaches this point. If cvSupport and tvUserName were both missing, id would
    // hold R.id.cvSupport because the lookup stops at the first failure, and getResourceName would
    // supply that name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
