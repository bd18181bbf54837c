/*
 * Binds the five required child views of the market pulse layout to typed final fields; none of
 * them is a nested binding. inflate builds the tree and passes its root to bind. bind looks up
 * each id in turn and either calls the private constructor or throws a NullPointerException naming
 * the first id it could not find.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

/**
 * A class called FragmentMarketPulseBinding, which is a convenience class that holds view bindings directly to
 * a fragment's layout.
 */
public final class FragmentMarketPulseBinding implements ViewBinding {
  /**
   * Private root, exposed through getRoot. bind casts the supplied view to ConstraintLayout, so a
   * different root type fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageBack;

  @NonNull
  public final RecyclerView rvListPostmeta;

  @NonNull
  public final TextView tvBackDailyMorningNote;

  @NonNull
  public final TextView tvDescriptionMarketPulse;

  @NonNull
  public final TextView tvTimePostMarket;

  private FragmentMarketPulseBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageBack, @NonNull RecyclerView rvListPostmeta,
      @NonNull TextView tvBackDailyMorningNote, @NonNull TextView tvDescriptionMarketPulse,
      @NonNull TextView tvTimePostMarket) {
    this.rootView = rootView;
    this.imageBack = imageBack;
    this.rvListPostmeta = rvListPostmeta;
    this.tvBackDailyMorningNote = tvBackDailyMorningNote;
    this.tvDescriptionMarketPulse = tvDescriptionMarketPulse;
    this.tvTimePostMarket = tvTimePostMarket;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMarketPulseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, because parent.addView is called directly after
   * inflation.
   */
  @NonNull
  public static FragmentMarketPulseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot set to false keeps root as the layout's own view, which is what
    // bind needs. It still takes layout params from parent when a parent is given.
    View root = inflater.inflate(R.layout.fragment_market_pulse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMarketPulseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any break here skips the constructor and lands on the throw below, with id still set to the
    // lookup that failed. For example, a missing rvListPostmeta yields a message ending in
    // com.fenlaza.pmobile3:id/rvListPostmeta.
    missingId: {
      id = R.id.imageBack;
      AppCompatImageView imageBack = ViewBindings.findChildViewById(rootView, id);
      if (imageBack == null) {
        break missingId;
      }

      id = R.id.rvListPostmeta;
      RecyclerView rvListPostmeta = ViewBindings.findChildViewById(rootView, id);
      if (rvListPostmeta == null) {
        break missingId;
      }

      id = R.id.tvBackDailyMorningNote;
      TextView tvBackDailyMorningNote = ViewBindings.findChildViewById(rootView, id);
      if (tvBackDailyMorningNote == null) {
        break missingId;
      }

      id = R.id.tvDescriptionMarketPulse;
      TextView tvDescriptionMarketPulse = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionMarketPulse == null) {
        break missingId;
      }

      id = R.id.tvTimePostMarket;
      TextView tvTimePostMarket = ViewBindings.findChildViewById(rootView, id);
      if (tvTimePostMarket == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null views. The three TextView arguments
      // share a type, so their order must match the constructor's.
      return new FragmentMarketPulseBinding((ConstraintLayout) rootView, imageBack, rvListPostmeta,
          tvBackDailyMorningNote, tvDescriptionMarketPulse, tvTimePostMarket);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
