/*
 * Binds the dialog_note_common layout, whose LinearLayout root doubles as the
 * containerDialogCreateNewGroup field, plus one View and three TextViews found by ID. inflate
 * creates the tree and passes its root to bind. bind either returns a binding with every field set
 * or throws, naming the first absent ID.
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

public final class DialogNoteCommonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView: bind casts the root itself rather than looking up a child.
   */
  @NonNull
  public final LinearLayout containerDialogCreateNewGroup;

  @NonNull
  public final View horizontalLine;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitleDialog;

  private DialogNoteCommonBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerDialogCreateNewGroup, @NonNull View horizontalLine,
      @NonNull TextView tvAction, @NonNull TextView tvMessage, @NonNull TextView tvTitleDialog) {
    this.rootView = rootView;
    this.containerDialogCreateNewGroup = containerDialogCreateNewGroup;
    this.horizontalLine = horizontalLine;
    this.tvAction = tvAction;
    this.tvMessage = tvMessage;
    this.tvTitleDialog = tvTitleDialog;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNoteCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNoteCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself. A given parent only shapes the root's layout
    // params, and attaching happens next only if asked, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_note_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNoteCommonBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one is reported by its ID.
    int id;
    // A break leaves id holding the ID that was not found. The order of the four lookups decides
    // which ID is named when several are missing.
    missingId: {
      // The root is cast before any lookup, so a root that is not a LinearLayout fails here with a
      // ClassCastException instead of the missing-ID exception.
      LinearLayout containerDialogCreateNewGroup = (LinearLayout) rootView;

      id = R.id.horizontalLine;
      View horizontalLine = ViewBindings.findChildViewById(rootView, id);
      if (horizontalLine == null) {
        break missingId;
      }

      id = R.id.tvAction;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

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

      // Both the rootView field and containerDialogCreateNewGroup receive this one cast root.
      return new DialogNoteCommonBinding((LinearLayout) rootView, containerDialogCreateNewGroup,
          horizontalLine, tvAction, tvMessage, tvTitleDialog);
    }
    // Reached only through a break, so id is always one of the four looked-up IDs and never the
    // root's.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
