/*
 * Binds R.layout.layout_header_rsp_search, a LinearLayout root holding an ImageView and a
 * TextView. Both inflate overloads inflate the layout and pass the root to bind. bind finds the
 * two children by id and builds the binding, or throws naming the first one not found.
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

import com.fenlaza.pmobile3.R;

public final class LayoutHeaderRspSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final TextView tvBackSbpInvestment;

  private LayoutHeaderRspSearchBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgBack, @NonNull TextView tvBackSbpInvestment) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.tvBackSbpInvestment = tvBackSbpInvestment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHeaderRspSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHeaderRspSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false gives the root the parent's layout params without
    // attaching it. addView does that only on request.
    View root = inflater.inflate(R.layout.layout_header_rsp_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHeaderRspSearchBinding bind(@NonNull View rootView) {
    int id;
    // imgBack is searched first, so when both views are absent the error names imgBack and
    // tvBackSbpInvestment is never searched.
    missingId: {
      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.tvBackSbpInvestment;
      TextView tvBackSbpInvestment = ViewBindings.findChildViewById(rootView, id);
      if (tvBackSbpInvestment == null) {
        break missingId;
      }

      return new LayoutHeaderRspSearchBinding((LinearLayout) rootView, imgBack, tvBackSbpInvestment);
    }
    // id still holds the value set just before the failed lookup. getResourceName expands it to
    // the full resource name used in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
