/*
 * Wraps the layout R.layout.fragment_creating_digital_asset_screen, whose only referenced view is
 * a TextView. bind looks it up by ID and throws a NullPointerException naming that ID if it is
 * absent.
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

public final class FragmentCreatingDigitalAssetScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnBackToTokenWallet;

  /**
   * Private, so bind is the only way to build an instance.
   */
  private FragmentCreatingDigitalAssetScreenBinding(@NonNull LinearLayout rootView, @NonNull TextView btnBackToTokenWallet) {
    this.rootView = rootView;
    this.btnBackToTokenWallet = btnBackToTokenWallet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreatingDigitalAssetScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreatingDigitalAssetScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_creating_digital_asset_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreatingDigitalAssetScreenBinding bind(@NonNull View rootView) {
    // With a single lookup, id can only hold R.id.btnBackToTokenWallet when the throw below runs.
    int id;
    missingId: {
      id = R.id.btnBackToTokenWallet;
      TextView btnBackToTokenWallet = ViewBindings.findChildViewById(rootView, id);
      if (btnBackToTokenWallet == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new FragmentCreatingDigitalAssetScreenBinding((LinearLayout) rootView, btnBackToTokenWallet);
    }
    // Reached only when the lookup above breaks out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
