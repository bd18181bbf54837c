/*
 * Binds the smart park details item layout to typed fields: a LinearLayout root holding a title
 * container, a title text and a content text. The inflate overloads pass the inflated root to
 * bind. bind looks up the three views in order and throws naming the first absent one, so a
 * returned binding never holds a null view.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class LayoutItemSmartParkDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout titleView;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private LayoutItemSmartParkDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout titleView, @NonNull AppCompatTextView tvContent,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemSmartParkDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the root without container layout params and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemSmartParkDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; the addView below requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_item_smart_park_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemSmartParkDetailsBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id at the failed lookup, and the code after the block reports it.
    missingId: {
      id = R.id.titleView;
      RelativeLayout titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tvContent;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      // tvTitle is a plain TextView while tvContent is an AppCompatTextView. Each variable's type
      // decides the cast applied to its lookup result.
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast runs only after all three lookups succeed, so a non-LinearLayout root throws
      // ClassCastException here.
      return new LayoutItemSmartParkDetailsBinding((LinearLayout) rootView, titleView, tvContent,
          tvTitle);
    }
    // Converts the leftover numeric id into a resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
