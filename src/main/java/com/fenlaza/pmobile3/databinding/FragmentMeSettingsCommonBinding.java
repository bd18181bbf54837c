/*
 * Gives typed access to the views of the fragment_me_settings_common layout: two TextViews for
 * logout and send-log, an ImageView, a RecyclerView and a version TextView, all under a
 * LinearLayout root. inflate creates the view tree and always passes it to bind. bind looks up the
 * five views in order and builds the instance through the private constructor. bind fails fast
 * with a named id when any view is absent.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class FragmentMeSettingsCommonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnLogout;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final RecyclerView rvMeSettingCommon;

  @NonNull
  public final TextView tvNameVersionApp;

  @NonNull
  public final TextView tvSendLog;

  /**
   * The only creator is bind, which passes in views it has already checked for null.
   */
  private FragmentMeSettingsCommonBinding(@NonNull LinearLayout rootView, @NonNull TextView btnLogout, @NonNull ImageView imgBack, @NonNull RecyclerView rvMeSettingCommon, @NonNull TextView tvNameVersionApp, @NonNull TextView tvSendLog) {
    this.rootView = rootView;
    this.btnLogout = btnLogout;
    this.imgBack = imgBack;
    this.rvMeSettingCommon = rvMeSettingCommon;
    this.tvNameVersionApp = tvNameVersionApp;
    this.tvSendLog = tvSendLog;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMeSettingsCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeSettingsCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater use the parent's layout parameters
    // without adding the view yet.
    View root = inflater.inflate(R.layout.fragment_me_settings_common, parent, false);
    // With attachToParent true and a null parent, this call fails, so callers that attach must
    // supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMeSettingsCommonBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it names exactly the first view that
    // was missing.
    missingId: {
      id = R.id.btnLogout;
      TextView btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.rvMeSettingCommon;
      // The RecyclerView is only located here. Its adapter and layout manager are left for the
      // caller to set.
      RecyclerView rvMeSettingCommon = ViewBindings.findChildViewById(rootView, id);
      if (rvMeSettingCommon == null) {
        break missingId;
      }

      id = R.id.tvNameVersionApp;
      TextView tvNameVersionApp = ViewBindings.findChildViewById(rootView, id);
      if (tvNameVersionApp == null) {
        break missingId;
      }

      id = R.id.tvSendLog;
      TextView tvSendLog = ViewBindings.findChildViewById(rootView, id);
      if (tvSendLog == null) {
        break missingId;
      }

      // The cast needs the inflated layout's top element to be a LinearLayout. It runs only after
      // all five lookups have succeeded.
      return new FragmentMeSettingsCommonBinding((LinearLayout) rootView, btnLogout, imgBack, rvMeSettingCommon, tvNameVersionApp, tvSendLog);
    }
    // For example, a layout lacking tvSendLog passes the first four checks, and the message then
    // carries the resource name of R.id.tvSendLog.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
