/*
 * Binds the fragment_professional_market layout, exposing only its ConstraintLayout root. No child
 * views are looked up, so bind cannot fail on a missing id, only on a null or wrongly typed root.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenlaza.pmobile3.R;

public final class FragmentProfessionalMarketBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FragmentProfessionalMarketBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfessionalMarketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfessionalMarketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_professional_market, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfessionalMarketBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so this explicit check keeps getRoot from ever returning null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any class other than ConstraintLayout makes this cast throw ClassCastException.
    return new FragmentProfessionalMarketBinding((ConstraintLayout) rootView);
  }
}
