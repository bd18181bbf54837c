/*
 * Binds the FrameLayout root of layout_button_small_outline to one AppCompatTextView child. bind
 * checks that child, and the inflate overloads inflate the layout and then delegate to bind.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class LayoutButtonSmallOutlineBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The only child exposed; other views in this layout, if any, are not reachable through this
   * binding.
   */
  @NonNull
  public final AppCompatTextView tvValueAlertPrice;

  private LayoutButtonSmallOutlineBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView tvValueAlertPrice) {
    this.rootView = rootView;
    this.tvValueAlertPrice = tvValueAlertPrice;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutButtonSmallOutlineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false, so the returned root is the FrameLayout itself, and attaching
   * needs a non-null parent.
   */
  @NonNull
  public static LayoutButtonSmallOutlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_button_small_outline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutButtonSmallOutlineBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvValueAlertPrice;
      AppCompatTextView tvValueAlertPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvValueAlertPrice == null) {
        break missingId;
      }

      // The cast requires rootView to be the FrameLayout root, or it throws ClassCastException.
      return new LayoutButtonSmallOutlineBinding((FrameLayout) rootView, tvValueAlertPrice);
    }
    // id is R.id.tvValueAlertPrice whenever this line runs, since only one lookup precedes it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
