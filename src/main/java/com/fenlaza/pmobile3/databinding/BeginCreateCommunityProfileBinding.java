/*
 * Gives typed access to the begin_create_community_profile layout: a root LinearLayout and three
 * TextViews, two named as back and begin buttons and one as a label. inflate builds the tree and
 * hands its root to bind, which finds btnBack, btnBegin and tvNotCreateCommunityProfileLabel in
 * that order and throws on the first one missing, so a binding never holds a null view.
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

public final class BeginCreateCommunityProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final TextView btnBegin;

  @NonNull
  public final TextView tvNotCreateCommunityProfileLabel;

  private BeginCreateCommunityProfileBinding(@NonNull LinearLayout rootView, @NonNull TextView btnBack, @NonNull TextView btnBegin, @NonNull TextView tvNotCreateCommunityProfileLabel) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnBegin = btnBegin;
    this.tvNotCreateCommunityProfileLabel = tvNotCreateCommunityProfileLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BeginCreateCommunityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BeginCreateCommunityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here; attaching, if asked, is the explicit addView below, and bind
    // gets the inflated root either way.
    View root = inflater.inflate(R.layout.begin_create_community_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BeginCreateCommunityProfileBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id naming that view, and the later lookups are not tried.
    missingId: {
      id = R.id.btnBack;
      TextView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnBegin;
      TextView btnBegin = ViewBindings.findChildViewById(rootView, id);
      if (btnBegin == null) {
        break missingId;
      }

      id = R.id.tvNotCreateCommunityProfileLabel;
      TextView tvNotCreateCommunityProfileLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvNotCreateCommunityProfileLabel == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new BeginCreateCommunityProfileBinding((LinearLayout) rootView, btnBack, btnBegin, tvNotCreateCommunityProfileLabel);
    }
    // With btnBegin absent, for example, the message carries the resource name of R.id.btnBegin.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
