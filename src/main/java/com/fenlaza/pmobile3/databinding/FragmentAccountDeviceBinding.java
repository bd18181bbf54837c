/*
 * Binds the fragment_account_device layout. inflate builds the view tree, and bind looks up the
 * included header, wrapped in ItemHeaderCommonBinding, and then the RecyclerView list, in that
 * order. Only a complete lookup yields an instance; otherwise a NullPointerException names the
 * first id not found.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class FragmentAccountDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ItemHeaderCommonBinding iclTitleAccountDevice;

  @NonNull
  public final RecyclerView rvListAccountDevice;

  private FragmentAccountDeviceBinding(@NonNull LinearLayout rootView, @NonNull ItemHeaderCommonBinding iclTitleAccountDevice, @NonNull RecyclerView rvListAccountDevice) {
    this.rootView = rootView;
    this.iclTitleAccountDevice = iclTitleAccountDevice;
    this.rvListAccountDevice = rvListAccountDevice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflating with false, so bind always receives the layout
    // root and never parent; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_account_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountDeviceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iclTitleAccountDevice;
      View iclTitleAccountDevice = ViewBindings.findChildViewById(rootView, id);
      if (iclTitleAccountDevice == null) {
        break missingId;
      }
      // The header's own children are resolved by ItemHeaderCommonBinding.bind, so this class
      // exposes them only through that nested binding.
      ItemHeaderCommonBinding binding_iclTitleAccountDevice = ItemHeaderCommonBinding.bind(iclTitleAccountDevice);

      id = R.id.rvListAccountDevice;
      RecyclerView rvListAccountDevice = ViewBindings.findChildViewById(rootView, id);
      if (rvListAccountDevice == null) {
        break missingId;
      }

      return new FragmentAccountDeviceBinding((LinearLayout) rootView, binding_iclTitleAccountDevice, rvListAccountDevice);
    }
    // id still holds the failing lookup, for example R.id.rvListAccountDevice if the list is
    // absent, and is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
