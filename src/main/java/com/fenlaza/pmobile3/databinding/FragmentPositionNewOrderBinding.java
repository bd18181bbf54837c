/*
 * Binds the fragment_position_new_order layout. Its LinearLayout root holds a HeaderBarView, an
 * included header bound with InclNewOrderHeaderBinding, a TabLayout and a ViewPager2. inflate
 * produces the tree, and bind looks up each child in declaration order, wrapping the included one
 * in its own binding. Any missing id ends in a NullPointerException that carries the id's resource
 * name.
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
import com.fenlaza.pmobile3.ui.customview.HeaderBarView;
import com.google.android.material.tabs.TabLayout;

public final class FragmentPositionNewOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeaderBarView header;

  /**
   * A nested binding over the child with id inclNewOrderHeader, through which its inner views are
   * reached.
   */
  @NonNull
  public final InclNewOrderHeaderBinding inclNewOrderHeader;

  @NonNull
  public final TabLayout tabConvertCurrency;

  @NonNull
  public final ViewPager2 viewPagerConvertCurrency;

  private FragmentPositionNewOrderBinding(@NonNull LinearLayout rootView, @NonNull HeaderBarView header, @NonNull InclNewOrderHeaderBinding inclNewOrderHeader, @NonNull TabLayout tabConvertCurrency, @NonNull ViewPager2 viewPagerConvertCurrency) {
    this.rootView = rootView;
    this.header = header;
    this.inclNewOrderHeader = inclNewOrderHeader;
    this.tabConvertCurrency = tabConvertCurrency;
    this.viewPagerConvertCurrency = viewPagerConvertCurrency;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPositionNewOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPositionNewOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. Attaching goes through addView, so attachToParent
    // true with a null parent is not allowed.
    View root = inflater.inflate(R.layout.fragment_position_new_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPositionNewOrderBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the view that was
    // not found.
    missingId: {
      id = R.id.header;
      // The found view is cast to HeaderBarView on assignment; a view of another type under this
      // id throws ClassCastException instead of reaching the missing-id path.
      HeaderBarView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.inclNewOrderHeader;
      View inclNewOrderHeader = ViewBindings.findChildViewById(rootView, id);
      if (inclNewOrderHeader == null) {
        break missingId;
      }
      // Binding the include runs its own lookups, which may throw for ids inside that layout
      // before the tab and pager are checked.
      InclNewOrderHeaderBinding binding_inclNewOrderHeader = InclNewOrderHeaderBinding.bind(inclNewOrderHeader);

      id = R.id.tabConvertCurrency;
      TabLayout tabConvertCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tabConvertCurrency == null) {
        break missingId;
      }

      id = R.id.viewPagerConvertCurrency;
      ViewPager2 viewPagerConvertCurrency = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerConvertCurrency == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. The root must be a LinearLayout.
      return new FragmentPositionNewOrderBinding((LinearLayout) rootView, header, binding_inclNewOrderHeader, tabConvertCurrency, viewPagerConvertCurrency);
    }
    // The resource name replaces the bare integer id so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
