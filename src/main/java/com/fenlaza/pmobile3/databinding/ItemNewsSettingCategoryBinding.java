/*
 * Binds the item_news_setting_category layout, a LinearLayout root around one compound button,
 * cbCategory. Either inflate overload inflates the layout and passes its root to bind. bind looks
 * up cbCategory and throws a NullPointerException carrying the resource name if it is absent.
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

public final class ItemNewsSettingCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * ItemNewsSettingSelectBinding binds the same cbCategory id. Each binding searches only its own
   * inflated tree, so the shared id does not clash.
   */
  @NonNull
  public final CompoundButton cbCategory;

  private ItemNewsSettingCategoryBinding(@NonNull LinearLayout rootView, @NonNull CompoundButton cbCategory) {
    this.rootView = rootView;
    this.cbCategory = cbCategory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsSettingCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsSettingCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_news_setting_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsSettingCategoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cbCategory;
      // A null here means no descendant of rootView carries this id, and control jumps straight to
      // building the error message.
      CompoundButton cbCategory = ViewBindings.findChildViewById(rootView, id);
      if (cbCategory == null) {
        break missingId;
      }

      return new ItemNewsSettingCategoryBinding((LinearLayout) rootView, cbCategory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
