/*
 * Binds the fragment_general_news_setting_tab layout, which holds two RadioButtons, a RadioGroup
 * and two RecyclerViews. inflate creates the view tree and defers to bind. bind resolves the five
 * IDs in a fixed order and builds the binding only when all of them are present. Otherwise it
 * throws NullPointerException with the first missing ID's resource name.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class FragmentGeneralNewsSettingTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * rbAutoDetect and rbNoDetect are found separately from rgAutoDetect; bind does not check that
   * they sit inside that group.
   */
  @NonNull
  public final RadioButton rbAutoDetect;

  @NonNull
  public final RadioButton rbNoDetect;

  @NonNull
  public final RecyclerView rcvAsset;

  @NonNull
  public final RecyclerView rcvLanguage;

  @NonNull
  public final RadioGroup rgAutoDetect;

  private FragmentGeneralNewsSettingTabBinding(@NonNull LinearLayout rootView, @NonNull RadioButton rbAutoDetect, @NonNull RadioButton rbNoDetect, @NonNull RecyclerView rcvAsset, @NonNull RecyclerView rcvLanguage, @NonNull RadioGroup rgAutoDetect) {
    this.rootView = rootView;
    this.rbAutoDetect = rbAutoDetect;
    this.rbNoDetect = rbNoDetect;
    this.rcvAsset = rcvAsset;
    this.rcvLanguage = rcvLanguage;
    this.rgAutoDetect = rgAutoDetect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGeneralNewsSettingTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached view with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGeneralNewsSettingTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_general_news_setting_tab, parent, false);
    if (attachToParent) {
      // parent is dereferenced only in this branch, so a null parent is fine as long as
      // attachToParent is false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGeneralNewsSettingTabBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run rbAutoDetect, rbNoDetect, rcvAsset, rcvLanguage, then rgAutoDetect. If rcvAsset
    // is the first one missing, id equals R.id.rcvAsset at the break, and rcvLanguage and
    // rgAutoDetect are never searched.
    missingId: {
      id = R.id.rbAutoDetect;
      RadioButton rbAutoDetect = ViewBindings.findChildViewById(rootView, id);
      if (rbAutoDetect == null) {
        break missingId;
      }

      id = R.id.rbNoDetect;
      RadioButton rbNoDetect = ViewBindings.findChildViewById(rootView, id);
      if (rbNoDetect == null) {
        break missingId;
      }

      id = R.id.rcvAsset;
      RecyclerView rcvAsset = ViewBindings.findChildViewById(rootView, id);
      if (rcvAsset == null) {
        break missingId;
      }

      id = R.id.rcvLanguage;
      RecyclerView rcvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (rcvLanguage == null) {
        break missingId;
      }

      id = R.id.rgAutoDetect;
      RadioGroup rgAutoDetect = ViewBindings.findChildViewById(rootView, id);
      if (rgAutoDetect == null) {
        break missingId;
      }

      // findChildViewById searches only beneath the root, so the root's own ID is never matched.
      // The root must itself be a LinearLayout for this cast.
      return new FragmentGeneralNewsSettingTabBinding((LinearLayout) rootView, rbAutoDetect, rbNoDetect, rcvAsset, rcvLanguage, rgAutoDetect);
    }
    // The message carries the resource name rather than the raw int, so the missing view can be
    // read from a crash log.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
