/*
 * Binds the layout holding two RecyclerViews, rcvCurrency and rcvTopBoard, under a LinearLayout
 * root. inflate creates the view tree and passes it to bind. bind looks up both lists by id, in
 * that order, and throws naming the first one it cannot find.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class LayoutCfdMoreAccountDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rcvCurrency;

  @NonNull
  public final RecyclerView rcvTopBoard;

  private LayoutCfdMoreAccountDetailBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rcvCurrency, @NonNull RecyclerView rcvTopBoard) {
    this.rootView = rootView;
    this.rcvCurrency = rcvCurrency;
    this.rcvTopBoard = rcvTopBoard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCfdMoreAccountDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCfdMoreAccountDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never lets the inflater attach, so the result is always this layout's root. Attaching, when
    // asked for, is the addView call below and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_cfd_more_account_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCfdMoreAccountDetailBinding bind(@NonNull View rootView) {
    int id;
    // If rcvCurrency is missing, id still equals R.id.rcvCurrency at the throw and rcvTopBoard is
    // never looked up.
    missingId: {
      id = R.id.rcvCurrency;
      RecyclerView rcvCurrency = ViewBindings.findChildViewById(rootView, id);
      if (rcvCurrency == null) {
        break missingId;
      }

      id = R.id.rcvTopBoard;
      RecyclerView rcvTopBoard = ViewBindings.findChildViewById(rootView, id);
      if (rcvTopBoard == null) {
        break missingId;
      }

      return new LayoutCfdMoreAccountDetailBinding((LinearLayout) rootView, rcvCurrency, rcvTopBoard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
