/*
 * Binds the item_news_setting_select layout, whose LinearLayout root holds one compound button
 * under id cbCategory, so callers get that button without calling findViewById. inflate and bind
 * follow one path: inflate the layout, resolve cbCategory, then either construct the binding or
 * throw naming the missing id.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class ItemNewsSettingSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same field name and id as in ItemNewsSettingCategoryBinding, but resolved against
   * item_news_setting_select. Instances of the two classes are separate types even though their
   * fields match.
   */
  @NonNull
  public final CompoundButton cbCategory;

  private ItemNewsSettingSelectBinding(@NonNull LinearLayout rootView, @NonNull CompoundButton cbCategory) {
    this.rootView = rootView;
    this.cbCategory = cbCategory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsSettingSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsSettingSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_news_setting_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsSettingSelectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cbCategory;
      CompoundButton cbCategory = ViewBindings.findChildViewById(rootView, id);
      if (cbCategory == null) {
        break missingId;
      }

      // bind does not check which layout rootView came from. Any LinearLayout with a
      // CompoundButton descendant under cbCategory passes.
      return new ItemNewsSettingSelectBinding((LinearLayout) rootView, cbCategory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
