/*
 * Binds the views of fragment_add_alert_screen, whose root is a ConstraintLayout, to typed fields.
 * This includes a nested LayoutShimmerNotificationAlertOrderBinding for the included layoutShimmer
 * view. inflate inflates the layout and passes its root to bind, which looks up eleven ids in
 * order and hands the shimmer view to that nested binding's own bind. The private constructor runs
 * only after every lookup has succeeded; the first lookup that returns null instead ends bind with
 * a NullPointerException naming that id.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class FragmentAddAlertScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat containerHistory;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final AppCompatImageView imageBack;

  @NonNull
  public final AppCompatImageView ivDeleteAllHistoryAlert;

  @NonNull
  public final ConstraintLayout layoutHeaderControlBar;

  /**
   * Unlike the other fields, this holds a binding object, not a view. bind builds it from the view
   * found under the id layoutShimmer.
   */
  @NonNull
  public final LayoutShimmerNotificationAlertOrderBinding layoutShimmer;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RecyclerView rvAddAlert;

  @NonNull
  public final TextView tvBackAddAlert;

  @NonNull
  public final TextView tvHistory;

  @NonNull
  public final AppCompatTextView tvPageNotData;

  /**
   * Private so only bind can create instances, and bind passes only views it has checked for null.
   */
  private FragmentAddAlertScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat containerHistory, @NonNull EditText edtSearch,
      @NonNull AppCompatImageView imageBack, @NonNull AppCompatImageView ivDeleteAllHistoryAlert,
      @NonNull ConstraintLayout layoutHeaderControlBar,
      @NonNull LayoutShimmerNotificationAlertOrderBinding layoutShimmer,
      @NonNull RelativeLayout rlTitle, @NonNull RecyclerView rvAddAlert,
      @NonNull TextView tvBackAddAlert, @NonNull TextView tvHistory,
      @NonNull AppCompatTextView tvPageNotData) {
    this.rootView = rootView;
    this.containerHistory = containerHistory;
    this.edtSearch = edtSearch;
    this.imageBack = imageBack;
    this.ivDeleteAllHistoryAlert = ivDeleteAllHistoryAlert;
    this.layoutHeaderControlBar = layoutHeaderControlBar;
    this.layoutShimmer = layoutShimmer;
    this.rlTitle = rlTitle;
    this.rvAddAlert = rvAddAlert;
    this.tvBackAddAlert = tvBackAddAlert;
    this.tvHistory = tvHistory;
    this.tvPageNotData = tvPageNotData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching, so the caller must add getRoot() to the view
   * hierarchy itself.
   */
  @NonNull
  public static FragmentAddAlertScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, since addView is called on it directly.
   */
  @NonNull
  public static FragmentAddAlertScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the inflater returns the layout's own root rather than
    // parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.fragment_add_alert_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddAlertScreenBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.containerHistory;
      LinearLayoutCompat containerHistory = ViewBindings.findChildViewById(rootView, id);
      if (containerHistory == null) {
        break missingId;
      }

      id = R.id.edtSearch;
      EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.imageBack;
      AppCompatImageView imageBack = ViewBindings.findChildViewById(rootView, id);
      if (imageBack == null) {
        break missingId;
      }

      id = R.id.ivDeleteAllHistoryAlert;
      AppCompatImageView ivDeleteAllHistoryAlert = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteAllHistoryAlert == null) {
        break missingId;
      }

      id = R.id.layoutHeaderControlBar;
      ConstraintLayout layoutHeaderControlBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeaderControlBar == null) {
        break missingId;
      }

      // The included layout is first located as a plain View by its id. Only after the null check
      // is it handed to the nested binding's bind.
      id = R.id.layoutShimmer;
      View layoutShimmer = ViewBindings.findChildViewById(rootView, id);
      if (layoutShimmer == null) {
        break missingId;
      }
      // This nested bind runs before rlTitle and the later ids are looked up, so any failure it
      // raises comes ahead of the checks on those views.
      LayoutShimmerNotificationAlertOrderBinding binding_layoutShimmer = LayoutShimmerNotificationAlertOrderBinding.bind(layoutShimmer);

      id = R.id.rlTitle;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rvAddAlert;
      RecyclerView rvAddAlert = ViewBindings.findChildViewById(rootView, id);
      if (rvAddAlert == null) {
        break missingId;
      }

      id = R.id.tvBackAddAlert;
      TextView tvBackAddAlert = ViewBindings.findChildViewById(rootView, id);
      if (tvBackAddAlert == null) {
        break missingId;
      }

      id = R.id.tvHistory;
      TextView tvHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvHistory == null) {
        break missingId;
      }

      id = R.id.tvPageNotData;
      AppCompatTextView tvPageNotData = ViewBindings.findChildViewById(rootView, id);
      if (tvPageNotData == null) {
        break missingId;
      }

      // Passes the nested binding object, not the raw layoutShimmer view, into the constructor.
      return new FragmentAddAlertScreenBinding((ConstraintLayout) rootView, containerHistory,
          edtSearch, imageBack, ivDeleteAllHistoryAlert, layoutHeaderControlBar,
          binding_layoutShimmer, rlTitle, rvAddAlert, tvBackAddAlert, tvHistory, tvPageNotData);
    }
    // id holds whichever lookup broke out of the block. For example, it is tvHistory if every
    // earlier view was found but tvHistory was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
