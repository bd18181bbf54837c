/*
 * Binds item_watch_list_menu_drawleft, a LinearLayout with a CardView, two image views and a name
 * text view, to typed fields. inflate creates the tree and calls bind. bind looks up the four
 * children in declaration order and passes them to the private constructor only when all are
 * found, so no field is ever null.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class ItemWatchListMenuDrawleftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView imgEditMenu;

  @NonNull
  public final ImageView imgEyeMenu;

  @NonNull
  public final TextView tvNameWatchListMenu;

  private ItemWatchListMenuDrawleftBinding(@NonNull LinearLayout rootView, @NonNull CardView cardView, @NonNull ImageView imgEditMenu, @NonNull ImageView imgEyeMenu, @NonNull TextView tvNameWatchListMenu) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.imgEditMenu = imgEditMenu;
    this.imgEyeMenu = imgEyeMenu;
    this.tvNameWatchListMenu = tvNameWatchListMenu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWatchListMenuDrawleftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWatchListMenuDrawleftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params, but attaching waits for addView, so bind receives the
    // inflated view and not parent. With attachToParent true, a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_watch_list_menu_drawleft, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWatchListMenuDrawleftBinding bind(@NonNull View rootView) {
    int id;
    // The order is cardView, imgEditMenu, imgEyeMenu, tvNameWatchListMenu. A missing imgEyeMenu
    // stops the search there, so tvNameWatchListMenu is not checked and the message names
    // imgEyeMenu.
    missingId: {
      id = R.id.cardView;
      // Assigning the generic result to CardView casts it, so a view with this id of another type
      // throws ClassCastException.
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.imgEditMenu;
      ImageView imgEditMenu = ViewBindings.findChildViewById(rootView, id);
      if (imgEditMenu == null) {
        break missingId;
      }

      id = R.id.imgEyeMenu;
      ImageView imgEyeMenu = ViewBindings.findChildViewById(rootView, id);
      if (imgEyeMenu == null) {
        break missingId;
      }

      id = R.id.tvNameWatchListMenu;
      TextView tvNameWatchListMenu = ViewBindings.findChildViewById(rootView, id);
      if (tvNameWatchListMenu == null) {
        break missingId;
      }

      return new ItemWatchListMenuDrawleftBinding((LinearLayout) rootView, cardView, imgEditMenu, imgEyeMenu, tvNameWatchListMenu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
