/*
 * Binds the count variant of the smart park details item to typed fields. It has the same three
 * views as the plain details binding but inflates layout_item_smart_park_details_count, so the two
 * bindings are not interchangeable. Every route ends in bind, which requires the title container,
 * title text and content text. bind throws naming the first absent view rather than returning a
 * partly filled binding.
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

public final class LayoutItemSmartParkDetailsCountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout titleView;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * bind calls this only after all three views were found.
   */
  private LayoutItemSmartParkDetailsCountBinding(@NonNull LinearLayout rootView,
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
  public static LayoutItemSmartParkDetailsCountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is unattached and lacks container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemSmartParkDetailsCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if any, only shapes the root's layout params here. Attachment happens below, and
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.layout_item_smart_park_details_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemSmartParkDetailsCountBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before every lookup, so after a break it names the first view that was not
    // found.
    missingId: {
      id = R.id.titleView;
      RelativeLayout titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tvContent;
      // Returns null when no descendant has this ID. A descendant of another class fails the
      // assignment cast instead.
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only here is the root cast, so a root that is not a LinearLayout fails with
      // ClassCastException after the lookups pass.
      return new LayoutItemSmartParkDetailsCountBinding((LinearLayout) rootView, titleView,
          tvContent, tvTitle);
    }
    // Reached only through a break. The message carries the resource name of the failed ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
