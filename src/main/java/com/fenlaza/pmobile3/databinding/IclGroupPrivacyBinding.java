/*
 * Holds direct references to the views of the icl_group_privacy layout: a LinearLayout root and
 * the TextViews btnDecline, btnRequestOrAccept and tvPrivacyGr, kept in final fields. Both inflate
 * overloads end in bind, and bind is the only code that calls the private constructor. bind looks
 * up each child ID in a fixed order and throws on the first one it cannot find, so a returned
 * binding has every field set.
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

public final class IclGroupPrivacyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnDecline;

  @NonNull
  public final TextView btnRequestOrAccept;

  @NonNull
  public final TextView tvPrivacyGr;

  private IclGroupPrivacyBinding(@NonNull LinearLayout rootView, @NonNull TextView btnDecline, @NonNull TextView btnRequestOrAccept, @NonNull TextView tvPrivacyGr) {
    this.rootView = rootView;
    this.btnDecline = btnDecline;
    this.btnRequestOrAccept = btnRequestOrAccept;
    this.tvPrivacyGr = tvPrivacyGr;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IclGroupPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IclGroupPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflated root can take its layout params from it, but attaching
    // is forced off. Attaching happens on the next line through addView, and only when asked, so a
    // call with attachToParent true and a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.icl_group_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IclGroupPrivacyBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last ID looked up, so after a break it names the first missing view. For
    // example, if btnDecline is found but btnRequestOrAccept is not, the exception message ends in
    // id/btnRequestOrAccept.
    missingId: {
      id = R.id.btnDecline;
      TextView btnDecline = ViewBindings.findChildViewById(rootView, id);
      if (btnDecline == null) {
        break missingId;
      }

      id = R.id.btnRequestOrAccept;
      TextView btnRequestOrAccept = ViewBindings.findChildViewById(rootView, id);
      if (btnRequestOrAccept == null) {
        break missingId;
      }

      id = R.id.tvPrivacyGr;
      TextView tvPrivacyGr = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyGr == null) {
        break missingId;
      }

      return new IclGroupPrivacyBinding((LinearLayout) rootView, btnDecline, btnRequestOrAccept, tvPrivacyGr);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
