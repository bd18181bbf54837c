/*
 * Binds the fragment_holdings_screen layout to typed fields: inflate creates the tree and calls
 * bind, which resolves six children by ID one after another and builds an instance holding them
 * next to the LinearLayout root. None of the children comes from an included layout, so every
 * field is a plain view reference. bind either returns a fully populated binding or throws on the
 * first ID it cannot find.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class FragmentHoldingsScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rcvGroup;

  @NonNull
  public final TextView tvControlCategory;

  @NonNull
  public final TextView tvControlPort;

  @NonNull
  public final TextView tvControlValue;

  @NonNull
  public final TextView tvLastUpdate;

  @NonNull
  public final TextView tvSumValue;

  private FragmentHoldingsScreenBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rcvGroup, @NonNull TextView tvControlCategory, @NonNull TextView tvControlPort, @NonNull TextView tvControlValue, @NonNull TextView tvLastUpdate, @NonNull TextView tvSumValue) {
    this.rootView = rootView;
    this.rcvGroup = rcvGroup;
    this.tvControlCategory = tvControlCategory;
    this.tvControlPort = tvControlPort;
    this.tvControlValue = tvControlValue;
    this.tvLastUpdate = tvLastUpdate;
    this.tvSumValue = tvSumValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHoldingsScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root receives no container layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHoldingsScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params; the explicit addView below does the
    // attaching when requested, and requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_holdings_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHoldingsScreenBinding bind(@NonNull View rootView) {
    int id;
    // Each step records the ID, searches rootView's descendants and breaks on null; for example, a
    // layout lacking tvLastUpdate passes the first four checks, then breaks with id set to that
    // view's ID.
    missingId: {
      id = R.id.rcvGroup;
      RecyclerView rcvGroup = ViewBindings.findChildViewById(rootView, id);
      if (rcvGroup == null) {
        break missingId;
      }

      id = R.id.tvControlCategory;
      TextView tvControlCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvControlCategory == null) {
        break missingId;
      }

      id = R.id.tvControlPort;
      TextView tvControlPort = ViewBindings.findChildViewById(rootView, id);
      if (tvControlPort == null) {
        break missingId;
      }

      id = R.id.tvControlValue;
      TextView tvControlValue = ViewBindings.findChildViewById(rootView, id);
      if (tvControlValue == null) {
        break missingId;
      }

      id = R.id.tvLastUpdate;
      TextView tvLastUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvLastUpdate == null) {
        break missingId;
      }

      id = R.id.tvSumValue;
      TextView tvSumValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSumValue == null) {
        break missingId;
      }

      // Reached only after all six views were found; the cast can still throw ClassCastException
      // for a root of another type.
      return new FragmentHoldingsScreenBinding((LinearLayout) rootView, rcvGroup, tvControlCategory, tvControlPort, tvControlValue, tvLastUpdate, tvSumValue);
    }
    // Converts the recorded int ID into its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
