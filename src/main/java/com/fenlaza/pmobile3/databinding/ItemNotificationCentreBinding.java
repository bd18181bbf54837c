/*
 * Binds the item_notification_centre layout, a LinearLayout root holding an icon image and two
 * text views, to typed public fields. inflate builds the tree and passes it to bind. bind looks up
 * ivIconNotification, tvNotificationCount and tvTitleNotification in that order. The first one not
 * found ends the search and is named in a thrown NullPointerException, so callers get either a
 * binding with all three views set or that exception, never a partial object.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class ItemNotificationCentreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIconNotification;

  @NonNull
  public final TextView tvNotificationCount;

  @NonNull
  public final TextView tvTitleNotification;

  private ItemNotificationCentreBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIconNotification, @NonNull TextView tvNotificationCount, @NonNull TextView tvTitleNotification) {
    this.rootView = rootView;
    this.ivIconNotification = ivIconNotification;
    this.tvNotificationCount = tvNotificationCount;
    this.tvTitleNotification = tvTitleNotification;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationCentreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotificationCentreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_notification_centre, parent, false);
    // Attaching is a separate step after inflation so that bind always receives the item root,
    // whether or not it was added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationCentreBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivIconNotification;
      ImageView ivIconNotification = ViewBindings.findChildViewById(rootView, id);
      if (ivIconNotification == null) {
        break missingId;
      }

      // If the icon was found but this view is absent, id now equals R.id.tvNotificationCount. The
      // message then names the count view, not the icon.
      id = R.id.tvNotificationCount;
      TextView tvNotificationCount = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationCount == null) {
        break missingId;
      }

      id = R.id.tvTitleNotification;
      TextView tvTitleNotification = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleNotification == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded. The cast assumes rootView is the
      // LinearLayout root of this layout.
      return new ItemNotificationCentreBinding((LinearLayout) rootView, ivIconNotification, tvNotificationCount, tvTitleNotification);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
