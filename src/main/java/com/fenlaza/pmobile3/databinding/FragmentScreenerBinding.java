/*
 * Binds the fragment_screener layout to typed fields: a LinearLayout root that holds one
 * FrameLayout container. Both inflate overloads end in bind, which looks the container up by ID
 * and throws if it is absent, so a returned binding always holds non-null views.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class FragmentScreenerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flScreenerContainer;

  private FragmentScreenerBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flScreenerContainer) {
    this.rootView = rootView;
    this.flScreenerContainer = flScreenerContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScreenerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScreenerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false so that root is the layout's own root view
    // and not the parent. Attaching happens afterwards through addView.
    View root = inflater.inflate(R.layout.fragment_screener, parent, false);
    // With attachToParent true, parent must not be null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScreenerBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets a failed lookup jump to one shared error path, with id still holding
    // the ID that was not found.
    missingId: {
      id = R.id.flScreenerContainer;
      FrameLayout flScreenerContainer = ViewBindings.findChildViewById(rootView, id);
      if (flScreenerContainer == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; binding any other view type
      // throws ClassCastException.
      return new FragmentScreenerBinding((LinearLayout) rootView, flScreenerContainer);
    }
    // getResourceName turns the numeric ID into its package:type/name form, so the message names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
