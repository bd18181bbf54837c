/*
 * Gives typed, non-null access to nine views of the fragment_my_subscriptions_market layout, whose
 * root is a SwipeRefreshLayout. inflate builds the view tree without attaching it, optionally adds
 * it to the given parent, and hands it to bind. bind looks up each id in declaration order and
 * calls the private constructor once all nine are found. If a lookup returns null, bind stops at
 * once and throws an exception carrying that view's resource name, so no binding is ever made with
 * a view missing. getRoot gives back the SwipeRefreshLayout for the caller to attach or return as
 * the fragment view.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class FragmentMySubscriptionsMarketBinding implements ViewBinding {
  /**
   * Holds the inflated root. Its class comes from the cast in bind, so the layout's root element
   * must be a SwipeRefreshLayout or bind throws ClassCastException.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  /**
   * These fields are final and set once by the constructor. Because the constructor runs only
   * after all nine lookups succeed, code using the binding need not null-check them.
   */
  @NonNull
  public final FrameLayout btnCancelWrapper;

  @NonNull
  public final TextView btnMySubscriptionsMarketDataCancelSubscribe;

  @NonNull
  public final ConstraintLayout clMySubscriptionsMarketDataPoint;

  @NonNull
  public final Group grMySubscriptionsMarketDataNonData;

  @NonNull
  public final AppCompatImageView ivMySubscriptionNonData;

  @NonNull
  public final RecyclerView rvMySubscriptionsMarketData;

  @NonNull
  public final TextView tvListMySubscriptionMarketExpiringDate;

  @NonNull
  public final AppCompatTextView tvMySubscriptionNonData;

  @NonNull
  public final TextView tvMySubscriptionTotalPoint;

  /**
   * Private, so the only way to obtain an instance is through bind or the inflate overloads that
   * call it.
   */
  private FragmentMySubscriptionsMarketBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull FrameLayout btnCancelWrapper,
      @NonNull TextView btnMySubscriptionsMarketDataCancelSubscribe,
      @NonNull ConstraintLayout clMySubscriptionsMarketDataPoint,
      @NonNull Group grMySubscriptionsMarketDataNonData,
      @NonNull AppCompatImageView ivMySubscriptionNonData,
      @NonNull RecyclerView rvMySubscriptionsMarketData,
      @NonNull TextView tvListMySubscriptionMarketExpiringDate,
      @NonNull AppCompatTextView tvMySubscriptionNonData,
      @NonNull TextView tvMySubscriptionTotalPoint) {
    this.rootView = rootView;
    this.btnCancelWrapper = btnCancelWrapper;
    this.btnMySubscriptionsMarketDataCancelSubscribe = btnMySubscriptionsMarketDataCancelSubscribe;
    this.clMySubscriptionsMarketDataPoint = clMySubscriptionsMarketDataPoint;
    this.grMySubscriptionsMarketDataNonData = grMySubscriptionsMarketDataNonData;
    this.ivMySubscriptionNonData = ivMySubscriptionNonData;
    this.rvMySubscriptionsMarketData = rvMySubscriptionsMarketData;
    this.tvListMySubscriptionMarketExpiringDate = tvListMySubscriptionMarketExpiringDate;
    this.tvMySubscriptionNonData = tvMySubscriptionNonData;
    this.tvMySubscriptionTotalPoint = tvMySubscriptionTotalPoint;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMySubscriptionsMarketBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, leaving the root detached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMySubscriptionsMarketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here regardless of the flag. That way inflate returns the
    // SwipeRefreshLayout rather than the parent, and the flag is honoured by the explicit addView
    // below.
    View root = inflater.inflate(R.layout.fragment_my_subscriptions_market, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMySubscriptionsMarketBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which names it in the error below.
    int id;
    missingId: {
      // The lookup sequence runs from btnCancelWrapper to tvMySubscriptionTotalPoint. With both
      // btnCancelWrapper and rvMySubscriptionsMarketData absent, the first check breaks out,
      // btnCancelWrapper is reported, and the remaining eight ids are never searched.
      id = R.id.btnCancelWrapper;
      FrameLayout btnCancelWrapper = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelWrapper == null) {
        break missingId;
      }

      id = R.id.btnMySubscriptionsMarketDataCancelSubscribe;
      TextView btnMySubscriptionsMarketDataCancelSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (btnMySubscriptionsMarketDataCancelSubscribe == null) {
        break missingId;
      }

      id = R.id.clMySubscriptionsMarketDataPoint;
      ConstraintLayout clMySubscriptionsMarketDataPoint = ViewBindings.findChildViewById(rootView, id);
      if (clMySubscriptionsMarketDataPoint == null) {
        break missingId;
      }

      id = R.id.grMySubscriptionsMarketDataNonData;
      // Group is itself a View in the ConstraintLayout library, so it is found by id like the
      // other entries and has to be present too.
      Group grMySubscriptionsMarketDataNonData = ViewBindings.findChildViewById(rootView, id);
      if (grMySubscriptionsMarketDataNonData == null) {
        break missingId;
      }

      id = R.id.ivMySubscriptionNonData;
      AppCompatImageView ivMySubscriptionNonData = ViewBindings.findChildViewById(rootView, id);
      if (ivMySubscriptionNonData == null) {
        break missingId;
      }

      id = R.id.rvMySubscriptionsMarketData;
      // The found view is cast to RecyclerView through the variable's type. A view with this id
      // but another class throws ClassCastException rather than the missing-view error.
      RecyclerView rvMySubscriptionsMarketData = ViewBindings.findChildViewById(rootView, id);
      if (rvMySubscriptionsMarketData == null) {
        break missingId;
      }

      id = R.id.tvListMySubscriptionMarketExpiringDate;
      TextView tvListMySubscriptionMarketExpiringDate = ViewBindings.findChildViewById(rootView, id);
      if (tvListMySubscriptionMarketExpiringDate == null) {
        break missingId;
      }

      id = R.id.tvMySubscriptionNonData;
      AppCompatTextView tvMySubscriptionNonData = ViewBindings.findChildViewById(rootView, id);
      if (tvMySubscriptionNonData == null) {
        break missingId;
      }

      id = R.id.tvMySubscriptionTotalPoint;
      TextView tvMySubscriptionTotalPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvMySubscriptionTotalPoint == null) {
        break missingId;
      }

      // Reached only after every lookup returned a view. The root is cast here without a prior
      // type check.
      return new FragmentMySubscriptionsMarketBinding((SwipeRefreshLayout) rootView, btnCancelWrapper,
          btnMySubscriptionsMarketDataCancelSubscribe, clMySubscriptionsMarketDataPoint,
          grMySubscriptionsMarketDataNonData, ivMySubscriptionNonData, rvMySubscriptionsMarketData,
          tvListMySubscriptionMarketExpiringDate, tvMySubscriptionNonData,
          tvMySubscriptionTotalPoint);
    }
    // id keeps the value assigned just before the failed lookup. getResourceName expands it to the
    // full package-qualified name, for instance one ending in id/tvMySubscriptionNonData.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws unchecked, so a mismatched layout surfaces immediately at bind time rather than as a
    // later null dereference.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
