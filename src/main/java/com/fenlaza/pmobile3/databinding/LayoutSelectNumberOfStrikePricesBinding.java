/*
 * Inflates or attaches to the layout_select_number_of_strike_prices layout and exposes five
 * TextViews and a ConstraintLayout Group as typed fields. Both inflate overloads end in bind. bind
 * resolves the six IDs in declaration order, stops at the first absent one and reports it by
 * resource name. A binding is returned only once all six lookups succeed.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class LayoutSelectNumberOfStrikePricesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btn10;

  @NonNull
  public final TextView btn20;

  @NonNull
  public final TextView btn40;

  @NonNull
  public final TextView btnAll;

  /**
   * A ConstraintLayout Group helper: changing its visibility or elevation applies to every view it
   * references in XML rather than to a single widget.
   */
  @NonNull
  public final Group groupNumberStrike;

  @NonNull
  public final TextView tvGroupWatchListMenu;

  /**
   * Private; bind is the only caller, so no field here is ever null.
   */
  private LayoutSelectNumberOfStrikePricesBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btn10, @NonNull TextView btn20, @NonNull TextView btn40,
      @NonNull TextView btnAll, @NonNull Group groupNumberStrike,
      @NonNull TextView tvGroupWatchListMenu) {
    this.rootView = rootView;
    this.btn10 = btn10;
    this.btn20 = btn20;
    this.btn40 = btn40;
    this.btnAll = btnAll;
    this.groupNumberStrike = groupNumberStrike;
    this.tvGroupWatchListMenu = tvGroupWatchListMenu;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout that bind cast the inflated root to.
    return rootView;
  }

  @NonNull
  public static LayoutSelectNumberOfStrikePricesBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSelectNumberOfStrikePricesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes LayoutParams here; attaching is done by hand below, so bind receives
    // the layout's own root.
    View root = inflater.inflate(R.layout.layout_select_number_of_strike_prices, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSelectNumberOfStrikePricesBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.btn10;
      TextView btn10 = ViewBindings.findChildViewById(rootView, id);
      if (btn10 == null) {
        break missingId;
      }

      id = R.id.btn20;
      TextView btn20 = ViewBindings.findChildViewById(rootView, id);
      if (btn20 == null) {
        break missingId;
      }

      id = R.id.btn40;
      TextView btn40 = ViewBindings.findChildViewById(rootView, id);
      if (btn40 == null) {
        break missingId;
      }

      id = R.id.btnAll;
      TextView btnAll = ViewBindings.findChildViewById(rootView, id);
      if (btnAll == null) {
        break missingId;
      }

      id = R.id.groupNumberStrike;
      // The Group is looked up like any other child; if the XML declares a different class under
      // this ID, the assignment throws ClassCastException instead of taking the null branch.
      Group groupNumberStrike = ViewBindings.findChildViewById(rootView, id);
      if (groupNumberStrike == null) {
        break missingId;
      }

      id = R.id.tvGroupWatchListMenu;
      TextView tvGroupWatchListMenu = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupWatchListMenu == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root, which is also the type the Group helper works
      // inside.
      return new LayoutSelectNumberOfStrikePricesBinding((ConstraintLayout) rootView, btn10, btn20,
          btn40, btnAll, groupNumberStrike, tvGroupWatchListMenu);
    }
    // id still holds the failing lookup; for example, with btn10 and btn20 present but btn40
    // absent, the message names btn40's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
