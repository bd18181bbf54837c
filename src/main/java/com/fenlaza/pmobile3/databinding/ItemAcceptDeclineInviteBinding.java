/*
 * Binds the item_accept_decline_invite layout, whose CardView root holds two AppCompatTextViews
 * and a TextView that callers reach through final fields. Both inflate overloads funnel into bind.
 * bind checks the three children in order and throws a NullPointerException naming the first
 * absent one.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class ItemAcceptDeclineInviteBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatTextView btnAccept;

  @NonNull
  public final AppCompatTextView btnDecline;

  @NonNull
  public final TextView tvTitle;

  private ItemAcceptDeclineInviteBinding(@NonNull CardView rootView,
      @NonNull AppCompatTextView btnAccept, @NonNull AppCompatTextView btnDecline,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.btnDecline = btnDecline;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAcceptDeclineInviteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAcceptDeclineInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here, so the inflater returns the inflated root rather than the
    // parent, and bind runs on the correct view. With attachToParent true, the root is added to
    // parent afterward, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_accept_decline_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAcceptDeclineInviteBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    missingId: {
      id = R.id.btnAccept;
      AppCompatTextView btnAccept = ViewBindings.findChildViewById(rootView, id);
      if (btnAccept == null) {
        break missingId;
      }

      id = R.id.btnDecline;
      AppCompatTextView btnDecline = ViewBindings.findChildViewById(rootView, id);
      if (btnDecline == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemAcceptDeclineInviteBinding((CardView) rootView, btnAccept, btnDecline, tvTitle);
    }
    // id keeps the value set just before the failed check. For example, if btnAccept is found and
    // btnDecline is not, the message names btnDecline's resource, and tvTitle is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
