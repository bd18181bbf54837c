/*
 * View-binding holder for the dialog_ask_password_trade layout: bind finds a TextView with id
 * buttonTrade and an EditText with id edtPassword under the LinearLayout root, and inflate loads
 * the layout and passes it to bind. The first id that cannot be found is named in a
 * NullPointerException.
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

public final class DialogAskPasswordTradeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView buttonTrade;

  @NonNull
  public final EditText edtPassword;

  private DialogAskPasswordTradeBinding(@NonNull LinearLayout rootView, @NonNull TextView buttonTrade, @NonNull EditText edtPassword) {
    this.rootView = rootView;
    this.buttonTrade = buttonTrade;
    this.edtPassword = edtPassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAskPasswordTradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAskPasswordTradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view, so the returned object is the layout root; the addView
    // step below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_ask_password_trade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAskPasswordTradeBinding bind(@NonNull View rootView) {
    int id;
    // buttonTrade is checked before edtPassword, so when both are missing the message names
    // buttonTrade.
    missingId: {
      id = R.id.buttonTrade;
      TextView buttonTrade = ViewBindings.findChildViewById(rootView, id);
      if (buttonTrade == null) {
        break missingId;
      }

      id = R.id.edtPassword;
      EditText edtPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtPassword == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new DialogAskPasswordTradeBinding((LinearLayout) rootView, buttonTrade, edtPassword);
    }
    // getResourceName turns the failing id into a name such as <package>:id/edtPassword.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
