/*
 * Binds a watchlist item whose layout root is a CustomMaterialToggleButton and which contains one
 * text view. Either inflate overload feeds bind, which finds tvFxInvestWatchList and casts the
 * root, so getRoot hands back the root as that button type without a cast by the caller.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;
import com.fenlaza.pmobile3.ui.customview.radiomaterial.CustomMaterialToggleButton;

public final class ItemFxinvestWatchlistBinding implements ViewBinding {
  /**
   * Stored with its concrete type, unlike a plain View, so getRoot can return it as
   * CustomMaterialToggleButton.
   */
  @NonNull
  private final CustomMaterialToggleButton rootView;

  @NonNull
  public final TextView tvFxInvestWatchList;

  private ItemFxinvestWatchlistBinding(@NonNull CustomMaterialToggleButton rootView, @NonNull TextView tvFxInvestWatchList) {
    this.rootView = rootView;
    this.tvFxInvestWatchList = tvFxInvestWatchList;
  }

  @Override
  @NonNull
  public CustomMaterialToggleButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFxinvestWatchlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFxinvestWatchlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind can run first. addView then attaches it only on request, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_fxinvest_watchlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFxinvestWatchlistBinding bind(@NonNull View rootView) {
    int id;
    // The only lookup, so a break here always means tvFxInvestWatchList is absent.
    missingId: {
      id = R.id.tvFxInvestWatchList;
      TextView tvFxInvestWatchList = ViewBindings.findChildViewById(rootView, id);
      if (tvFxInvestWatchList == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout root is a CustomMaterialToggleButton.
      return new ItemFxinvestWatchlistBinding((CustomMaterialToggleButton) rootView, tvFxInvestWatchList);
    }
    // Resolves the missing ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
