/*
 * Binds the fragment_promotion_screen layout, which has a TextView and a WebView under a
 * LinearLayout root. inflate builds the tree, and bind resolves both ids in order before it
 * constructs the object. If either id is absent, bind fails with a NullPointerException naming the
 * first missing one.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class FragmentPromotionScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvPromotionBack;

  /**
   * The WebView is only located here; this binding applies no settings or content to it.
   */
  @NonNull
  public final WebView wvPromotion;

  private FragmentPromotionScreenBinding(@NonNull LinearLayout rootView, @NonNull TextView tvPromotionBack, @NonNull WebView wvPromotion) {
    this.rootView = rootView;
    this.tvPromotionBack = tvPromotionBack;
    this.wvPromotion = wvPromotion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPromotionScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPromotionScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_promotion_screen, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * tvPromotionBack is checked before wvPromotion, so if both are missing the error names
   * tvPromotionBack.
   */
  @NonNull
  public static FragmentPromotionScreenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvPromotionBack;
      TextView tvPromotionBack = ViewBindings.findChildViewById(rootView, id);
      if (tvPromotionBack == null) {
        break missingId;
      }

      id = R.id.wvPromotion;
      WebView wvPromotion = ViewBindings.findChildViewById(rootView, id);
      if (wvPromotion == null) {
        break missingId;
      }

      return new FragmentPromotionScreenBinding((LinearLayout) rootView, tvPromotionBack, wvPromotion);
    }
    // id still holds whichever lookup failed, and that id's resource name is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
