/*
 * Holds typed references into the item_alert_title layout: a back icon, a CustomSwitch, a title
 * text and the root itself. inflate builds the tree and bind resolves each child by id, returning
 * a complete binding or throwing with the name of the first id it could not find. ctAlertTitle is
 * the root rather than a child, so it and getRoot are one object.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;
import com.fenlaza.pmobile3.ui.customview.CustomSwitch;

public final class ItemAlertTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout ctAlertTitle;

  @NonNull
  public final AppCompatImageView imgIconBack;

  /**
   * bind assigns the found view to a CustomSwitch variable, so the view with this id must be that
   * class or the assignment fails with ClassCastException.
   */
  @NonNull
  public final CustomSwitch switchInboxSetting;

  @NonNull
  public final TextView tvTitleAlert;

  private ItemAlertTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ctAlertTitle, @NonNull AppCompatImageView imgIconBack,
      @NonNull CustomSwitch switchInboxSetting, @NonNull TextView tvTitleAlert) {
    this.rootView = rootView;
    this.ctAlertTitle = ctAlertTitle;
    this.imgIconBack = imgIconBack;
    this.switchInboxSetting = switchInboxSetting;
    this.tvTitleAlert = tvTitleAlert;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlertTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlertTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attach off gives the root LayoutParams that suit the
    // parent while keeping the returned view as the item root. addView below attaches it only when
    // asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_alert_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlertTitleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      // Taken before any id is set. If the root is not a ConstraintLayout, the cast throws
      // ClassCastException and the missing-view path is never reached.
      ConstraintLayout ctAlertTitle = (ConstraintLayout) rootView;

      id = R.id.imgIconBack;
      AppCompatImageView imgIconBack = ViewBindings.findChildViewById(rootView, id);
      if (imgIconBack == null) {
        break missingId;
      }

      id = R.id.switchInboxSetting;
      CustomSwitch switchInboxSetting = ViewBindings.findChildViewById(rootView, id);
      if (switchInboxSetting == null) {
        break missingId;
      }

      id = R.id.tvTitleAlert;
      TextView tvTitleAlert = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleAlert == null) {
        break missingId;
      }

      return new ItemAlertTitleBinding((ConstraintLayout) rootView, ctAlertTitle, imgIconBack,
          switchInboxSetting, tvTitleAlert);
    }
    // Reached only through a break, so id is the last id tried. For a missing switchInboxSetting
    // with imgIconBack present, it is R.id.switchInboxSetting.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
