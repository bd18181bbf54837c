/*
 * Binds the feature-list item. Under a LinearLayoutCompat root it holds a profile card, a card for
 * switching account number, a RecyclerView for profile entries, and texts for the account number,
 * opening an account, switching account and a title. inflate reads R.layout.item_list_feature and
 * passes the root to bind. bind checks the seven children in a fixed order and fails on the first
 * absent one. The binding only locates views; it sets no text, listeners or adapters on them.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class ItemListFeatureBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final CardView cvProfile;

  @NonNull
  public final CardView cvSwitchAccountNo;

  @NonNull
  public final RecyclerView rvContainerProfile;

  @NonNull
  public final TextView tvAccountNo;

  @NonNull
  public final TextView tvOpenAccount;

  @NonNull
  public final TextView tvSwitchAccount;

  @NonNull
  public final TextView tvTitle;

  private ItemListFeatureBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CardView cvProfile, @NonNull CardView cvSwitchAccountNo,
      @NonNull RecyclerView rvContainerProfile, @NonNull TextView tvAccountNo,
      @NonNull TextView tvOpenAccount, @NonNull TextView tvSwitchAccount,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cvProfile = cvProfile;
    this.cvSwitchAccountNo = cvSwitchAccountNo;
    this.rvContainerProfile = rvContainerProfile;
    this.tvAccountNo = tvAccountNo;
    this.tvOpenAccount = tvOpenAccount;
    this.tvSwitchAccount = tvSwitchAccount;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListFeatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListFeatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params but is not attached to by the inflater, so the returned
    // root is the item itself. A true attachToParent requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_list_feature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListFeatureBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its search, so a break leaves id pointing at the first view not
    // found.
    missingId: {
      id = R.id.cvProfile;
      CardView cvProfile = ViewBindings.findChildViewById(rootView, id);
      if (cvProfile == null) {
        break missingId;
      }

      id = R.id.cvSwitchAccountNo;
      CardView cvSwitchAccountNo = ViewBindings.findChildViewById(rootView, id);
      if (cvSwitchAccountNo == null) {
        break missingId;
      }

      id = R.id.rvContainerProfile;
      // The RecyclerView is only located here; this binding sets no adapter or layout manager on
      // it, so callers must attach them before it shows items.
      RecyclerView rvContainerProfile = ViewBindings.findChildViewById(rootView, id);
      if (rvContainerProfile == null) {
        break missingId;
      }

      id = R.id.tvAccountNo;
      TextView tvAccountNo = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountNo == null) {
        break missingId;
      }

      id = R.id.tvOpenAccount;
      TextView tvOpenAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenAccount == null) {
        break missingId;
      }

      id = R.id.tvSwitchAccount;
      TextView tvSwitchAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchAccount == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. The cast requires the root passed to bind to
      // be a LinearLayoutCompat, or it throws ClassCastException.
      return new ItemListFeatureBinding((LinearLayoutCompat) rootView, cvProfile, cvSwitchAccountNo,
          rvContainerProfile, tvAccountNo, tvOpenAccount, tvSwitchAccount, tvTitle);
    }
    // getResourceName gives "package:type/entry". For example, "Missing required view with ID:
    // com.fenlaza.pmobile3:id/tvTitle".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
