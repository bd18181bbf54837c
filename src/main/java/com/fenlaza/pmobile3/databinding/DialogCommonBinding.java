/*
 * Gives typed, non-null references to the views of a shared two-button dialog layout with a title,
 * a message and divider lines. inflate creates the layout and passes its root to bind, which looks
 * up the children by id and throws when one is absent. The root LinearLayout doubles as the
 * container field, so getRoot and containerDialogCreateNewGroup return the same view.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class DialogCommonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnFirst;

  @NonNull
  public final TextView btnSecond;

  /**
   * Refers to the same view as rootView, because bind assigns it from the root rather than from a
   * lookup.
   */
  @NonNull
  public final LinearLayout containerDialogCreateNewGroup;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitleDialog;

  @NonNull
  public final View viewHorizontalLine;

  @NonNull
  public final View viewVerticalLine;

  private DialogCommonBinding(@NonNull LinearLayout rootView, @NonNull TextView btnFirst,
      @NonNull TextView btnSecond, @NonNull LinearLayout containerDialogCreateNewGroup,
      @NonNull TextView tvMessage, @NonNull TextView tvTitleDialog,
      @NonNull View viewHorizontalLine, @NonNull View viewVerticalLine) {
    this.rootView = rootView;
    this.btnFirst = btnFirst;
    this.btnSecond = btnSecond;
    this.containerDialogCreateNewGroup = containerDialogCreateNewGroup;
    this.tvMessage = tvMessage;
    this.tvTitleDialog = tvTitleDialog;
    this.viewHorizontalLine = viewHorizontalLine;
    this.viewVerticalLine = viewVerticalLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root to parent only when asked, so attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnFirst;
      TextView btnFirst = ViewBindings.findChildViewById(rootView, id);
      if (btnFirst == null) {
        break missingId;
      }

      id = R.id.btnSecond;
      TextView btnSecond = ViewBindings.findChildViewById(rootView, id);
      if (btnSecond == null) {
        break missingId;
      }

      // The container is the root itself, so it needs no id lookup. This cast happens before the
      // later lookups, so a root that is not a LinearLayout throws ClassCastException here even if
      // tvMessage or later views are also missing.
      LinearLayout containerDialogCreateNewGroup = (LinearLayout) rootView;

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvTitleDialog;
      TextView tvTitleDialog = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDialog == null) {
        break missingId;
      }

      id = R.id.viewHorizontalLine;
      View viewHorizontalLine = ViewBindings.findChildViewById(rootView, id);
      if (viewHorizontalLine == null) {
        break missingId;
      }

      id = R.id.viewVerticalLine;
      View viewVerticalLine = ViewBindings.findChildViewById(rootView, id);
      if (viewVerticalLine == null) {
        break missingId;
      }

      return new DialogCommonBinding((LinearLayout) rootView, btnFirst, btnSecond,
          containerDialogCreateNewGroup, tvMessage, tvTitleDialog, viewHorizontalLine,
          viewVerticalLine);
    }
    // Reached only through a break, when id still holds the id whose lookup returned null. The
    // message therefore names that view, for example tvTitleDialog when the title is the first one
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
