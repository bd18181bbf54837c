/*
 * Binds a LinearLayout-rooted layout made of an icon ImageView and two text views. Both inflate
 * overloads inflate the layout and defer to bind, which looks up the three children in a fixed
 * order and throws for the first one missing, so a built instance always has every view.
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

public final class IclPreviewLinkInvalidBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Image view found under its own id; the binding sets no image on it.
   */
  @NonNull
  public final ImageView imgWebIcon;

  /**
   * Text view found beneath the root; it is filled by the caller, not by this class.
   */
  @NonNull
  public final TextView tvLinkInvalid;

  @NonNull
  public final TextView tvTitleWeb;

  private IclPreviewLinkInvalidBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgWebIcon, @NonNull TextView tvLinkInvalid, @NonNull TextView tvTitleWeb) {
    this.rootView = rootView;
    this.imgWebIcon = imgWebIcon;
    this.tvLinkInvalid = tvLinkInvalid;
    this.tvTitleWeb = tvTitleWeb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IclPreviewLinkInvalidBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the caller places the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IclPreviewLinkInvalidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets it supply layout parameters only; attachment depends on
    // the flag checked next.
    View root = inflater.inflate(R.layout.icl_preview_link_invalid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IclPreviewLinkInvalidBinding bind(@NonNull View rootView) {
    int id;
    // The icon is checked first, then the two text views; once one is missing, the rest are not
    // searched and id keeps the missing one's value.
    missingId: {
      id = R.id.imgWebIcon;
      ImageView imgWebIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgWebIcon == null) {
        break missingId;
      }

      id = R.id.tvLinkInvalid;
      TextView tvLinkInvalid = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkInvalid == null) {
        break missingId;
      }

      id = R.id.tvTitleWeb;
      TextView tvTitleWeb = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleWeb == null) {
        break missingId;
      }

      // The cast to LinearLayout throws if bind was called on a root of another type.
      return new IclPreviewLinkInvalidBinding((LinearLayout) rootView, imgWebIcon, tvLinkInvalid, tvTitleWeb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reports which child is absent by its resource name rather than its integer id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
