/*
 * Gives typed access to the single WebView in the fragment_mini_chart layout, under a LinearLayout
 * root. inflate creates the layout and hands the root to bind. bind finds the WebView and wraps
 * both in a new instance, or throws if the WebView is absent.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class FragmentMiniChartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView wvMiniChart;

  private FragmentMiniChartBinding(@NonNull LinearLayout rootView, @NonNull WebView wvMiniChart) {
    this.rootView = rootView;
    this.wvMiniChart = wvMiniChart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMiniChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMiniChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached by the inflater itself. The flag below decides whether to add it
    // to parent.
    View root = inflater.inflate(R.layout.fragment_mini_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMiniChartBinding bind(@NonNull View rootView) {
    int id;
    // Only one lookup exists here, so the only id that can end up in the exception message is
    // R.id.wvMiniChart.
    missingId: {
      id = R.id.wvMiniChart;
      WebView wvMiniChart = ViewBindings.findChildViewById(rootView, id);
      if (wvMiniChart == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed. Content is not loaded into the
      // WebView here.
      return new FragmentMiniChartBinding((LinearLayout) rootView, wvMiniChart);
    }
    // Runs only when the WebView lookup returned null. The id is turned into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
