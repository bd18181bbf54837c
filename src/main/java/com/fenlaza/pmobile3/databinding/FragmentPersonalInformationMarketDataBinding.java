/*
 * Binds the market data personal information screen, giving typed access to its continue and back
 * controls, a price group container, a ViewPager2 and seven more TextViews. Either inflate
 * overload creates the tree and passes its root to bind, which searches eleven ids one after
 * another and returns the holder only if every one resolves. A missing id ends the search at that
 * point with a NullPointerException naming it.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.fenlaza.pmobile3.R;

public final class FragmentPersonalInformationMarketDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TextView, so only TextView and View methods are available through this field.
   */
  @NonNull
  public final TextView btnContinuesNonProfessionalSub;

  @NonNull
  public final ImageView ivBackNonProSub;

  @NonNull
  public final LinearLayout layoutPriceGroup;

  /**
   * Typed as ViewPager2, not RecyclerView, despite the rv prefix.
   */
  @NonNull
  public final ViewPager2 rvPersonalInform;

  @NonNull
  public final TextView tvPersonalBottomNote;

  @NonNull
  public final TextView tvPersonalFillNote;

  @NonNull
  public final TextView tvPersonalInformationMarketDataTitle;

  @NonNull
  public final TextView tvProprietary;

  @NonNull
  public final TextView tvPsInfoSubscriptionName;

  /**
   * The two price fields are separate TextViews, each required; a layout with only one of them
   * fails in bind.
   */
  @NonNull
  public final TextView tvPsInfoSubscriptionNonProPrice;

  @NonNull
  public final TextView tvPsInfoSubscriptionProPrice;

  /**
   * Private; the eleven views plus the root are passed in the same order the fields are declared.
   */
  private FragmentPersonalInformationMarketDataBinding(@NonNull LinearLayout rootView, @NonNull TextView btnContinuesNonProfessionalSub, @NonNull ImageView ivBackNonProSub, @NonNull LinearLayout layoutPriceGroup, @NonNull ViewPager2 rvPersonalInform, @NonNull TextView tvPersonalBottomNote, @NonNull TextView tvPersonalFillNote, @NonNull TextView tvPersonalInformationMarketDataTitle, @NonNull TextView tvProprietary, @NonNull TextView tvPsInfoSubscriptionName, @NonNull TextView tvPsInfoSubscriptionNonProPrice, @NonNull TextView tvPsInfoSubscriptionProPrice) {
    this.rootView = rootView;
    this.btnContinuesNonProfessionalSub = btnContinuesNonProfessionalSub;
    this.ivBackNonProSub = ivBackNonProSub;
    this.layoutPriceGroup = layoutPriceGroup;
    this.rvPersonalInform = rvPersonalInform;
    this.tvPersonalBottomNote = tvPersonalBottomNote;
    this.tvPersonalFillNote = tvPersonalFillNote;
    this.tvPersonalInformationMarketDataTitle = tvPersonalInformationMarketDataTitle;
    this.tvProprietary = tvProprietary;
    this.tvPsInfoSubscriptionName = tvPsInfoSubscriptionName;
    this.tvPsInfoSubscriptionNonProPrice = tvPsInfoSubscriptionNonProPrice;
    this.tvPsInfoSubscriptionProPrice = tvPsInfoSubscriptionProPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPersonalInformationMarketDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for no parent and no attach, so the root's layout params are not derived from any
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonalInformationMarketDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here keeps the inflater from attaching; the code below attaches only when asked,
    // and then parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_personal_information_market_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPersonalInformationMarketDataBinding bind(@NonNull View rootView) {
    int id;
    // Each id assignment precedes its lookup so that after a break, id holds exactly the failing
    // one; with eleven sequential checks only the first absent view is ever reported, e.g. if both
    // tvProprietary and tvPsInfoSubscriptionName are missing, the message names tvProprietary.
    missingId: {
      id = R.id.btnContinuesNonProfessionalSub;
      TextView btnContinuesNonProfessionalSub = ViewBindings.findChildViewById(rootView, id);
      if (btnContinuesNonProfessionalSub == null) {
        break missingId;
      }

      id = R.id.ivBackNonProSub;
      ImageView ivBackNonProSub = ViewBindings.findChildViewById(rootView, id);
      if (ivBackNonProSub == null) {
        break missingId;
      }

      id = R.id.layoutPriceGroup;
      LinearLayout layoutPriceGroup = ViewBindings.findChildViewById(rootView, id);
      if (layoutPriceGroup == null) {
        break missingId;
      }

      id = R.id.rvPersonalInform;
      // findChildViewById is generic, so the result is cast to ViewPager2 at this assignment; a
      // child of another class under this id throws ClassCastException instead of taking the
      // missing-id path.
      ViewPager2 rvPersonalInform = ViewBindings.findChildViewById(rootView, id);
      if (rvPersonalInform == null) {
        break missingId;
      }

      id = R.id.tvPersonalBottomNote;
      TextView tvPersonalBottomNote = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalBottomNote == null) {
        break missingId;
      }

      id = R.id.tvPersonalFillNote;
      TextView tvPersonalFillNote = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalFillNote == null) {
        break missingId;
      }

      id = R.id.tvPersonalInformationMarketDataTitle;
      TextView tvPersonalInformationMarketDataTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalInformationMarketDataTitle == null) {
        break missingId;
      }

      id = R.id.tvProprietary;
      TextView tvProprietary = ViewBindings.findChildViewById(rootView, id);
      if (tvProprietary == null) {
        break missingId;
      }

      id = R.id.tvPsInfoSubscriptionName;
      TextView tvPsInfoSubscriptionName = ViewBindings.findChildViewById(rootView, id);
      if (tvPsInfoSubscriptionName == null) {
        break missingId;
      }

      id = R.id.tvPsInfoSubscriptionNonProPrice;
      TextView tvPsInfoSubscriptionNonProPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPsInfoSubscriptionNonProPrice == null) {
        break missingId;
      }

      id = R.id.tvPsInfoSubscriptionProPrice;
      TextView tvPsInfoSubscriptionProPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPsInfoSubscriptionProPrice == null) {
        break missingId;
      }

      // Runs only when all eleven lookups found a view; the cast requires the layout root to be a
      // LinearLayout.
      return new FragmentPersonalInformationMarketDataBinding((LinearLayout) rootView, btnContinuesNonProfessionalSub, ivBackNonProSub, layoutPriceGroup, rvPersonalInform, tvPersonalBottomNote, tvPersonalFillNote, tvPersonalInformationMarketDataTitle, tvProprietary, tvPsInfoSubscriptionName, tvPsInfoSubscriptionNonProPrice, tvPsInfoSubscriptionProPrice);
    }
    // getResourceName resolves the failing id to a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
