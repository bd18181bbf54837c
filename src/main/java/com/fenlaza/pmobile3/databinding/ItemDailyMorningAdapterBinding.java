/*
 * Holds typed references to a LinearLayout root and its three children: an ImageView, a TextView
 * and a MyBaseWebView. inflate builds the tree from item_daily_morning_adapter without attaching
 * it, adds it to the parent itself when asked, and hands the root to bind. bind looks up each
 * child by id in a fixed order and throws on the first one that is absent.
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
import com.fenlaza.pmobile3.ui.common.MyBaseWebView;

public final class ItemDailyMorningAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivShowHideContent;

  @NonNull
  public final TextView tvTextTitle;

  @NonNull
  public final MyBaseWebView wvDailyMorning;

  private ItemDailyMorningAdapterBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivShowHideContent, @NonNull TextView tvTextTitle, @NonNull MyBaseWebView wvDailyMorning) {
    this.rootView = rootView;
    this.ivShowHideContent = ivShowHideContent;
    this.tvTextTitle = tvTextTitle;
    this.wvDailyMorning = wvDailyMorning;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDailyMorningAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDailyMorningAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root equal to the inflated row rather than the parent. The parent, if
    // given, only supplies layout params here.
    View root = inflater.inflate(R.layout.item_daily_morning_adapter, parent, false);
    if (attachToParent) {
      // parent is nullable, but this branch needs it: attachToParent true with a null parent
      // throws a NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDailyMorningAdapterBinding bind(@NonNull View rootView) {
    // Keeps the id currently being searched for, so after a break it names the missing view.
    int id;
    // Breaking out of this labeled block skips the constructor and falls through to the error.
    // Reaching its end means all three views were found.
    missingId: {
      id = R.id.ivShowHideContent;
      ImageView ivShowHideContent = ViewBindings.findChildViewById(rootView, id);
      if (ivShowHideContent == null) {
        break missingId;
      }

      id = R.id.tvTextTitle;
      TextView tvTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTextTitle == null) {
        break missingId;
      }

      id = R.id.wvDailyMorning;
      MyBaseWebView wvDailyMorning = ViewBindings.findChildViewById(rootView, id);
      if (wvDailyMorning == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new ItemDailyMorningAdapterBinding((LinearLayout) rootView, ivShowHideContent, tvTextTitle, wvDailyMorning);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if tvTextTitle is absent, id still holds R.id.tvTextTitle, wvDailyMorning is never
    // searched for, and the message ends with that id's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
