/*
 * Binds the item_morning_star_ratings layout, a LinearLayout root with a rating container and a
 * title text view. inflate always produces the root and defers to bind. bind finds simpleRatingBar
 * and then tvTitleMorningStart by id, and throws, naming the id, if either is missing.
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

public final class ItemMorningStarRatingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared only as ViewGroup, so callers that need the concrete widget's API must cast it. The
   * binding guarantees just that the view under this id is a ViewGroup.
   */
  @NonNull
  public final ViewGroup simpleRatingBar;

  @NonNull
  public final TextView tvTitleMorningStart;

  private ItemMorningStarRatingsBinding(@NonNull LinearLayout rootView, @NonNull ViewGroup simpleRatingBar, @NonNull TextView tvTitleMorningStart) {
    this.rootView = rootView;
    this.simpleRatingBar = simpleRatingBar;
    this.tvTitleMorningStart = tvTitleMorningStart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMorningStarRatingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMorningStarRatingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_morning_star_ratings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMorningStarRatingsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.simpleRatingBar;
      ViewGroup simpleRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (simpleRatingBar == null) {
        break missingId;
      }

      id = R.id.tvTitleMorningStart;
      TextView tvTitleMorningStart = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleMorningStart == null) {
        break missingId;
      }

      return new ItemMorningStarRatingsBinding((LinearLayout) rootView, simpleRatingBar, tvTitleMorningStart);
    }
    // Reached only through break, when id still holds whichever of the two ids came back null; if
    // the rating container is absent, the title is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
