/*
 * View-binding holder for the dialog_bottom_sheet_note layout, holding three text views under a
 * LinearLayout root. bind finds btnOkDialog, tvContent and tvNote in that order, and a missing one
 * ends the search with a NullPointerException carrying its resource name. inflate loads the layout
 * unattached, optionally adds it to the parent, and hands the root to bind.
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

public final class DialogBottomSheetNoteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnOkDialog;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvNote;

  private DialogBottomSheetNoteBinding(@NonNull LinearLayout rootView, @NonNull TextView btnOkDialog, @NonNull TextView tvContent, @NonNull TextView tvNote) {
    this.rootView = rootView;
    this.btnOkDialog = btnOkDialog;
    this.tvContent = tvContent;
    this.tvNote = tvNote;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomSheetNoteBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomSheetNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching through the inflater would make it return the parent, so attaching is left to
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_bottom_sheet_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomSheetNoteBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block exists so that any failed lookup can jump straight to the error path with
    // id still set.
    missingId: {
      id = R.id.btnOkDialog;
      TextView btnOkDialog = ViewBindings.findChildViewById(rootView, id);
      if (btnOkDialog == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvNote;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout or this cast throws.
      return new DialogBottomSheetNoteBinding((LinearLayout) rootView, btnOkDialog, tvContent, tvNote);
    }
    // A missing tvNote, for example, yields "Missing required view with ID: <package>:id/tvNote".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
