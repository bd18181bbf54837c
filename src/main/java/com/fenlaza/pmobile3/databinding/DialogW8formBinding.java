/*
 * Binds the dialog_w8form layout, rooted at a CardView, to three typed fields: two TextViews and
 * an AppCompatCheckBox. inflate builds the tree and calls bind. bind checks the three ids in order
 * and returns a binding only when all are present; otherwise it throws for the first one that is
 * absent.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class DialogW8formBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView btnOk;

  /**
   * bind leaves the checkbox in whatever state the layout gives it; callers read or change that
   * state through this field.
   */
  @NonNull
  public final AppCompatCheckBox cbRememberAccount;

  @NonNull
  public final TextView tvDescription;

  private DialogW8formBinding(@NonNull CardView rootView, @NonNull TextView btnOk,
      @NonNull AppCompatCheckBox cbRememberAccount, @NonNull TextView tvDescription) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.cbRememberAccount = cbRememberAccount;
    this.tvDescription = tvDescription;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogW8formBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the CardView root is not attached and has no container-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogW8formBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params here; attaching is done separately so bind
    // always gets the inflated root.
    View root = inflater.inflate(R.layout.dialog_w8form, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogW8formBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnOk;
      TextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.cbRememberAccount;
      // The view found must be an AppCompatCheckBox or subclass; otherwise the assignment throws
      // ClassCastException before the null check.
      AppCompatCheckBox cbRememberAccount = ViewBindings.findChildViewById(rootView, id);
      if (cbRememberAccount == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      // Reached only when all three views exist. The cast fails if the layout root is not a
      // CardView.
      return new DialogW8formBinding((CardView) rootView, btnOk, cbRememberAccount, tvDescription);
    }
    // Names only the first missing id, e.g. "Missing required view with ID:
    // com.fenlaza.pmobile3:id/btnOk".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
