/*
 * Binds the fragment_forgot_password layout: a ConstraintLayout root holding a
 * SingleSelectToggleGroup with three CustomMaterialToggleButton tabs, a title, a ViewPager2 and an
 * included toolbar. inflate builds the layout and hands the root to bind. bind finds each view by
 * id in a fixed order and throws a NullPointerException naming the first missing id; otherwise it
 * returns a binding whose fields point straight at those views. The included toolbar is exposed as
 * its own ToolbarCommonBinding rather than as a View, so its inner views are reached through the
 * toolbar field.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.fenlaza.pmobile3.R;
import com.fenlaza.pmobile3.ui.customview.radiomaterial.CustomMaterialToggleButton;
import com.fenlaza.pmobile3.ui.customview.radiomaterial.SingleSelectToggleGroup;

public final class FragmentForgotPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SingleSelectToggleGroup radioTabLayout;

  @NonNull
  public final CustomMaterialToggleButton rdTab0;

  @NonNull
  public final CustomMaterialToggleButton rdTab1;

  @NonNull
  public final CustomMaterialToggleButton rdTab2;

  /**
   * Holds a binding for the included layout, built in bind from the view with id toolbar.
   */
  @NonNull
  public final ToolbarCommonBinding toolbar;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final ViewPager2 vpContent;

  private FragmentForgotPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull SingleSelectToggleGroup radioTabLayout,
      @NonNull CustomMaterialToggleButton rdTab0, @NonNull CustomMaterialToggleButton rdTab1,
      @NonNull CustomMaterialToggleButton rdTab2, @NonNull ToolbarCommonBinding toolbar,
      @NonNull AppCompatTextView tvTitle, @NonNull ViewPager2 vpContent) {
    this.rootView = rootView;
    this.radioTabLayout = radioTabLayout;
    this.rdTab0 = rdTab0;
    this.rdTab1 = rdTab1;
    this.rdTab2 = rdTab2;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, then adds the root to parent only when attachToParent is true, so
   * a null parent works only with false.
   */
  @NonNull
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_forgot_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForgotPasswordBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.radioTabLayout;
      SingleSelectToggleGroup radioTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (radioTabLayout == null) {
        break missingId;
      }

      id = R.id.rdTab0;
      CustomMaterialToggleButton rdTab0 = ViewBindings.findChildViewById(rootView, id);
      if (rdTab0 == null) {
        break missingId;
      }

      id = R.id.rdTab1;
      CustomMaterialToggleButton rdTab1 = ViewBindings.findChildViewById(rootView, id);
      if (rdTab1 == null) {
        break missingId;
      }

      id = R.id.rdTab2;
      CustomMaterialToggleButton rdTab2 = ViewBindings.findChildViewById(rootView, id);
      if (rdTab2 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The include is looked up as a plain View, because its own binding class, not this one,
      // maps the views inside it.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs only after the null check above, so ToolbarCommonBinding.bind is never handed null;
      // the binding it returns is what the toolbar field stores.
      ToolbarCommonBinding binding_toolbar = ToolbarCommonBinding.bind(toolbar);

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vpContent;
      ViewPager2 vpContent = ViewBindings.findChildViewById(rootView, id);
      if (vpContent == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the root must be a ConstraintLayout or the
      // cast throws ClassCastException.
      return new FragmentForgotPasswordBinding((ConstraintLayout) rootView, radioTabLayout, rdTab0,
          rdTab1, rdTab2, binding_toolbar, tvTitle, vpContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
