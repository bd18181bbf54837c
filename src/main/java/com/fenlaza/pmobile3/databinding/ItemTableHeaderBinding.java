/*
 * Holds typed references to the bottom line and text of the item_table_header layout, whose
 * LinearLayout root is also exposed as layoutHeader. inflate inflates the layout, optionally
 * attaches it, and calls bind. bind finds the two children by ID and throws a NullPointerException
 * naming the first one missing.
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

public final class ItemTableHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final LinearLayout layoutHeader;

  @NonNull
  public final TextView tvContent;

  private ItemTableHeaderBinding(@NonNull LinearLayout rootView, @NonNull View bottomLine,
      @NonNull LinearLayout layoutHeader, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.layoutHeader = layoutHeader;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTableHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTableHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned root as this header's own view, and attaching happens
    // separately.
    View root = inflater.inflate(R.layout.item_table_header, parent, false);
    if (attachToParent) {
      // Fails with a NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTableHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottomLine;
      // Typed as a plain View, so the divider may be any view class as long as it has this ID.
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      // Comes from the root rather than a lookup, so layoutHeader and the root are the same
      // object; a non-LinearLayout root throws ClassCastException.
      LinearLayout layoutHeader = (LinearLayout) rootView;

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new ItemTableHeaderBinding((LinearLayout) rootView, bottomLine, layoutHeader,
          tvContent);
    }
    // If bottomLine is missing, the method fails before the root cast and before tvContent is
    // checked, and the message names "id/bottomLine".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
