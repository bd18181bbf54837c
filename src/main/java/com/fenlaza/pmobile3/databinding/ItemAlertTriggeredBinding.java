/*
 * Binds the item_alert_triggered layout: inflate builds the view tree, and bind looks up six
 * children by id under the LinearLayout root. These are a compound button, a card view, an image
 * view, a RecyclerView and two text views. A binding is built only when all six are found;
 * otherwise the first missing id is reported in a NullPointerException.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class ItemAlertTriggeredBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed to the common base, so any CompoundButton subclass under this id matches.
   */
  @NonNull
  public final CompoundButton cbTriggered;

  @NonNull
  public final CardView cvProductIcon;

  @NonNull
  public final ImageView imgBell;

  @NonNull
  public final RecyclerView rvAlertTrigger;

  @NonNull
  public final TextView tvCounterNameAlert;

  @NonNull
  public final TextView tvProductIcon;

  private ItemAlertTriggeredBinding(@NonNull LinearLayout rootView, @NonNull CompoundButton cbTriggered, @NonNull CardView cvProductIcon, @NonNull ImageView imgBell, @NonNull RecyclerView rvAlertTrigger, @NonNull TextView tvCounterNameAlert, @NonNull TextView tvProductIcon) {
    this.rootView = rootView;
    this.cbTriggered = cbTriggered;
    this.cvProductIcon = cvProductIcon;
    this.imgBell = imgBell;
    this.rvAlertTrigger = rvAlertTrigger;
    this.tvCounterNameAlert = tvCounterNameAlert;
    this.tvProductIcon = tvProductIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlertTriggeredBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlertTriggeredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation; attachToParent true adds the root to parent, which must then be
    // non-null.
    View root = inflater.inflate(R.layout.item_alert_triggered, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlertTriggeredBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so the code after the labeled block can name the one that
    // returned null.
    int id;
    missingId: {
      id = R.id.cbTriggered;
      // Each typed lookup is cast on assignment, so a view of another class under this id throws
      // ClassCastException, not the missing-id error.
      CompoundButton cbTriggered = ViewBindings.findChildViewById(rootView, id);
      if (cbTriggered == null) {
        break missingId;
      }

      id = R.id.cvProductIcon;
      CardView cvProductIcon = ViewBindings.findChildViewById(rootView, id);
      if (cvProductIcon == null) {
        break missingId;
      }

      id = R.id.imgBell;
      ImageView imgBell = ViewBindings.findChildViewById(rootView, id);
      if (imgBell == null) {
        break missingId;
      }

      id = R.id.rvAlertTrigger;
      RecyclerView rvAlertTrigger = ViewBindings.findChildViewById(rootView, id);
      if (rvAlertTrigger == null) {
        break missingId;
      }

      id = R.id.tvCounterNameAlert;
      TextView tvCounterNameAlert = ViewBindings.findChildViewById(rootView, id);
      if (tvCounterNameAlert == null) {
        break missingId;
      }

      id = R.id.tvProductIcon;
      TextView tvProductIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvProductIcon == null) {
        break missingId;
      }

      // All six views found; the root itself must be a LinearLayout for this cast.
      return new ItemAlertTriggeredBinding((LinearLayout) rootView, cbTriggered, cvProductIcon, imgBell, rvAlertTrigger, tvCounterNameAlert, tvProductIcon);
    }
    // Example: if imgBell is missing, the first two lookups pass and id stays at R.id.imgBell;
    // rvAlertTrigger and later views are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
