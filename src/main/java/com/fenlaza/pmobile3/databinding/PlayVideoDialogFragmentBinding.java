/*
 * Wraps the play_video_dialog_fragment layout, exposing a LinearLayout named container and a
 * WebView through final fields. Both inflate methods reach bind, which checks the two IDs in order
 * and throws a NullPointerException naming the first one that is missing.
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

public final class PlayVideoDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final WebView webViewVideo;

  private PlayVideoDialogFragmentBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container, @NonNull WebView webViewVideo) {
    this.rootView = rootView;
    this.container = container;
    this.webViewVideo = webViewVideo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayVideoDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayVideoDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that bind sees its own root, and it is then added to
    // parent only on request; in that case parent must be non-null.
    View root = inflater.inflate(R.layout.play_video_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayVideoDialogFragmentBinding bind(@NonNull View rootView) {
    int id;
    // After a break, id still holds the failed ID; if container is missing, webViewVideo is never
    // looked up.
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.webViewVideo;
      WebView webViewVideo = ViewBindings.findChildViewById(rootView, id);
      if (webViewVideo == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new PlayVideoDialogFragmentBinding((LinearLayout) rootView, container, webViewVideo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
