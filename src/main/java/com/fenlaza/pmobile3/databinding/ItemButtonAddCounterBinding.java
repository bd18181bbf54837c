/*
 * Holds direct references to the views of the item_button_add_counter layout: a LinearLayout root,
 * a TextView btnAddCounter and an inner LinearLayout containerAddCounter. Both inflate overloads
 * end in bind, and bind can also be given a view tree that already exists. bind looks up each
 * required child by id and stops at the first one it cannot find, throwing with that id's resource
 * name, so a returned instance always has every field set.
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

public final class ItemButtonAddCounterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnAddCounter;

  @NonNull
  public final LinearLayout containerAddCounter;

  private ItemButtonAddCounterBinding(@NonNull LinearLayout rootView, @NonNull TextView btnAddCounter, @NonNull LinearLayout containerAddCounter) {
    this.rootView = rootView;
    this.btnAddCounter = btnAddCounter;
    this.containerAddCounter = containerAddCounter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemButtonAddCounterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemButtonAddCounterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout root rather than parent,
    // and bind needs that root; parent only supplies layout params. When attachToParent is true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_button_add_counter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemButtonAddCounterBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching. Breaking out of this block therefore
    // leaves id naming the first view not found, for example btnAddCounter's id when that view is
    // absent.
    missingId: {
      id = R.id.btnAddCounter;
      TextView btnAddCounter = ViewBindings.findChildViewById(rootView, id);
      if (btnAddCounter == null) {
        break missingId;
      }

      id = R.id.containerAddCounter;
      LinearLayout containerAddCounter = ViewBindings.findChildViewById(rootView, id);
      if (containerAddCounter == null) {
        break missingId;
      }

      // This cast throws ClassCastException if rootView is not a LinearLayout.
      return new ItemButtonAddCounterBinding((LinearLayout) rootView, btnAddCounter, containerAddCounter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
