/*
 * Gives typed access to an image view and a text view that a layout adds directly into a
 * caller-supplied parent. inflate attaches the content to the parent and binds the parent as root.
 * bind looks up ivBg and then tvText, and throws a NullPointerException naming the first one that
 * is absent.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class ViewMarkerButtonBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final TextView tvText;

  private ViewMarkerButtonBinding(@NonNull View rootView, @NonNull ImageView ivBg,
      @NonNull TextView tvText) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMarkerButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent explicitly, since the content has nowhere to be attached without one
    // and the annotation alone does not stop a null at runtime.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaching during inflation makes the parent hold the new views, so binding the parent finds
    // them.
    inflater.inflate(R.layout.view_marker_button, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewMarkerButtonBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // If ivBg is absent, id stays on ivBg and tvText is never looked up.
    missingId: {
      id = R.id.ivBg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.tvText;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      return new ViewMarkerButtonBinding(rootView, ivBg, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
