/*
 * Binds the dialog_trailer_fees layout, a LinearLayout root with an AppCompatImageView and two
 * text views. inflate produces the root and hands it to bind, which finds each child by id and
 * creates the binding only when all three exist. When a child is absent, bind throws an error
 * carrying the resource name of the first one not found.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class DialogTrailerFeesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind fetches this view as an AppCompatImageView, so the view with this id must be that class
   * or a subclass, or the assignment throws ClassCastException.
   */
  @NonNull
  public final AppCompatImageView ivScroll;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private DialogTrailerFeesBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivScroll, @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivScroll = ivScroll;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTrailerFeesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTrailerFeesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned view is the layout's root, and the parent only
    // supplies layout params. addView needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_trailer_fees, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTrailerFeesBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported.
    int id;
    // Every lookup records its id first, so a break leaves id pointing at the view that was
    // absent. For instance, a layout lacking tvContent stops here with id equal to R.id.tvContent,
    // and tvTitle is not searched.
    missingId: {
      id = R.id.ivScroll;
      AppCompatImageView ivScroll = ViewBindings.findChildViewById(rootView, id);
      if (ivScroll == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogTrailerFeesBinding((LinearLayout) rootView, ivScroll, tvContent, tvTitle);
    }
    // Runs only when the block was left by break. The message uses the resource name of the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
