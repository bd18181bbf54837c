/*
 * Wraps a LinearLayout-rooted link-preview layout with an ImageView and two text views, one for
 * the link and one for its title. The inflate overloads create the root and call bind, which finds
 * each child in turn and either builds the wrapper with all three or throws for the first missing
 * one.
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

public final class IclPreviewOtherLinkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Image view resolved by id beneath the root; bind fails before construction if it is absent.
   */
  @NonNull
  public final ImageView imgPreviewLink;

  /**
   * Holds the link text; the binding only looks it up and sets no text itself.
   */
  @NonNull
  public final TextView tvLink;

  @NonNull
  public final TextView tvTitleLink;

  private IclPreviewOtherLinkBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgPreviewLink, @NonNull TextView tvLink, @NonNull TextView tvTitleLink) {
    this.rootView = rootView;
    this.imgPreviewLink = imgPreviewLink;
    this.tvLink = tvLink;
    this.tvTitleLink = tvTitleLink;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IclPreviewOtherLinkBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IclPreviewOtherLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent stays false for the inflater so the addView below is the only place the view
    // is attached, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.icl_preview_other_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IclPreviewOtherLinkBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run image, link text, title; id is left at the first one not found, which is the id
    // the error reports.
    missingId: {
      id = R.id.imgPreviewLink;
      ImageView imgPreviewLink = ViewBindings.findChildViewById(rootView, id);
      if (imgPreviewLink == null) {
        break missingId;
      }

      id = R.id.tvLink;
      TextView tvLink = ViewBindings.findChildViewById(rootView, id);
      if (tvLink == null) {
        break missingId;
      }

      id = R.id.tvTitleLink;
      TextView tvTitleLink = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleLink == null) {
        break missingId;
      }

      // Only a LinearLayout root passes this cast.
      return new IclPreviewOtherLinkBinding((LinearLayout) rootView, imgPreviewLink, tvLink, tvTitleLink);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins a fixed prefix with the resource name of the missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
