/*
 * Collects the checkbox, the two control images, the header text and a plain header-name view of
 * the static-column screener header into one holder. An inflate overload creates the layout and
 * passes its root to bind. Callers can also give bind an existing root. bind checks the five
 * children in declaration order, builds the holder only when every one is found, and otherwise
 * throws for the first absent one.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class LayoutHeaderStaticColumnScreenerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatCheckBox checkBox;

  @NonNull
  public final ImageView imvControl;

  @NonNull
  public final ImageView imvRotateScreen;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final View viewHeaderName;

  private LayoutHeaderStaticColumnScreenerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox checkBox, @NonNull ImageView imvControl,
      @NonNull ImageView imvRotateScreen, @NonNull TextView tvHeader,
      @NonNull View viewHeaderName) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.imvControl = imvControl;
    this.imvRotateScreen = imvRotateScreen;
    this.tvHeader = tvHeader;
    this.viewHeaderName = viewHeaderName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHeaderStaticColumnScreenerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root's layout_* attributes are dropped, since no container
    // exists to turn them into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHeaderStaticColumnScreenerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build fitting layout params. Attaching stays
    // false so that the returned view is this layout's root, which bind needs.
    View root = inflater.inflate(R.layout.layout_header_static_column_screener, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws here, so callers that ask for
      // attaching must supply a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHeaderStaticColumnScreenerBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Each step first stores the ID in id, so when a lookup returns null the break leaves id
      // pointing at exactly that view. For example, if only imvRotateScreen is absent, id ends as
      // R.id.imvRotateScreen.
      id = R.id.checkBox;
      AppCompatCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.imvControl;
      ImageView imvControl = ViewBindings.findChildViewById(rootView, id);
      if (imvControl == null) {
        break missingId;
      }

      id = R.id.imvRotateScreen;
      ImageView imvRotateScreen = ViewBindings.findChildViewById(rootView, id);
      if (imvRotateScreen == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.viewHeaderName;
      // This lookup is typed as plain View, so any widget with this ID is accepted. The other
      // fields need the narrower type they are declared with.
      View viewHeaderName = ViewBindings.findChildViewById(rootView, id);
      if (viewHeaderName == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout. A different root fails with
      // ClassCastException before any missing-view message.
      return new LayoutHeaderStaticColumnScreenerBinding((ConstraintLayout) rootView, checkBox,
          imvControl, imvRotateScreen, tvHeader, viewHeaderName);
    }
    // The message carries the resource name of the first missing ID, which makes the error
    // readable in a crash log.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
