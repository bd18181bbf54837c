/*
 * Gives typed access to the views of layout_header, whose root is a RelativeLayout. The inflate
 * overloads inflate the layout and pass its root to bind. bind finds four child views by ID and
 * throws a NullPointerException that names the first ID it cannot find. The layoutTop field is not
 * looked up: it is the root itself, so it and getRoot return the same object.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class LayoutHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivTC;

  /**
   * Always the same object as rootView, because bind assigns the root here instead of searching
   * for it.
   */
  @NonNull
  public final RelativeLayout layoutTop;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView vClose;

  private LayoutHeaderBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivTC, @NonNull RelativeLayout layoutTop,
      @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView vClose) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivTC = ivTC;
    this.layoutTop = layoutTop;
    this.tvTitle = tvTitle;
    this.vClose = vClose;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so no container layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the layout root for bind rather than the parent.
    View root = inflater.inflate(R.layout.layout_header, parent, false);
    // A true attachToParent with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHeaderBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivTC;
      AppCompatImageView ivTC = ViewBindings.findChildViewById(rootView, id);
      if (ivTC == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the root is cast and used directly.
      // This step cannot fail and leaves id at R.id.ivTC.
      RelativeLayout layoutTop = (RelativeLayout) rootView;

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vClose;
      AppCompatTextView vClose = ViewBindings.findChildViewById(rootView, id);
      if (vClose == null) {
        break missingId;
      }

      return new LayoutHeaderBinding((RelativeLayout) rootView, ivBack, ivTC, layoutTop, tvTitle,
          vClose);
    }
    // For example, if vClose is missing, ivBack, ivTC and tvTitle were found, id equals
    // R.id.vClose, and the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
