/*
 * Binds the fragment_me_settings_general_common layout to an object holding six typed, non-null
 * view references and its ConstraintLayout root. Each inflate overload inflates the layout without
 * attaching it, adds it to the parent when asked, and passes the root to bind. bind fills the
 * fields in a fixed lookup order and throws with the resource name of the first id it cannot find.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.fenlaza.pmobile3.R;

public final class FragmentMeSettingsGeneralCommonBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is typed ConstraintLayout because bind casts the root view to that
   * class; a root of any other class throws ClassCastException there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageBack;

  @NonNull
  public final RelativeLayout layoutTop;

  @NonNull
  public final RadioGroup rgGroupSetting;

  @NonNull
  public final ShimmerFrameLayout shimmerLayoutGeneralSetting;

  @NonNull
  public final TextView tvDisclaimer;

  @NonNull
  public final TextView tvSettingLanguageBack;

  /**
   * Only bind calls this, after every lookup has returned a view, which is what keeps the public
   * fields non-null.
   */
  private FragmentMeSettingsGeneralCommonBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageBack, @NonNull RelativeLayout layoutTop,
      @NonNull RadioGroup rgGroupSetting, @NonNull ShimmerFrameLayout shimmerLayoutGeneralSetting,
      @NonNull TextView tvDisclaimer, @NonNull TextView tvSettingLanguageBack) {
    this.rootView = rootView;
    this.imageBack = imageBack;
    this.layoutTop = layoutTop;
    this.rgGroupSetting = rgGroupSetting;
    this.shimmerLayoutGeneralSetting = shimmerLayoutGeneralSetting;
    this.tvDisclaimer = tvDisclaimer;
    this.tvSettingLanguageBack = tvSettingLanguageBack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMeSettingsGeneralCommonBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false yields a detached root without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeSettingsGeneralCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching makes inflate return the root itself rather
    // than the parent, so bind receives the view it expects.
    View root = inflater.inflate(R.layout.fragment_me_settings_general_common, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is invoked on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMeSettingsGeneralCommonBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which names it in the error below.
    int id;
    missingId: {
      // Checks run from imageBack to tvSettingLanguageBack. If both layoutTop and tvDisclaimer are
      // absent, layoutTop stops the search and is the id reported.
      id = R.id.imageBack;
      AppCompatImageView imageBack = ViewBindings.findChildViewById(rootView, id);
      if (imageBack == null) {
        break missingId;
      }

      id = R.id.layoutTop;
      RelativeLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.rgGroupSetting;
      RadioGroup rgGroupSetting = ViewBindings.findChildViewById(rootView, id);
      if (rgGroupSetting == null) {
        break missingId;
      }

      id = R.id.shimmerLayoutGeneralSetting;
      ShimmerFrameLayout shimmerLayoutGeneralSetting = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayoutGeneralSetting == null) {
        break missingId;
      }

      id = R.id.tvDisclaimer;
      TextView tvDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (tvDisclaimer == null) {
        break missingId;
      }

      id = R.id.tvSettingLanguageBack;
      TextView tvSettingLanguageBack = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingLanguageBack == null) {
        break missingId;
      }

      // Runs only after all six ids resolved. The root cast is unchecked at this point.
      return new FragmentMeSettingsGeneralCommonBinding((ConstraintLayout) rootView, imageBack,
          layoutTop, rgGroupSetting, shimmerLayoutGeneralSetting, tvDisclaimer,
          tvSettingLanguageBack);
    }
    // The id left from the failing lookup becomes a package-qualified resource name, for example
    // one ending in id/rgGroupSetting.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
