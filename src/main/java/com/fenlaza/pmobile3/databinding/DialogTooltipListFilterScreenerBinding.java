/*
 * Binds the dialog_tooltip_list_filter_screener layout, a ConstraintLayout holding a close image
 * and a RecyclerView. inflate builds the views and passes the root to bind, which finds both
 * children by id before calling the private constructor. If either is absent, no binding is made
 * and bind throws an error naming the absent id.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class DialogTooltipListFilterScreenerBinding implements ViewBinding {
  /**
   * Holds the cast root that getRoot returns. The layout's top element must be a ConstraintLayout,
   * or the cast in bind fails.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imvClose;

  @NonNull
  public final RecyclerView listTooltip;

  private DialogTooltipListFilterScreenerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imvClose, @NonNull RecyclerView listTooltip) {
    this.rootView = rootView;
    this.imvClose = imvClose;
    this.listTooltip = listTooltip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTooltipListFilterScreenerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTooltipListFilterScreenerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the root, not the parent, is returned. The parent only
    // shapes the layout params, and attachToParent with a null parent throws NullPointerException
    // at addView.
    View root = inflater.inflate(R.layout.dialog_tooltip_list_filter_screener, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTooltipListFilterScreenerBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported.
    int id;
    // id is updated before each lookup, so after a break it names the view that was not found.
    // With imvClose present and listTooltip absent, the error reports R.id.listTooltip.
    missingId: {
      id = R.id.imvClose;
      ImageView imvClose = ViewBindings.findChildViewById(rootView, id);
      if (imvClose == null) {
        break missingId;
      }

      id = R.id.listTooltip;
      RecyclerView listTooltip = ViewBindings.findChildViewById(rootView, id);
      if (listTooltip == null) {
        break missingId;
      }

      return new DialogTooltipListFilterScreenerBinding((ConstraintLayout) rootView, imvClose,
          listTooltip);
    }
    // Only reachable by break, since success returns inside the block. getResourceName makes the
    // message show the id's name rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
