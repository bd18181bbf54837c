/*
 * Gives typed access to the tab layout's root LinearLayout and its three child views, each typed
 * as plain View. inflate builds the tree and bind resolves the children by id, throwing on the
 * first one that is missing. The object only holds references and adds no behaviour.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class TabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so a caller must cast before using any widget-specific API.
   */
  @NonNull
  public final View customView;

  @NonNull
  public final View setCustomView;

  @NonNull
  public final View view;

  private TabBinding(@NonNull LinearLayout rootView, @NonNull View customView, @NonNull View setCustomView, @NonNull View view) {
    this.rootView = rootView;
    this.customView = customView;
    this.setCustomView = setCustomView;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind receives this layout's root. The parent, if given, supplies
    // LayoutParams.
    View root = inflater.inflate(R.layout.tab, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id set to the missing view's id for the error message.
    missingId: {
      id = R.id.customView;
      View customView = ViewBindings.findChildViewById(rootView, id);
      if (customView == null) {
        break missingId;
      }

      id = R.id.setCustomView;
      View setCustomView = ViewBindings.findChildViewById(rootView, id);
      if (setCustomView == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout.
      return new TabBinding((LinearLayout) rootView, customView, setCustomView, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
