/*
 * Binds the item_profile layout, a LinearLayout that holds a notification card, an icon and two
 * text views, to typed fields. Callers get a binding either from inflate, which creates the views
 * and then binds them, or from bind on a view tree they already have. bind looks up the four
 * children in declaration order and throws on the first one that is absent, so callers can use
 * every field without null checks.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class ItemProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvTotalNotification;

  @NonNull
  public final ImageView ivIconProfile;

  @NonNull
  public final TextView tvItemProfile;

  @NonNull
  public final TextView tvTotalNotificationUnread;

  private ItemProfileBinding(@NonNull LinearLayout rootView, @NonNull CardView cvTotalNotification, @NonNull ImageView ivIconProfile, @NonNull TextView tvItemProfile, @NonNull TextView tvTotalNotificationUnread) {
    this.rootView = rootView;
    this.cvTotalNotification = cvTotalNotification;
    this.ivIconProfile = ivIconProfile;
    this.tvItemProfile = tvItemProfile;
    this.tvTotalNotificationUnread = tvTotalNotificationUnread;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent only supplies layout params. Attaching waits for the check below, so addView
    // runs once and only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfileBinding bind(@NonNull View rootView) {
    int id;
    // The lookups search the root's descendants. A view that has a matching id but is not of the
    // declared type fails at the assignment with ClassCastException, because findChildViewById is
    // generic.
    missingId: {
      id = R.id.cvTotalNotification;
      CardView cvTotalNotification = ViewBindings.findChildViewById(rootView, id);
      if (cvTotalNotification == null) {
        break missingId;
      }

      id = R.id.ivIconProfile;
      ImageView ivIconProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivIconProfile == null) {
        break missingId;
      }

      id = R.id.tvItemProfile;
      TextView tvItemProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvItemProfile == null) {
        break missingId;
      }

      id = R.id.tvTotalNotificationUnread;
      TextView tvTotalNotificationUnread = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalNotificationUnread == null) {
        break missingId;
      }

      return new ItemProfileBinding((LinearLayout) rootView, cvTotalNotification, ivIconProfile, tvItemProfile, tvTotalNotificationUnread);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
