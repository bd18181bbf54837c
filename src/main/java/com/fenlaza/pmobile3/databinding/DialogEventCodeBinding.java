/*
 * Binds the dialog_event_code layout: a LinearLayout root and five TextViews, two of them named as
 * buttons. inflate leads into bind, which checks the five ids in order and builds the binding only
 * once all of them were found. The fields are final and hold only references; text and clicks are
 * left to the caller.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class DialogEventCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnClose;

  @NonNull
  public final TextView btnCopy;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvGuide;

  @NonNull
  public final TextView tvLinkBottom;

  /**
   * Private so that only bind can create an instance, after every reference has been checked for
   * null.
   */
  private DialogEventCodeBinding(@NonNull LinearLayout rootView, @NonNull TextView btnClose, @NonNull TextView btnCopy, @NonNull TextView tvCode, @NonNull TextView tvGuide, @NonNull TextView tvLinkBottom) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnCopy = btnCopy;
    this.tvCode = tvCode;
    this.tvGuide = tvGuide;
    this.tvLinkBottom = tvLinkBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEventCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEventCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent shapes the layout parameters of the new root, but the root joins parent only through
    // the explicit addView below.
    View root = inflater.inflate(R.layout.dialog_event_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEventCodeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnClose;
      TextView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnCopy;
      TextView btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.tvCode;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tvGuide;
      TextView tvGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvGuide == null) {
        break missingId;
      }

      // Last check: if only tvLinkBottom is missing, the four earlier lookups succeed and the
      // message then cites tvLinkBottom.
      id = R.id.tvLinkBottom;
      TextView tvLinkBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkBottom == null) {
        break missingId;
      }

      return new DialogEventCodeBinding((LinearLayout) rootView, btnClose, btnCopy, tvCode, tvGuide, tvLinkBottom);
    }
    // The resource name makes the exception text readable; it is appended after the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
