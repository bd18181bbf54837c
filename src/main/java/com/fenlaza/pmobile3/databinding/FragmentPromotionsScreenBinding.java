/*
 * Wraps the fragment_promotions_screen layout. inflate builds the view tree and passes its root to
 * bind, which looks up the back image, the text view and the WebView by ID and keeps them with the
 * ConstraintLayout root.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class FragmentPromotionsScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageBack;

  @NonNull
  public final TextView tvPromotionBack;

  /**
   * Declared as the platform WebView, so any WebView subclass under this ID also passes the lookup
   * in bind.
   */
  @NonNull
  public final WebView wvPromotion;

  private FragmentPromotionsScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageBack, @NonNull TextView tvPromotionBack,
      @NonNull WebView wvPromotion) {
    this.rootView = rootView;
    this.imageBack = imageBack;
    this.tvPromotionBack = tvPromotionBack;
    this.wvPromotion = wvPromotion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPromotionsScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPromotionsScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching happens afterwards so bind gets
    // the inflated root, not the parent.
    View root = inflater.inflate(R.layout.fragment_promotions_screen, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPromotionsScreenBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Reaching the end of this block means all three views were found; a null lookup breaks out
    // with id set to the failed ID.
    missingId: {
      id = R.id.imageBack;
      AppCompatImageView imageBack = ViewBindings.findChildViewById(rootView, id);
      if (imageBack == null) {
        break missingId;
      }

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

      // Throws ClassCastException if the root passed to bind is not a ConstraintLayout.
      return new FragmentPromotionsScreenBinding((ConstraintLayout) rootView, imageBack,
          tvPromotionBack, wvPromotion);
    }
    // For example, a missing wvPromotion yields a message ending in package:id/wvPromotion.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
