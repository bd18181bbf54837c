/*
 * Gives typed, non-null access to the TextView and WebView inside the chart screen's LinearLayout
 * layout. Both inflate overloads end in bind, which looks up each child by id in turn and throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class FragmentChartPhillipScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvNoDataAvailable;

  @NonNull
  public final WebView webViewCharPhillip;

  private FragmentChartPhillipScreenBinding(@NonNull LinearLayout rootView, @NonNull TextView tvNoDataAvailable, @NonNull WebView webViewCharPhillip) {
    this.rootView = rootView;
    this.tvNoDataAvailable = tvNoDataAvailable;
    this.webViewCharPhillip = webViewCharPhillip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChartPhillipScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChartPhillipScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets parent supply layout params only, and attaching
    // happens below, so passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_chart_phillip_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChartPhillipScreenBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block on a failed lookup keeps id set to the id that was just
    // searched.
    missingId: {
      id = R.id.tvNoDataAvailable;
      TextView tvNoDataAvailable = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDataAvailable == null) {
        break missingId;
      }

      id = R.id.webViewCharPhillip;
      WebView webViewCharPhillip = ViewBindings.findChildViewById(rootView, id);
      if (webViewCharPhillip == null) {
        break missingId;
      }

      return new FragmentChartPhillipScreenBinding((LinearLayout) rootView, tvNoDataAvailable, webViewCharPhillip);
    }
    // Example: if only webViewCharPhillip is absent, id is R.id.webViewCharPhillip here and the
    // message names a resource of the form package:id/webViewCharPhillip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
