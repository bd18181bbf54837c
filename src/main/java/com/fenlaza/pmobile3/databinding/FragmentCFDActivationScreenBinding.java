/*
 * Gives typed access to the three required children of the fragment_c_f_d_activation_screen
 * layout: a TextView, an ImageView and a WebView under a LinearLayout root. bind finds them by id
 * and throws naming the first one missing, so a returned instance holds all three.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class FragmentCFDActivationScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCloseWebSite;

  @NonNull
  public final ImageView imageBack;

  /**
   * The WebView is only located here; this class applies no settings or content to it.
   */
  @NonNull
  public final WebView wvCFDAccountOpening;

  private FragmentCFDActivationScreenBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCloseWebSite, @NonNull ImageView imageBack, @NonNull WebView wvCFDAccountOpening) {
    this.rootView = rootView;
    this.btnCloseWebSite = btnCloseWebSite;
    this.imageBack = imageBack;
    this.wvCFDAccountOpening = wvCFDAccountOpening;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCFDActivationScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCFDActivationScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if any, gives layout params only; attaching is the separate addView, which needs
    // parent non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_c_f_d_activation_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCFDActivationScreenBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so with btnCloseWebSite found but imageBack missing, the
    // exception names imageBack and wvCFDAccountOpening is never searched.
    missingId: {
      id = R.id.btnCloseWebSite;
      TextView btnCloseWebSite = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseWebSite == null) {
        break missingId;
      }

      id = R.id.imageBack;
      ImageView imageBack = ViewBindings.findChildViewById(rootView, id);
      if (imageBack == null) {
        break missingId;
      }

      id = R.id.wvCFDAccountOpening;
      WebView wvCFDAccountOpening = ViewBindings.findChildViewById(rootView, id);
      if (wvCFDAccountOpening == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new FragmentCFDActivationScreenBinding((LinearLayout) rootView, btnCloseWebSite, imageBack, wvCFDAccountOpening);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
