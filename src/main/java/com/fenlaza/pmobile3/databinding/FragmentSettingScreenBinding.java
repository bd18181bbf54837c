/*
 * Binds the settings screen layout: an included header, a TabLayout and a ViewPager2. inflate
 * builds the tree and delegates to bind, which finds the three children in order and wraps the
 * header include in its own binding. A missing id stops bind with an exception naming that
 * resource.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.fenlaza.pmobile3.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentSettingScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for the included header, so its inner views are reached through this field.
   */
  @NonNull
  public final ItemHeaderCommonBinding iclHeaderTitle;

  /**
   * The tab strip and the pager are exposed separately; any linking between them must be done by
   * the caller.
   */
  @NonNull
  public final TabLayout tlSetting;

  @NonNull
  public final ViewPager2 vp2Setting;

  private FragmentSettingScreenBinding(@NonNull LinearLayout rootView, @NonNull ItemHeaderCommonBinding iclHeaderTitle, @NonNull TabLayout tlSetting, @NonNull ViewPager2 vp2Setting) {
    this.rootView = rootView;
    this.iclHeaderTitle = iclHeaderTitle;
    this.tlSetting = tlSetting;
    this.vp2Setting = vp2Setting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_setting_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingScreenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iclHeaderTitle;
      // The include is found as a plain View first, and its binding is created only once the
      // lookup is known to have succeeded.
      View iclHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (iclHeaderTitle == null) {
        break missingId;
      }
      // The header's own bind resolves the views inside the include relative to this sub-root.
      ItemHeaderCommonBinding binding_iclHeaderTitle = ItemHeaderCommonBinding.bind(iclHeaderTitle);

      id = R.id.tlSetting;
      TabLayout tlSetting = ViewBindings.findChildViewById(rootView, id);
      if (tlSetting == null) {
        break missingId;
      }

      id = R.id.vp2Setting;
      ViewPager2 vp2Setting = ViewBindings.findChildViewById(rootView, id);
      if (vp2Setting == null) {
        break missingId;
      }

      // Receives the wrapped header binding, not the raw include view found above.
      return new FragmentSettingScreenBinding((LinearLayout) rootView, binding_iclHeaderTitle, tlSetting, vp2Setting);
    }
    // On the error path, id holds whichever of the three ids was checked last, which is the first
    // one that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
