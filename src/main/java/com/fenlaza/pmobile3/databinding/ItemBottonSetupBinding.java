/*
 * Binds the item_botton_setup layout: two text views and a CardView under a LinearLayout root.
 * inflate builds the tree and bind looks up the three required ids in field order. The binding is
 * constructed only when all three are present.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class ItemBottonSetupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TextView, so the layout must use a TextView or a subclass for this id.
   */
  @NonNull
  public final TextView btnSetUpScreen;

  @NonNull
  public final CardView cvIconSetUp;

  @NonNull
  public final TextView tvCountryName;

  private ItemBottonSetupBinding(@NonNull LinearLayout rootView, @NonNull TextView btnSetUpScreen, @NonNull CardView cvIconSetUp, @NonNull TextView tvCountryName) {
    this.rootView = rootView;
    this.btnSetUpScreen = btnSetUpScreen;
    this.cvIconSetUp = cvIconSetUp;
    this.tvCountryName = tvCountryName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBottonSetupBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBottonSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_botton_setup, parent, false);
    // attachToParent true needs a non-null parent. The root is added before bind checks it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBottonSetupBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup breaks to the error path with id naming that view.
    missingId: {
      id = R.id.btnSetUpScreen;
      TextView btnSetUpScreen = ViewBindings.findChildViewById(rootView, id);
      if (btnSetUpScreen == null) {
        break missingId;
      }

      id = R.id.cvIconSetUp;
      CardView cvIconSetUp = ViewBindings.findChildViewById(rootView, id);
      if (cvIconSetUp == null) {
        break missingId;
      }

      id = R.id.tvCountryName;
      TextView tvCountryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryName == null) {
        break missingId;
      }

      return new ItemBottonSetupBinding((LinearLayout) rootView, btnSetUpScreen, cvIconSetUp, tvCountryName);
    }
    // Example: if cvIconSetUp is missing, the block stops after btnSetUpScreen passes, and the
    // message names the resource of R.id.cvIconSetUp.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
