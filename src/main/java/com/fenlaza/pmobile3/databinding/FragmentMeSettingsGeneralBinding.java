/*
 * Wraps the views of the fragment_me_settings_general layout in one object, with a typed public
 * field for each of nine looked-up ids. Both inflate overloads end in bind. bind looks up the ids
 * in a fixed order and builds the object through the private constructor once every one is found;
 * otherwise it throws, naming the first id that failed. getRoot returns the layout root, which
 * bind cast to LinearLayoutCompat, so callers attach that view rather than the binding itself.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.fenlaza.pmobile3.R;

public final class FragmentMeSettingsGeneralBinding implements ViewBinding {
  /**
   * Private and reached through getRoot. Its type is LinearLayoutCompat because bind casts the
   * passed root to it, so a layout with a different root class fails in bind with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Each public field is assigned once in the constructor. The constructor runs only after bind
   * has found every view, so none of these fields is null while the binding exists.
   */
  @NonNull
  public final ConstraintLayout containerFontSize;

  @NonNull
  public final ConstraintLayout containerLanguage;

  @NonNull
  public final ConstraintLayout containerTheme;

  @NonNull
  public final AppCompatImageView imageBack;

  @NonNull
  public final ShimmerFrameLayout shimmerLayoutGeneralSetting;

  @NonNull
  public final TextView tvSettingGeneralBack;

  @NonNull
  public final TextView tvValueLanguage;

  @NonNull
  public final TextView tvValueLanguageFontSize;

  @NonNull
  public final TextView tvValueTheme;

  /**
   * Private, so instances come only from bind, which has already checked each argument; the
   * constructor itself checks nothing.
   */
  private FragmentMeSettingsGeneralBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ConstraintLayout containerFontSize, @NonNull ConstraintLayout containerLanguage,
      @NonNull ConstraintLayout containerTheme, @NonNull AppCompatImageView imageBack,
      @NonNull ShimmerFrameLayout shimmerLayoutGeneralSetting,
      @NonNull TextView tvSettingGeneralBack, @NonNull TextView tvValueLanguage,
      @NonNull TextView tvValueLanguageFontSize, @NonNull TextView tvValueTheme) {
    this.rootView = rootView;
    this.containerFontSize = containerFontSize;
    this.containerLanguage = containerLanguage;
    this.containerTheme = containerTheme;
    this.imageBack = imageBack;
    this.shimmerLayoutGeneralSetting = shimmerLayoutGeneralSetting;
    this.tvSettingGeneralBack = tvSettingGeneralBack;
    this.tvValueLanguage = tvValueLanguage;
    this.tvValueLanguageFontSize = tvValueLanguageFontSize;
    this.tvValueTheme = tvValueTheme;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMeSettingsGeneralBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeSettingsGeneralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false even when attachToParent is true. The parent still shapes the
    // layout params, and inflate returns the layout root itself, which bind needs. Adding the root
    // to the parent happens on the next line instead.
    View root = inflater.inflate(R.layout.fragment_me_settings_general, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMeSettingsGeneralBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which names it in the error below.
    int id;
    missingId: {
      // The order of lookups decides which id is reported. If containerLanguage and tvValueTheme
      // are both absent, the check on containerLanguage breaks out first, so it is the one named,
      // and tvValueTheme is never checked.
      id = R.id.containerFontSize;
      // findChildViewById searches below rootView, and the result is cast to the variable's type.
      // A view that has this id but a different class fails with ClassCastException instead of
      // being reported as missing.
      ConstraintLayout containerFontSize = ViewBindings.findChildViewById(rootView, id);
      if (containerFontSize == null) {
        break missingId;
      }

      id = R.id.containerLanguage;
      ConstraintLayout containerLanguage = ViewBindings.findChildViewById(rootView, id);
      if (containerLanguage == null) {
        break missingId;
      }

      id = R.id.containerTheme;
      ConstraintLayout containerTheme = ViewBindings.findChildViewById(rootView, id);
      if (containerTheme == null) {
        break missingId;
      }

      id = R.id.imageBack;
      AppCompatImageView imageBack = ViewBindings.findChildViewById(rootView, id);
      if (imageBack == null) {
        break missingId;
      }

      id = R.id.shimmerLayoutGeneralSetting;
      ShimmerFrameLayout shimmerLayoutGeneralSetting = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayoutGeneralSetting == null) {
        break missingId;
      }

      id = R.id.tvSettingGeneralBack;
      TextView tvSettingGeneralBack = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingGeneralBack == null) {
        break missingId;
      }

      id = R.id.tvValueLanguage;
      TextView tvValueLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvValueLanguage == null) {
        break missingId;
      }

      id = R.id.tvValueLanguageFontSize;
      TextView tvValueLanguageFontSize = ViewBindings.findChildViewById(rootView, id);
      if (tvValueLanguageFontSize == null) {
        break missingId;
      }

      id = R.id.tvValueTheme;
      TextView tvValueTheme = ViewBindings.findChildViewById(rootView, id);
      if (tvValueTheme == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded. The root is cast here without a type check.
      return new FragmentMeSettingsGeneralBinding((LinearLayoutCompat) rootView, containerFontSize,
          containerLanguage, containerTheme, imageBack, shimmerLayoutGeneralSetting,
          tvSettingGeneralBack, tvValueLanguage, tvValueLanguageFontSize, tvValueTheme);
    }
    // id still holds the value from the lookup that broke out. getResourceName turns it into the
    // package-qualified name, which ends in id/containerFontSize when that view is the first one
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so a layout that lacks a view crashes at bind time
    // instead of leaving a null field to fail later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
