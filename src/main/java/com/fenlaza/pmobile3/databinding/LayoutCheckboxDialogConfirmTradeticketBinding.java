/*
 * Binds a layout whose only required child is layoutNote, held as a plain ViewGroup under a
 * LinearLayout root. inflate builds R.layout.layout_checkbox_dialog_confirm_tradeticket and hands
 * the root to bind. bind returns the binding once layoutNote is found and otherwise throws with
 * that id's name.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class LayoutCheckboxDialogConfirmTradeticketBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as ViewGroup, so any container type with this id satisfies bind.
   */
  @NonNull
  public final ViewGroup layoutNote;

  private LayoutCheckboxDialogConfirmTradeticketBinding(@NonNull LinearLayout rootView, @NonNull ViewGroup layoutNote) {
    this.rootView = rootView;
    this.layoutNote = layoutNote;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCheckboxDialogConfirmTradeticketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCheckboxDialogConfirmTradeticketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so root is the layout's own root; attaching needs a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.layout_checkbox_dialog_confirm_tradeticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCheckboxDialogConfirmTradeticketBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the exception can only name layoutNote.
    missingId: {
      id = R.id.layoutNote;
      ViewGroup layoutNote = ViewBindings.findChildViewById(rootView, id);
      if (layoutNote == null) {
        break missingId;
      }

      return new LayoutCheckboxDialogConfirmTradeticketBinding((LinearLayout) rootView, layoutNote);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
