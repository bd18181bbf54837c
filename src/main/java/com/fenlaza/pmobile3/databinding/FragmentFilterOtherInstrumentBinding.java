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
import com.fenlaza.pmobile3.ui.customview.radiomaterial.CompoundToggleButton;

public final class FragmentFilterOtherInstrumentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutTab;

  @NonNull
  public final CompoundToggleButton radioTabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentFilterOtherInstrumentBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutTab, @NonNull CompoundToggleButton radioTabLayout, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.layoutTab = layoutTab;
    this.radioTabLayout = radioTabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFilterOtherInstrumentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFilterOtherInstrumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_filter_other_instrument, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFilterOtherInstrumentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layoutTab;
      LinearLayout layoutTab = ViewBindings.findChildViewById(rootView, id);
      if (layoutTab == null) {
        break missingId;
      }

      id = R.id.radioTabLayout;
      CompoundToggleButton radioTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (radioTabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentFilterOtherInstrumentBinding((LinearLayout) rootView, layoutTab, radioTabLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
