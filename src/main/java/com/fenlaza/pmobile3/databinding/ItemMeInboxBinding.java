/*
 * Binds the item_me_inbox layout, a LinearLayout root holding an image and two text views, to
 * typed public fields. Both inflate overloads build the view tree and hand its root to bind. bind
 * looks up each required child by id and throws if any is absent. The constructor is private and
 * only bind calls it, so a returned instance never holds a null view.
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

public final class ItemMeInboxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAlertInboxMail;

  @NonNull
  public final TextView tvAlertInboxTime;

  @NonNull
  public final TextView tvAlertInboxTitle;

  private ItemMeInboxBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAlertInboxMail, @NonNull TextView tvAlertInboxTime, @NonNull TextView tvAlertInboxTitle) {
    this.rootView = rootView;
    this.ivAlertInboxMail = ivAlertInboxMail;
    this.tvAlertInboxTime = tvAlertInboxTime;
    this.tvAlertInboxTitle = tvAlertInboxTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMeInboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMeInboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false even when attaching, so parent only supplies
    // layout params. Adding the view by hand afterwards keeps root as the item itself; inflating
    // with attachToRoot true would return parent, and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.item_me_inbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMeInboxBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so that a null result, which breaks out of this labeled
    // block, leaves id naming the missing view. The checks run in field order and stop at the
    // first gap.
    missingId: {
      id = R.id.ivAlertInboxMail;
      ImageView ivAlertInboxMail = ViewBindings.findChildViewById(rootView, id);
      if (ivAlertInboxMail == null) {
        break missingId;
      }

      id = R.id.tvAlertInboxTime;
      TextView tvAlertInboxTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertInboxTime == null) {
        break missingId;
      }

      id = R.id.tvAlertInboxTitle;
      TextView tvAlertInboxTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertInboxTitle == null) {
        break missingId;
      }

      return new ItemMeInboxBinding((LinearLayout) rootView, ivAlertInboxMail, tvAlertInboxTime, tvAlertInboxTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
