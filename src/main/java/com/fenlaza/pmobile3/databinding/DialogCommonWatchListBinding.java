/*
 * Gives typed, non-null references to the views of a watch-list group dialog: a title, a list of
 * group items, cancel and confirm buttons, and divider lines. inflate builds the layout and
 * forwards its root to bind, which resolves every child by id and stops with an exception at the
 * first one missing. The root FrameLayout is also exposed as containerAddToGroup.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class DialogCommonWatchListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnCancelGroup;

  @NonNull
  public final TextView btnConfirmGroup;

  @NonNull
  public final FrameLayout containerAddToGroup;

  @NonNull
  public final View horizontalLine;

  /**
   * Only located by bind, which attaches no adapter or layout manager, so the list shows nothing
   * until they are set.
   */
  @NonNull
  public final RecyclerView rvContainerGroupItem;

  @NonNull
  public final TextView tvTitleWatchlist;

  @NonNull
  public final View verticalLine;

  /**
   * Private, so instances are made only by bind once every child has been found.
   */
  private DialogCommonWatchListBinding(@NonNull FrameLayout rootView,
      @NonNull TextView btnCancelGroup, @NonNull TextView btnConfirmGroup,
      @NonNull FrameLayout containerAddToGroup, @NonNull View horizontalLine,
      @NonNull RecyclerView rvContainerGroupItem, @NonNull TextView tvTitleWatchlist,
      @NonNull View verticalLine) {
    this.rootView = rootView;
    this.btnCancelGroup = btnCancelGroup;
    this.btnConfirmGroup = btnConfirmGroup;
    this.containerAddToGroup = containerAddToGroup;
    this.horizontalLine = horizontalLine;
    this.rvContainerGroupItem = rvContainerGroupItem;
    this.tvTitleWatchlist = tvTitleWatchlist;
    this.verticalLine = verticalLine;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonWatchListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonWatchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching lets the root take layout parameters from
    // parent. addView then attaches it only when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_common_watch_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonWatchListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnCancelGroup;
      TextView btnCancelGroup = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelGroup == null) {
        break missingId;
      }

      id = R.id.btnConfirmGroup;
      TextView btnConfirmGroup = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmGroup == null) {
        break missingId;
      }

      // Taken from the root by cast instead of by an id lookup. If the root is not a FrameLayout,
      // this throws ClassCastException before horizontalLine and the rest are checked.
      FrameLayout containerAddToGroup = (FrameLayout) rootView;

      id = R.id.horizontalLine;
      View horizontalLine = ViewBindings.findChildViewById(rootView, id);
      if (horizontalLine == null) {
        break missingId;
      }

      id = R.id.rvContainerGroupItem;
      RecyclerView rvContainerGroupItem = ViewBindings.findChildViewById(rootView, id);
      if (rvContainerGroupItem == null) {
        break missingId;
      }

      id = R.id.tvTitleWatchlist;
      TextView tvTitleWatchlist = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleWatchlist == null) {
        break missingId;
      }

      id = R.id.verticalLine;
      View verticalLine = ViewBindings.findChildViewById(rootView, id);
      if (verticalLine == null) {
        break missingId;
      }

      return new DialogCommonWatchListBinding((FrameLayout) rootView, btnCancelGroup,
          btnConfirmGroup, containerAddToGroup, horizontalLine, rvContainerGroupItem,
          tvTitleWatchlist, verticalLine);
    }
    // The stored id is turned into its resource name, so a missing rvContainerGroupItem produces a
    // message ending in its entry name rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
