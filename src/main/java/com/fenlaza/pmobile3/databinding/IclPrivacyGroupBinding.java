/*
 * Binds a LinearLayout-rooted layout containing one ImageView and two text views, a heading and a
 * message. Callers obtain it through inflate or bind; bind resolves the three children in order
 * and either returns an instance with all of them or throws naming the first one absent.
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

public final class IclPrivacyGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Image view found beneath the root; bind guarantees it is non-null.
   */
  @NonNull
  public final ImageView ivAboutGroup;

  @NonNull
  public final TextView tvAboutGroup;

  /**
   * Message text view, looked up last; reaching it means both earlier views were found.
   */
  @NonNull
  public final TextView tvAboutGroupMessage;

  private IclPrivacyGroupBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAboutGroup, @NonNull TextView tvAboutGroup, @NonNull TextView tvAboutGroupMessage) {
    this.rootView = rootView;
    this.ivAboutGroup = ivAboutGroup;
    this.tvAboutGroup = tvAboutGroup;
    this.tvAboutGroupMessage = tvAboutGroupMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IclPrivacyGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IclPrivacyGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; whether the view is added to it depends on
    // the flag checked next, and a null parent with the flag set fails there.
    View root = inflater.inflate(R.layout.icl_privacy_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IclPrivacyGroupBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so if, for example, only tvAboutGroup is missing, the
    // image view is found, id stops at R.id.tvAboutGroup and the message view is never searched.
    missingId: {
      id = R.id.ivAboutGroup;
      ImageView ivAboutGroup = ViewBindings.findChildViewById(rootView, id);
      if (ivAboutGroup == null) {
        break missingId;
      }

      id = R.id.tvAboutGroup;
      TextView tvAboutGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutGroup == null) {
        break missingId;
      }

      id = R.id.tvAboutGroupMessage;
      TextView tvAboutGroupMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutGroupMessage == null) {
        break missingId;
      }

      // The root must be a LinearLayout for the cast to succeed.
      return new IclPrivacyGroupBinding((LinearLayout) rootView, ivAboutGroup, tvAboutGroup, tvAboutGroupMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported by resource name inside a NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
