/*
 * Holds typed references to the fragment_filter_other_instrument layout: a tab row with a
 * RadioGroup of two RadioButtons, and a ViewPager2. Inflating through either overload, or calling
 * bind on an existing root, runs the same five lookups in field order and yields a binding only
 * when all five exist. The object only keeps the references; nothing here connects the radio tabs
 * to the pager.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.fenlaza.pmobile3.R;

public final class FragmentFilterOtherInstrumentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutTab;

  @NonNull
  public final RadioGroup radioTabLayout;

  @NonNull
  public final RadioButton rdTabAdvanced;

  @NonNull
  public final RadioButton rdTabBasic;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentFilterOtherInstrumentBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutTab, @NonNull RadioGroup radioTabLayout, @NonNull RadioButton rdTabAdvanced, @NonNull RadioButton rdTabBasic, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.layoutTab = layoutTab;
    this.radioTabLayout = radioTabLayout;
    this.rdTabAdvanced = rdTabAdvanced;
    this.rdTabBasic = rdTabBasic;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFilterOtherInstrumentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent, so the root gets no layout parameters from a
    // container and is not attached.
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
    // Each lookup writes id before searching, so on the first null the break leaves id on that
    // view. If layoutTab and radioTabLayout are found but rdTabAdvanced is not, the message
    // carries the resource name of R.id.rdTabAdvanced, and the last two are never searched.
    missingId: {
      id = R.id.layoutTab;
      LinearLayout layoutTab = ViewBindings.findChildViewById(rootView, id);
      if (layoutTab == null) {
        break missingId;
      }

      id = R.id.radioTabLayout;
      RadioGroup radioTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (radioTabLayout == null) {
        break missingId;
      }

      id = R.id.rdTabAdvanced;
      RadioButton rdTabAdvanced = ViewBindings.findChildViewById(rootView, id);
      if (rdTabAdvanced == null) {
        break missingId;
      }

      id = R.id.rdTabBasic;
      RadioButton rdTabBasic = ViewBindings.findChildViewById(rootView, id);
      if (rdTabBasic == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentFilterOtherInstrumentBinding((LinearLayout) rootView, layoutTab, radioTabLayout, rdTabAdvanced, rdTabBasic, viewPager);
    }
    // getResourceName turns the int id into its package:type/entry form for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
