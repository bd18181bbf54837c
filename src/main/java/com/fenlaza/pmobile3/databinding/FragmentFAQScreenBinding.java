/*
 * Binds the single WebView of the layout fragment_f_a_q_screen under a LinearLayout root. bind
 * throws if the WebView is absent, so webViewFAQ is never null in a returned binding.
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

public final class FragmentFAQScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView webViewFAQ;

  private FragmentFAQScreenBinding(@NonNull LinearLayout rootView, @NonNull WebView webViewFAQ) {
    this.rootView = rootView;
    this.webViewFAQ = webViewFAQ;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFAQScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflater drops the root's layout params from the XML.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFAQScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_f_a_q_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFAQScreenBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id below.
    int id;
    missingId: {
      id = R.id.webViewFAQ;
      WebView webViewFAQ = ViewBindings.findChildViewById(rootView, id);
      if (webViewFAQ == null) {
        break missingId;
      }

      // With one lookup, reaching this line means webViewFAQ was found. The root must be a
      // LinearLayout for the cast to succeed.
      return new FragmentFAQScreenBinding((LinearLayout) rootView, webViewFAQ);
    }
    // Only one lookup can break out of the block, so the message always names the resource of
    // webViewFAQ.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
