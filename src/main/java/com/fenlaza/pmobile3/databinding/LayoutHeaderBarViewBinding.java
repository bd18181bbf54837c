/*
 * Gives typed access to the six child views of layout_header_bar_view and to its LinearLayout
 * root. The inflate overloads inflate the layout and hand its root to bind. bind looks up each
 * child by ID in a fixed order. It returns the binding only when all six are found, and otherwise
 * throws a NullPointerException that names the first missing ID.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class LayoutHeaderBarViewBinding implements ViewBinding {
  /**
   * bind casts the passed view to LinearLayout, so a root of another class fails with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as ImageView, so the view with this ID must be an ImageView or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ImageView blankView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivUnExpand;

  @NonNull
  public final TextView tvSymbol;

  @NonNull
  public final TextView tvTitle;

  private LayoutHeaderBarViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView blankView,
      @NonNull ImageView ivBack, @NonNull ImageView ivSearch, @NonNull ImageView ivUnExpand,
      @NonNull TextView tvSymbol, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.blankView = blankView;
    this.ivBack = ivBack;
    this.ivSearch = ivSearch;
    this.ivUnExpand = ivUnExpand;
    this.tvSymbol = tvSymbol;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHeaderBarViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attachment, so the root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHeaderBarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the layout root bind expects rather than the
    // parent.
    View root = inflater.inflate(R.layout.layout_header_bar_view, parent, false);
    // With attachToParent true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHeaderBarViewBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one breaks out and is reported by ID.
    int id;
    // Each failed lookup breaks out of this block with id still holding the failing ID and skips
    // the later lookups.
    missingId: {
      id = R.id.blankView;
      ImageView blankView = ViewBindings.findChildViewById(rootView, id);
      if (blankView == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ivUnExpand;
      ImageView ivUnExpand = ViewBindings.findChildViewById(rootView, id);
      if (ivUnExpand == null) {
        break missingId;
      }

      id = R.id.tvSymbol;
      TextView tvSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvSymbol == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null views.
      return new LayoutHeaderBarViewBinding((LinearLayout) rootView, blankView, ivBack, ivSearch,
          ivUnExpand, tvSymbol, tvTitle);
    }
    // For example, if ivUnExpand is missing, the three lookups before it succeeded, id equals
    // R.id.ivUnExpand, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
