/*
 * Binds the item_alert layout: inflate creates the view tree and passes its LinearLayout root to
 * bind. bind finds three text views by id and stores them, or throws a NullPointerException naming
 * the first missing id. The one-argument inflate delegates with no parent and no attaching.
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

public final class ItemAlertBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAlertTitle;

  @NonNull
  public final TextView tvAlertValue;

  @NonNull
  public final TextView tvDateAlert;

  private ItemAlertBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAlertTitle, @NonNull TextView tvAlertValue, @NonNull TextView tvDateAlert) {
    this.rootView = rootView;
    this.tvAlertTitle = tvAlertTitle;
    this.tvAlertValue = tvAlertValue;
    this.tvDateAlert = tvDateAlert;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, if given, only shapes the root's layout params; addView does the attaching and needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlertBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so that the code after the labeled block can report which one
    // was missing.
    int id;
    missingId: {
      id = R.id.tvAlertTitle;
      TextView tvAlertTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertTitle == null) {
        break missingId;
      }

      id = R.id.tvAlertValue;
      TextView tvAlertValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertValue == null) {
        break missingId;
      }

      id = R.id.tvDateAlert;
      TextView tvDateAlert = ViewBindings.findChildViewById(rootView, id);
      if (tvDateAlert == null) {
        break missingId;
      }

      // All three views were found; the cast requires the root to be a LinearLayout.
      return new ItemAlertBinding((LinearLayout) rootView, tvAlertTitle, tvAlertValue, tvDateAlert);
    }
    // Example: a layout lacking tvDateAlert leaves id at R.id.tvDateAlert, so the message ends
    // with a name of the form <package>:id/tvDateAlert.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
