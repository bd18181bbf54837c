/*
 * View-binding holder for the dialog_ask_password_to_trade layout, holding two text views and one
 * EditText under a LinearLayout root. bind checks btnNegative, btnPositive and edtInputNewGroup in
 * that order and stops at the first one missing, and inflate loads the layout and delegates to
 * bind.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class DialogAskPasswordToTradeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnNegative;

  @NonNull
  public final TextView btnPositive;

  @NonNull
  public final EditText edtInputNewGroup;

  private DialogAskPasswordToTradeBinding(@NonNull LinearLayout rootView, @NonNull TextView btnNegative, @NonNull TextView btnPositive, @NonNull EditText edtInputNewGroup) {
    this.rootView = rootView;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.edtInputNewGroup = edtInputNewGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAskPasswordToTradeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAskPasswordToTradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root itself; attaching is done
    // afterwards with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_ask_password_to_trade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAskPasswordToTradeBinding bind(@NonNull View rootView) {
    int id;
    // A break carries the current id out of the block; for example, if only edtInputNewGroup is
    // missing, the first two lookups succeed and id ends on R.id.edtInputNewGroup.
    missingId: {
      id = R.id.btnNegative;
      TextView btnNegative = ViewBindings.findChildViewById(rootView, id);
      if (btnNegative == null) {
        break missingId;
      }

      id = R.id.btnPositive;
      TextView btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.edtInputNewGroup;
      // The view must be an EditText or a subclass; another class fails on the cast rather than
      // returning null.
      EditText edtInputNewGroup = ViewBindings.findChildViewById(rootView, id);
      if (edtInputNewGroup == null) {
        break missingId;
      }

      return new DialogAskPasswordToTradeBinding((LinearLayout) rootView, btnNegative, btnPositive, edtInputNewGroup);
    }
    // The resource name turns the numeric id into readable text such as <package>:id/btnPositive
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
