/*
 * Gives typed access to the views of the coin history screen, so callers reach them without
 * repeated findViewById calls. The inflate overloads build R.layout.fragment_coin_history_screen
 * and pass its root to bind. bind looks up eleven child views by id and hands them, with the root
 * cast to LinearLayoutCompat, to the private constructor. A binding therefore exists only when
 * every required view was found; otherwise bind throws, naming the first id it could not find.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

/**
 * One final reference is kept per required view, assigned once in the constructor, so a binding
 * stays tied to the single view tree it was built from.
 */
public final class FragmentCoinHistoryScreenBinding implements ViewBinding {
  /**
   * The root is private and reached through getRoot, which returns it with its concrete
   * LinearLayoutCompat type.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ivBackgroundCoinHistory;

  @NonNull
  public final AppCompatImageView ivIconCoin;

  @NonNull
  public final AppCompatImageView ivInfoCoin;

  @NonNull
  public final View layerMarkGroupMore;

  @NonNull
  public final RelativeLayout layoutHeader;

  @NonNull
  public final LinearLayout layoutTotalCoin;

  @NonNull
  public final RecyclerView rvCoinHistory;

  @NonNull
  public final AppCompatTextView tvBackCoinHistory;

  @NonNull
  public final AppCompatTextView tvDateCoinExpire;

  @NonNull
  public final AppCompatTextView tvValueCoin;

  @NonNull
  public final AppCompatTextView tvViewRewards;

  /**
   * Private, so the only way to get an instance is through bind, after each argument has been
   * checked against null.
   */
  private FragmentCoinHistoryScreenBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView ivBackgroundCoinHistory, @NonNull AppCompatImageView ivIconCoin,
      @NonNull AppCompatImageView ivInfoCoin, @NonNull View layerMarkGroupMore,
      @NonNull RelativeLayout layoutHeader, @NonNull LinearLayout layoutTotalCoin,
      @NonNull RecyclerView rvCoinHistory, @NonNull AppCompatTextView tvBackCoinHistory,
      @NonNull AppCompatTextView tvDateCoinExpire, @NonNull AppCompatTextView tvValueCoin,
      @NonNull AppCompatTextView tvViewRewards) {
    this.rootView = rootView;
    this.ivBackgroundCoinHistory = ivBackgroundCoinHistory;
    this.ivIconCoin = ivIconCoin;
    this.ivInfoCoin = ivInfoCoin;
    this.layerMarkGroupMore = layerMarkGroupMore;
    this.layoutHeader = layoutHeader;
    this.layoutTotalCoin = layoutTotalCoin;
    this.rvCoinHistory = rvCoinHistory;
    this.tvBackCoinHistory = tvBackCoinHistory;
    this.tvDateCoinExpire = tvDateCoinExpire;
    this.tvValueCoin = tvValueCoin;
    this.tvViewRewards = tvViewRewards;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attaching, so the root's layout_ attributes have no parent to turn
   * them into LayoutParams.
   */
  @NonNull
  public static FragmentCoinHistoryScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCoinHistoryScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root and not the
    // parent, which is what bind must receive; a real parent still lets the root get matching
    // LayoutParams.
    View root = inflater.inflate(R.layout.fragment_coin_history_screen, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated copy of this layout; rootView must be a LinearLayoutCompat or
   * the cast in the return throws ClassCastException.
   */
  @NonNull
  public static FragmentCoinHistoryScreenBinding bind(@NonNull View rootView) {
    // id is set before each lookup so that, once the block is left, it still holds the id that
    // failed.
    int id;
    // A break skips the constructor call and falls through to the throw, so the first missing view
    // ends the search and later ids are not checked. Example: if ivIconCoin is absent, id equals
    // R.id.ivIconCoin at the break and the message ends with com.fenlaza.pmobile3:id/ivIconCoin.
    missingId: {
      id = R.id.ivBackgroundCoinHistory;
      // Returns null when no view under rootView carries the id, which is the only signal checked.
      AppCompatImageView ivBackgroundCoinHistory = ViewBindings.findChildViewById(rootView, id);
      if (ivBackgroundCoinHistory == null) {
        break missingId;
      }

      id = R.id.ivIconCoin;
      AppCompatImageView ivIconCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivIconCoin == null) {
        break missingId;
      }

      id = R.id.ivInfoCoin;
      AppCompatImageView ivInfoCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoCoin == null) {
        break missingId;
      }

      id = R.id.layerMarkGroupMore;
      View layerMarkGroupMore = ViewBindings.findChildViewById(rootView, id);
      if (layerMarkGroupMore == null) {
        break missingId;
      }

      id = R.id.layoutHeader;
      RelativeLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.layoutTotalCoin;
      LinearLayout layoutTotalCoin = ViewBindings.findChildViewById(rootView, id);
      if (layoutTotalCoin == null) {
        break missingId;
      }

      id = R.id.rvCoinHistory;
      RecyclerView rvCoinHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvCoinHistory == null) {
        break missingId;
      }

      id = R.id.tvBackCoinHistory;
      AppCompatTextView tvBackCoinHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvBackCoinHistory == null) {
        break missingId;
      }

      id = R.id.tvDateCoinExpire;
      AppCompatTextView tvDateCoinExpire = ViewBindings.findChildViewById(rootView, id);
      if (tvDateCoinExpire == null) {
        break missingId;
      }

      id = R.id.tvValueCoin;
      AppCompatTextView tvValueCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvValueCoin == null) {
        break missingId;
      }

      id = R.id.tvViewRewards;
      AppCompatTextView tvViewRewards = ViewBindings.findChildViewById(rootView, id);
      if (tvViewRewards == null) {
        break missingId;
      }

      return new FragmentCoinHistoryScreenBinding((LinearLayoutCompat) rootView,
          ivBackgroundCoinHistory, ivIconCoin, ivInfoCoin, layerMarkGroupMore, layoutHeader,
          layoutTotalCoin, rvCoinHistory, tvBackCoinHistory, tvDateCoinExpire, tvValueCoin,
          tvViewRewards);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here, at bind time, keeps callers from meeting a null in a field marked @NonNull
    // later on.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
