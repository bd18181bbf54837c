/*
 * Binds the item_search_cfd layout to a favourite ImageView and three TextViews under a
 * LinearLayout root. Both inflate overloads create the tree and call bind. bind looks the four
 * views up in declaration order and returns a filled instance. The first view not found triggers a
 * NullPointerException carrying its resource name, so later lookups are not attempted.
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

public final class ItemSearchCfdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * ImageView for the favourite marker. bind looks it up first, so a layout missing it fails
   * before any text view is checked.
   */
  @NonNull
  public final ImageView ivFavoriteCompany;

  @NonNull
  public final TextView tvNameCompany;

  /**
   * A TextView despite the name, so it is filled with text rather than an image.
   */
  @NonNull
  public final TextView tvProductIcon;

  @NonNull
  public final TextView tvSymbolDisplay;

  private ItemSearchCfdBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivFavoriteCompany, @NonNull TextView tvNameCompany, @NonNull TextView tvProductIcon, @NonNull TextView tvSymbolDisplay) {
    this.rootView = rootView;
    this.ivFavoriteCompany = ivFavoriteCompany;
    this.tvNameCompany = tvNameCompany;
    this.tvProductIcon = tvProductIcon;
    this.tvSymbolDisplay = tvSymbolDisplay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchCfdBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached root with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchCfdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params only. addView below performs the attachment when requested.
    View root = inflater.inflate(R.layout.item_search_cfd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchCfdBinding bind(@NonNull View rootView) {
    // After a failed lookup, id names that view. For example, a missing tvProductIcon leaves id as
    // R.id.tvProductIcon, and tvSymbolDisplay is never searched.
    int id;
    missingId: {
      id = R.id.ivFavoriteCompany;
      ImageView ivFavoriteCompany = ViewBindings.findChildViewById(rootView, id);
      if (ivFavoriteCompany == null) {
        break missingId;
      }

      id = R.id.tvNameCompany;
      TextView tvNameCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvNameCompany == null) {
        break missingId;
      }

      id = R.id.tvProductIcon;
      TextView tvProductIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvProductIcon == null) {
        break missingId;
      }

      id = R.id.tvSymbolDisplay;
      TextView tvSymbolDisplay = ViewBindings.findChildViewById(rootView, id);
      if (tvSymbolDisplay == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here. Any other root type throws ClassCastException.
      return new ItemSearchCfdBinding((LinearLayout) rootView, ivFavoriteCompany, tvNameCompany, tvProductIcon, tvSymbolDisplay);
    }
    // The readable resource name of the missing id goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
