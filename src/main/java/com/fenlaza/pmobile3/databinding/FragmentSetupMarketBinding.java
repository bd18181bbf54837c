/*
 * Binds the market setup layout with two text buttons, a back image and a RecyclerView to typed
 * references. inflate builds the tree without attaching it during inflation, then passes the root
 * to bind. bind resolves the four children in order and throws, naming the first missing id, if
 * any of them is absent.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class FragmentSetupMarketBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final TextView btnSkip;

  @NonNull
  public final ImageView ivSetupMarketBack;

  @NonNull
  public final RecyclerView rcvMarket;

  private FragmentSetupMarketBinding(@NonNull LinearLayout rootView, @NonNull TextView btnNext, @NonNull TextView btnSkip, @NonNull ImageView ivSetupMarketBack, @NonNull RecyclerView rcvMarket) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnSkip = btnSkip;
    this.ivSetupMarketBack = ivSetupMarketBack;
    this.rcvMarket = rcvMarket;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSetupMarketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSetupMarketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching lets it build the root's layout params, while inflate
    // still returns the root that bind needs.
    View root = inflater.inflate(R.layout.fragment_setup_market, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires a LinearLayout root; each child is found by id at any depth below it, not only among
   * direct children.
   */
  @NonNull
  public static FragmentSetupMarketBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnNext;
      TextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnSkip;
      TextView btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.ivSetupMarketBack;
      ImageView ivSetupMarketBack = ViewBindings.findChildViewById(rootView, id);
      if (ivSetupMarketBack == null) {
        break missingId;
      }

      id = R.id.rcvMarket;
      RecyclerView rcvMarket = ViewBindings.findChildViewById(rootView, id);
      if (rcvMarket == null) {
        break missingId;
      }

      // Reached only after all four lookups return non-null, so every field of the result is set.
      return new FragmentSetupMarketBinding((LinearLayout) rootView, btnNext, btnSkip, ivSetupMarketBack, rcvMarket);
    }
    // Example: if rcvMarket is absent, the first three lookups succeed, id ends as R.id.rcvMarket,
    // and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
