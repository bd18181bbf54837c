/*
 * Binds the seven required views of R.layout.fragment_your_group_vertical to typed fields: a back
 * image, a nested ConstraintLayout, a SingleSelectToggleGroup, two CustomMaterialToggleButton
 * views, a TextView and a ViewPager2. Both inflate overloads end in bind, which resolves the
 * children one by one. If one is absent, bind throws a NullPointerException with the resource name
 * of the first absent id. Otherwise it wraps the children and the root in a new instance.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.fenlaza.pmobile3.R;
import com.fenlaza.pmobile3.ui.customview.radiomaterial.CustomMaterialToggleButton;
import com.fenlaza.pmobile3.ui.customview.radiomaterial.SingleSelectToggleGroup;

public final class FragmentYourGroupVerticalBinding implements ViewBinding {
  /**
   * Distinct from layoutTop: this is the whole inflated root, while layoutTop is a
   * ConstraintLayout found beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageBack;

  @NonNull
  public final ConstraintLayout layoutTop;

  @NonNull
  public final SingleSelectToggleGroup layoutTopTab;

  @NonNull
  public final CustomMaterialToggleButton tvBrowseGroup;

  @NonNull
  public final CustomMaterialToggleButton tvGroupYouJoined;

  @NonNull
  public final TextView tvYourGroups;

  @NonNull
  public final ViewPager2 viewPagerListGroup;

  /**
   * Private, reachable only from bind after every view has been found.
   */
  private FragmentYourGroupVerticalBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageBack, @NonNull ConstraintLayout layoutTop,
      @NonNull SingleSelectToggleGroup layoutTopTab,
      @NonNull CustomMaterialToggleButton tvBrowseGroup,
      @NonNull CustomMaterialToggleButton tvGroupYouJoined, @NonNull TextView tvYourGroups,
      @NonNull ViewPager2 viewPagerListGroup) {
    this.rootView = rootView;
    this.imageBack = imageBack;
    this.layoutTop = layoutTop;
    this.layoutTopTab = layoutTopTab;
    this.tvBrowseGroup = tvBrowseGroup;
    this.tvGroupYouJoined = tvGroupYouJoined;
    this.tvYourGroups = tvYourGroups;
    this.viewPagerListGroup = viewPagerListGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentYourGroupVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root carries no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentYourGroupVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets it supply layout params while still returning the
    // layout root to bind.
    View root = inflater.inflate(R.layout.fragment_your_group_vertical, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent; otherwise addView throws NullPointerException
      // before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentYourGroupVerticalBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labeled block makes any failed lookup skip the return and fall to the error path with id
    // unchanged.
    missingId: {
      id = R.id.imageBack;
      AppCompatImageView imageBack = ViewBindings.findChildViewById(rootView, id);
      if (imageBack == null) {
        break missingId;
      }

      id = R.id.layoutTop;
      // findChildViewById searches the views under rootView, so this finds the inner
      // ConstraintLayout with this id rather than matching the root.
      ConstraintLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.layoutTopTab;
      SingleSelectToggleGroup layoutTopTab = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopTab == null) {
        break missingId;
      }

      id = R.id.tvBrowseGroup;
      CustomMaterialToggleButton tvBrowseGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvBrowseGroup == null) {
        break missingId;
      }

      id = R.id.tvGroupYouJoined;
      CustomMaterialToggleButton tvGroupYouJoined = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupYouJoined == null) {
        break missingId;
      }

      id = R.id.tvYourGroups;
      TextView tvYourGroups = ViewBindings.findChildViewById(rootView, id);
      if (tvYourGroups == null) {
        break missingId;
      }

      id = R.id.viewPagerListGroup;
      ViewPager2 viewPagerListGroup = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerListGroup == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout; any other root class throws
      // ClassCastException.
      return new FragmentYourGroupVerticalBinding((ConstraintLayout) rootView, imageBack, layoutTop,
          layoutTopTab, tvBrowseGroup, tvGroupYouJoined, tvYourGroups, viewPagerListGroup);
    }
    // Example: if tvBrowseGroup is missing, imageBack, layoutTop and layoutTopTab were found
    // first, and the message names tvBrowseGroup's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
