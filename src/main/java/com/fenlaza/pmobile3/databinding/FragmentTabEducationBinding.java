/*
 * Binds the fragment_tab_education layout to typed references: two FrameLayouts, a
 * SingleSelectToggleGroup, four CustomMaterialToggleButtons, a ViewPager2, and two included
 * layouts wrapped in IclLayoutNodataBinding and LayoutGroupOptionBinding. Both inflate overloads
 * end in bind, which resolves the ten ids in a fixed order and builds the binding only when every
 * lookup succeeds. The public final fields are assigned once in the private constructor and are
 * non-null by construction.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.fenlaza.pmobile3.R;
import com.fenlaza.pmobile3.ui.customview.radiomaterial.CustomMaterialToggleButton;
import com.fenlaza.pmobile3.ui.customview.radiomaterial.SingleSelectToggleGroup;

public final class FragmentTabEducationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flPencil;

  @NonNull
  public final FrameLayout frameLayoutEducation;

  @NonNull
  public final IclLayoutNodataBinding iclLayoutDownCommunity;

  @NonNull
  public final SingleSelectToggleGroup layoutTop;

  @NonNull
  public final CustomMaterialToggleButton tvArticles;

  @NonNull
  public final CustomMaterialToggleButton tvCourses;

  @NonNull
  public final CustomMaterialToggleButton tvGuides;

  @NonNull
  public final CustomMaterialToggleButton tvSeminars;

  @NonNull
  public final LayoutGroupOptionBinding vGroupOption;

  @NonNull
  public final ViewPager2 viewPagerGuidesArticles;

  /**
   * Only bind calls this, passing the already-verified views in field order.
   */
  private FragmentTabEducationBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flPencil, @NonNull FrameLayout frameLayoutEducation, @NonNull IclLayoutNodataBinding iclLayoutDownCommunity, @NonNull SingleSelectToggleGroup layoutTop, @NonNull CustomMaterialToggleButton tvArticles, @NonNull CustomMaterialToggleButton tvCourses, @NonNull CustomMaterialToggleButton tvGuides, @NonNull CustomMaterialToggleButton tvSeminars, @NonNull LayoutGroupOptionBinding vGroupOption, @NonNull ViewPager2 viewPagerGuidesArticles) {
    this.rootView = rootView;
    this.flPencil = flPencil;
    this.frameLayoutEducation = frameLayoutEducation;
    this.iclLayoutDownCommunity = iclLayoutDownCommunity;
    this.layoutTop = layoutTop;
    this.tvArticles = tvArticles;
    this.tvCourses = tvCourses;
    this.tvGuides = tvGuides;
    this.tvSeminars = tvSeminars;
    this.vGroupOption = vGroupOption;
    this.viewPagerGuidesArticles = viewPagerGuidesArticles;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabEducationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabEducationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root rather than the parent. The
    // manual addView below does the attaching when it is requested.
    View root = inflater.inflate(R.layout.fragment_tab_education, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabEducationBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block to the throw after it. id is updated before each
    // lookup, so it always names the view that was just missing.
    missingId: {
      id = R.id.flPencil;
      // findChildViewById's result is cast to the declared type at the assignment. A view with
      // this id but of an unrelated class therefore fails with ClassCastException instead of
      // reaching the null check.
      FrameLayout flPencil = ViewBindings.findChildViewById(rootView, id);
      if (flPencil == null) {
        break missingId;
      }

      id = R.id.frameLayoutEducation;
      FrameLayout frameLayoutEducation = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutEducation == null) {
        break missingId;
      }

      id = R.id.iclLayoutDownCommunity;
      View iclLayoutDownCommunity = ViewBindings.findChildViewById(rootView, id);
      if (iclLayoutDownCommunity == null) {
        break missingId;
      }
      // The nested binding is built from the include's root as soon as that root is found, before
      // the later ids are checked.
      IclLayoutNodataBinding binding_iclLayoutDownCommunity = IclLayoutNodataBinding.bind(iclLayoutDownCommunity);

      id = R.id.layoutTop;
      SingleSelectToggleGroup layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      // The four toggle buttons are looked up one by one in this order. If several are missing,
      // the error names the earliest, e.g. tvArticles before tvCourses.
      id = R.id.tvArticles;
      CustomMaterialToggleButton tvArticles = ViewBindings.findChildViewById(rootView, id);
      if (tvArticles == null) {
        break missingId;
      }

      id = R.id.tvCourses;
      CustomMaterialToggleButton tvCourses = ViewBindings.findChildViewById(rootView, id);
      if (tvCourses == null) {
        break missingId;
      }

      id = R.id.tvGuides;
      CustomMaterialToggleButton tvGuides = ViewBindings.findChildViewById(rootView, id);
      if (tvGuides == null) {
        break missingId;
      }

      id = R.id.tvSeminars;
      CustomMaterialToggleButton tvSeminars = ViewBindings.findChildViewById(rootView, id);
      if (tvSeminars == null) {
        break missingId;
      }

      id = R.id.vGroupOption;
      View vGroupOption = ViewBindings.findChildViewById(rootView, id);
      if (vGroupOption == null) {
        break missingId;
      }
      LayoutGroupOptionBinding binding_vGroupOption = LayoutGroupOptionBinding.bind(vGroupOption);

      // This is the last required view; only after it resolves is the binding constructed.
      id = R.id.viewPagerGuidesArticles;
      ViewPager2 viewPagerGuidesArticles = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerGuidesArticles == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, so a layout with another root class fails with
      // ClassCastException.
      return new FragmentTabEducationBinding((LinearLayout) rootView, flPencil, frameLayoutEducation, binding_iclLayoutDownCommunity, layoutTop, tvArticles, tvCourses, tvGuides, tvSeminars, binding_vGroupOption, viewPagerGuidesArticles);
    }
    // Reached only by a break. getResourceName gives the full package:type/entry name of id, which
    // is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
