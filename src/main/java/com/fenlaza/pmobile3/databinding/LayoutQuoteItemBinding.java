/*
 * Binds the nine views found under the layout_quote_item root, a LinearLayout, to final fields:
 * three LinearLayoutCompat containers and six TextViews. inflate loads the layout and passes its
 * root to bind. bind looks up each id in turn and either builds the binding through the private
 * constructor or throws NullPointerException naming the first id it could not find. There are no
 * included sub-layouts here, so every field is a plain view.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class LayoutQuoteItemBinding implements ViewBinding {
  /**
   * Root returned by getRoot. Its LinearLayout type comes from the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayoutCompat lnBVolKValueCounter;

  @NonNull
  public final LinearLayoutCompat lnSVolKValueCounter;

  @NonNull
  public final LinearLayoutCompat lnVolumeValueCounter;

  @NonNull
  public final TextView tvBVolKCounter;

  @NonNull
  public final TextView tvBVolKValueCounter;

  @NonNull
  public final TextView tvSVolKCounter;

  @NonNull
  public final TextView tvSVolKValueCounter;

  @NonNull
  public final TextView tvVolumeCounter;

  @NonNull
  public final TextView tvVolumeValueCounter;

  /**
   * Private, so bind is the only place instances are created and every argument has passed its
   * null check.
   */
  private LayoutQuoteItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayoutCompat lnBVolKValueCounter,
      @NonNull LinearLayoutCompat lnSVolKValueCounter,
      @NonNull LinearLayoutCompat lnVolumeValueCounter, @NonNull TextView tvBVolKCounter,
      @NonNull TextView tvBVolKValueCounter, @NonNull TextView tvSVolKCounter,
      @NonNull TextView tvSVolKValueCounter, @NonNull TextView tvVolumeCounter,
      @NonNull TextView tvVolumeValueCounter) {
    this.rootView = rootView;
    this.lnBVolKValueCounter = lnBVolKValueCounter;
    this.lnSVolKValueCounter = lnSVolKValueCounter;
    this.lnVolumeValueCounter = lnVolumeValueCounter;
    this.tvBVolKCounter = tvBVolKCounter;
    this.tvBVolKValueCounter = tvBVolKValueCounter;
    this.tvSVolKCounter = tvSVolKCounter;
    this.tvSVolKValueCounter = tvSVolKValueCounter;
    this.tvVolumeCounter = tvVolumeCounter;
    this.tvVolumeValueCounter = tvVolumeValueCounter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutQuoteItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutQuoteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout parameters from parent while
    // returning the root itself. Attaching happens separately below.
    View root = inflater.inflate(R.layout.layout_quote_item, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutQuoteItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup, so a break leaves it holding the id that was not found.
    // Lookups run in field order, and only the first missing id is reported.
    missingId: {
      id = R.id.lnBVolKValueCounter;
      // Returns null when the id is absent under rootView. A view of another class with this id
      // throws ClassCastException at this assignment instead.
      LinearLayoutCompat lnBVolKValueCounter = ViewBindings.findChildViewById(rootView, id);
      if (lnBVolKValueCounter == null) {
        break missingId;
      }

      id = R.id.lnSVolKValueCounter;
      LinearLayoutCompat lnSVolKValueCounter = ViewBindings.findChildViewById(rootView, id);
      if (lnSVolKValueCounter == null) {
        break missingId;
      }

      id = R.id.lnVolumeValueCounter;
      LinearLayoutCompat lnVolumeValueCounter = ViewBindings.findChildViewById(rootView, id);
      if (lnVolumeValueCounter == null) {
        break missingId;
      }

      id = R.id.tvBVolKCounter;
      TextView tvBVolKCounter = ViewBindings.findChildViewById(rootView, id);
      if (tvBVolKCounter == null) {
        break missingId;
      }

      id = R.id.tvBVolKValueCounter;
      TextView tvBVolKValueCounter = ViewBindings.findChildViewById(rootView, id);
      if (tvBVolKValueCounter == null) {
        break missingId;
      }

      id = R.id.tvSVolKCounter;
      TextView tvSVolKCounter = ViewBindings.findChildViewById(rootView, id);
      if (tvSVolKCounter == null) {
        break missingId;
      }

      id = R.id.tvSVolKValueCounter;
      TextView tvSVolKValueCounter = ViewBindings.findChildViewById(rootView, id);
      if (tvSVolKValueCounter == null) {
        break missingId;
      }

      id = R.id.tvVolumeCounter;
      TextView tvVolumeCounter = ViewBindings.findChildViewById(rootView, id);
      if (tvVolumeCounter == null) {
        break missingId;
      }

      id = R.id.tvVolumeValueCounter;
      TextView tvVolumeValueCounter = ViewBindings.findChildViewById(rootView, id);
      if (tvVolumeValueCounter == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed. The cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new LayoutQuoteItemBinding((LinearLayout) rootView, lnBVolKValueCounter,
          lnSVolKValueCounter, lnVolumeValueCounter, tvBVolKCounter, tvBVolKValueCounter,
          tvSVolKCounter, tvSVolKValueCounter, tvVolumeCounter, tvVolumeValueCounter);
    }
    // Converts the stored id to its package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
