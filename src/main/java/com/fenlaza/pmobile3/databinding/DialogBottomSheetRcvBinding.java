/*
 * View-binding holder for the dialog_bottom_sheet_rcv layout, whose LinearLayout root must contain
 * a RecyclerView with id rcvSheet. inflate loads the layout detached and calls bind, which returns
 * the holder or throws a NullPointerException naming rcvSheet.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class DialogBottomSheetRcvBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rcvSheet;

  private DialogBottomSheetRcvBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rcvSheet) {
    this.rootView = rootView;
    this.rcvSheet = rcvSheet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomSheetRcvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomSheetRcvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the layout root; when attachToParent is
    // true, addView needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_bottom_sheet_rcv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomSheetRcvBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rcvSheet;
      // The lookup searches the root's descendants, and the found view must be a RecyclerView or
      // the cast throws.
      RecyclerView rcvSheet = ViewBindings.findChildViewById(rootView, id);
      if (rcvSheet == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new DialogBottomSheetRcvBinding((LinearLayout) rootView, rcvSheet);
    }
    // The only id that can fail here is rcvSheet, so its resource name is what ends up in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
