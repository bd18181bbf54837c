/*
 * Bundles the back button, a toggle image and two text views of the trade header into one holder
 * with typed fields. Inflation through either overload always ends in bind. bind resolves the four
 * children by ID in a fixed order and returns the holder only if all are present. If any is
 * absent, it throws and reports the first missing ID by its resource name.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class LayoutHeaderTradeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final AppCompatImageView ivTradeToggle;

  @NonNull
  public final TextView tvTradeAccountNo;

  @NonNull
  public final TextView tvTradeLiveAccount;

  private LayoutHeaderTradeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnBack, @NonNull AppCompatImageView ivTradeToggle,
      @NonNull TextView tvTradeAccountNo, @NonNull TextView tvTradeLiveAccount) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.ivTradeToggle = ivTradeToggle;
    this.tvTradeAccountNo = tvTradeAccountNo;
    this.tvTradeLiveAccount = tvTradeLiveAccount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHeaderTradeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root's layout_* attributes go unused until
    // the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHeaderTradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes layout params. Attach stays false so inflate returns
    // this layout's root instead of the parent.
    View root = inflater.inflate(R.layout.layout_header_trade, parent, false);
    if (attachToParent) {
      // Attaching is done after inflation. A null parent here throws when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHeaderTradeBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // id is set before each lookup so that a null result leaves it holding that view's ID. If
      // btnBack is absent, no later lookup runs and the error names btnBack.
      id = R.id.btnBack;
      AppCompatImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.ivTradeToggle;
      AppCompatImageView ivTradeToggle = ViewBindings.findChildViewById(rootView, id);
      if (ivTradeToggle == null) {
        break missingId;
      }

      id = R.id.tvTradeAccountNo;
      TextView tvTradeAccountNo = ViewBindings.findChildViewById(rootView, id);
      if (tvTradeAccountNo == null) {
        break missingId;
      }

      id = R.id.tvTradeLiveAccount;
      TextView tvTradeLiveAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvTradeLiveAccount == null) {
        break missingId;
      }

      // All four children were found. The cast demands a ConstraintLayout root, and any other type
      // ends in ClassCastException.
      return new LayoutHeaderTradeBinding((ConstraintLayout) rootView, btnBack, ivTradeToggle,
          tvTradeAccountNo, tvTradeLiveAccount);
    }
    // Only reached through a break, so id is the first ID whose view was not found under the root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
