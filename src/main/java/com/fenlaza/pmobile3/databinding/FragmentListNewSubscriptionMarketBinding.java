/*
 * Holds typed references to the views of the fragment_list_new_subscription_market layout, so
 * callers can reach them without their own view lookups. Both inflate overloads create the view
 * tree and pass its root to bind, and bind can also be called directly on a root inflated
 * elsewhere. bind resolves nine required children by id, stops at the first one it cannot find,
 * and otherwise builds an immutable holder. After construction the object only returns the
 * references it captured and never searches the tree again, so views swapped into the hierarchy
 * later are not seen through these fields.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class FragmentListNewSubscriptionMarketBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind casts its argument to FrameLayout, so a layout
   * whose root has another type fails with a ClassCastException, and only after every lookup has
   * passed.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * A ConstraintLayout Group: changing its visibility changes the visibility of every view it
   * references, so one call shows or hides that whole set.
   */
  @NonNull
  public final Group grListNewSubscriptionsMarketDataNonData;

  @NonNull
  public final ImageView ivEndIcon;

  @NonNull
  public final AppCompatImageView ivListNewSubscriptionNonData;

  @NonNull
  public final ConstraintLayout layoutBottom;

  @NonNull
  public final RecyclerView rvListMarket;

  @NonNull
  public final TextView tvListNewSubscriptionMarketExpiringDate;

  @NonNull
  public final TextView tvListNewSubscriptionMarketExpiringPoint;

  @NonNull
  public final TextView tvListNewSubscriptionMarketTotalPoint;

  @NonNull
  public final AppCompatTextView tvListNewSubscriptionNonData;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null; the constructor itself only stores the references.
   */
  private FragmentListNewSubscriptionMarketBinding(@NonNull FrameLayout rootView,
      @NonNull Group grListNewSubscriptionsMarketDataNonData, @NonNull ImageView ivEndIcon,
      @NonNull AppCompatImageView ivListNewSubscriptionNonData,
      @NonNull ConstraintLayout layoutBottom, @NonNull RecyclerView rvListMarket,
      @NonNull TextView tvListNewSubscriptionMarketExpiringDate,
      @NonNull TextView tvListNewSubscriptionMarketExpiringPoint,
      @NonNull TextView tvListNewSubscriptionMarketTotalPoint,
      @NonNull AppCompatTextView tvListNewSubscriptionNonData) {
    this.rootView = rootView;
    this.grListNewSubscriptionsMarketDataNonData = grListNewSubscriptionsMarketDataNonData;
    this.ivEndIcon = ivEndIcon;
    this.ivListNewSubscriptionNonData = ivListNewSubscriptionNonData;
    this.layoutBottom = layoutBottom;
    this.rvListMarket = rvListMarket;
    this.tvListNewSubscriptionMarketExpiringDate = tvListNewSubscriptionMarketExpiringDate;
    this.tvListNewSubscriptionMarketExpiringPoint = tvListNewSubscriptionMarketExpiringPoint;
    this.tvListNewSubscriptionMarketTotalPoint = tvListNewSubscriptionMarketTotalPoint;
    this.tvListNewSubscriptionNonData = tvListNewSubscriptionNonData;
  }

  /**
   * Returns the same instance on every call, typed as FrameLayout rather than the plain View that
   * the ViewBinding interface declares.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a container.
   */
  @NonNull
  public static FragmentListNewSubscriptionMarketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListNewSubscriptionMarketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given. The parent still supplies layout params,
    // and inflate then returns the layout's own root rather than the parent, which is the view
    // bind needs.
    View root = inflater.inflate(R.layout.fragment_list_new_subscription_market, parent, false);
    // When attachToParent is true the parent must not be null; otherwise addView is called on null
    // and a NullPointerException is thrown.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListNewSubscriptionMarketBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block and assigned before each lookup, so that after a break it
    // still holds the id of the view that was not found.
    int id;
    // The labeled block is the single failure exit: the first null lookup breaks past the return
    // and into the exception below. Checks run in the order written, so if ivEndIcon and
    // rvListMarket are both absent, the error names only ivEndIcon.
    missingId: {
      id = R.id.grListNewSubscriptionsMarketDataNonData;
      Group grListNewSubscriptionsMarketDataNonData = ViewBindings.findChildViewById(rootView, id);
      if (grListNewSubscriptionsMarketDataNonData == null) {
        break missingId;
      }

      id = R.id.ivEndIcon;
      ImageView ivEndIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivEndIcon == null) {
        break missingId;
      }

      id = R.id.ivListNewSubscriptionNonData;
      AppCompatImageView ivListNewSubscriptionNonData = ViewBindings.findChildViewById(rootView, id);
      if (ivListNewSubscriptionNonData == null) {
        break missingId;
      }

      id = R.id.layoutBottom;
      ConstraintLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.rvListMarket;
      RecyclerView rvListMarket = ViewBindings.findChildViewById(rootView, id);
      if (rvListMarket == null) {
        break missingId;
      }

      id = R.id.tvListNewSubscriptionMarketExpiringDate;
      TextView tvListNewSubscriptionMarketExpiringDate = ViewBindings.findChildViewById(rootView, id);
      if (tvListNewSubscriptionMarketExpiringDate == null) {
        break missingId;
      }

      id = R.id.tvListNewSubscriptionMarketExpiringPoint;
      TextView tvListNewSubscriptionMarketExpiringPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvListNewSubscriptionMarketExpiringPoint == null) {
        break missingId;
      }

      id = R.id.tvListNewSubscriptionMarketTotalPoint;
      TextView tvListNewSubscriptionMarketTotalPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvListNewSubscriptionMarketTotalPoint == null) {
        break missingId;
      }

      id = R.id.tvListNewSubscriptionNonData;
      AppCompatTextView tvListNewSubscriptionNonData = ViewBindings.findChildViewById(rootView, id);
      if (tvListNewSubscriptionNonData == null) {
        break missingId;
      }

      // Reached only after all nine lookups returned views, which is what makes the @NonNull
      // fields hold.
      return new FragmentListNewSubscriptionMarketBinding((FrameLayout) rootView,
          grListNewSubscriptionsMarketDataNonData, ivEndIcon, ivListNewSubscriptionNonData,
          layoutBottom, rvListMarket, tvListNewSubscriptionMarketExpiringDate,
          tvListNewSubscriptionMarketExpiringPoint, tvListNewSubscriptionMarketTotalPoint,
          tvListNewSubscriptionNonData);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so a missing
    // rvListMarket gives a message ending in id/rvListMarket.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
