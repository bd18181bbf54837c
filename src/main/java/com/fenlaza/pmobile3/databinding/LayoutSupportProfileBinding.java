/*
 * Inflates the layout_support_profile layout and binds its two TextViews under a LinearLayout
 * root. The inflate overloads inflate the tree and call bind, which returns a binding only if both
 * views are found.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class LayoutSupportProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both fields are final and set only by the private constructor after both lookups succeed.
   */
  @NonNull
  public final TextView tvDescriptionHelp;

  @NonNull
  public final TextView tvHelpService;

  private LayoutSupportProfileBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDescriptionHelp, @NonNull TextView tvHelpService) {
    this.rootView = rootView;
    this.tvDescriptionHelp = tvDescriptionHelp;
    this.tvHelpService = tvHelpService;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSupportProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // The tree is left detached, with no layout params from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSupportProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach argument is always false; attaching happens below, and it needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_support_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSupportProfileBinding bind(@NonNull View rootView) {
    // Holds the id currently being searched, so the failure path can report it.
    int id;
    missingId: {
      // tvDescriptionHelp is checked first. If both views are missing, only it is named in the
      // error.
      id = R.id.tvDescriptionHelp;
      // The search starts at the children of rootView, so rootView itself is never matched.
      TextView tvDescriptionHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionHelp == null) {
        break missingId;
      }

      id = R.id.tvHelpService;
      TextView tvHelpService = ViewBindings.findChildViewById(rootView, id);
      if (tvHelpService == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new LayoutSupportProfileBinding((LinearLayout) rootView, tvDescriptionHelp, tvHelpService);
    }
    // Turns the failed id into its resource name so the message can name the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
