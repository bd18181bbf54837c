/*
 * Binds the fragment_register_poems_touch_i_d_screen layout. It exposes a RadioGroup, three
 * RadioButtons, a TextView and a ViewPager2 under a LinearLayout root. bind resolves the six ids
 * in field order, and the private constructor is reached only when all six are found. The first
 * missing id produces a NullPointerException that carries its resource name.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.fenlaza.pmobile3.R;

public final class FragmentRegisterPoemsTouchIDScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The RadioGroup and the three RadioButton fields are bound independently by id; bind checks the
   * group first and then each button in turn.
   */
  @NonNull
  public final RadioGroup radioTabLayout;

  @NonNull
  public final RadioButton rdAccountLogin;

  @NonNull
  public final RadioButton rdEmailLogin;

  @NonNull
  public final RadioButton rdMobileLogin;

  @NonNull
  public final TextView tvActiveLoginTouchId;

  /**
   * ViewPager2 from AndroidX; this binding sets no adapter or page callbacks on it.
   */
  @NonNull
  public final ViewPager2 vpLoginContent;

  private FragmentRegisterPoemsTouchIDScreenBinding(@NonNull LinearLayout rootView, @NonNull RadioGroup radioTabLayout, @NonNull RadioButton rdAccountLogin, @NonNull RadioButton rdEmailLogin, @NonNull RadioButton rdMobileLogin, @NonNull TextView tvActiveLoginTouchId, @NonNull ViewPager2 vpLoginContent) {
    this.rootView = rootView;
    this.radioTabLayout = radioTabLayout;
    this.rdAccountLogin = rdAccountLogin;
    this.rdEmailLogin = rdEmailLogin;
    this.rdMobileLogin = rdMobileLogin;
    this.tvActiveLoginTouchId = tvActiveLoginTouchId;
    this.vpLoginContent = vpLoginContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and no attaching, leaving the root without parent-derived LayoutParams.
   */
  @NonNull
  public static FragmentRegisterPoemsTouchIDScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegisterPoemsTouchIDScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_register_poems_touch_i_d_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Order of checks is radioTabLayout, rdAccountLogin, rdEmailLogin, rdMobileLogin,
   * tvActiveLoginTouchId, vpLoginContent. For example, if rdEmailLogin is missing, the two ids
   * before it resolve, the break happens at the third check, and the error names rdEmailLogin.
   */
  @NonNull
  public static FragmentRegisterPoemsTouchIDScreenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.radioTabLayout;
      RadioGroup radioTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (radioTabLayout == null) {
        break missingId;
      }

      id = R.id.rdAccountLogin;
      RadioButton rdAccountLogin = ViewBindings.findChildViewById(rootView, id);
      if (rdAccountLogin == null) {
        break missingId;
      }

      id = R.id.rdEmailLogin;
      RadioButton rdEmailLogin = ViewBindings.findChildViewById(rootView, id);
      if (rdEmailLogin == null) {
        break missingId;
      }

      id = R.id.rdMobileLogin;
      RadioButton rdMobileLogin = ViewBindings.findChildViewById(rootView, id);
      if (rdMobileLogin == null) {
        break missingId;
      }

      id = R.id.tvActiveLoginTouchId;
      TextView tvActiveLoginTouchId = ViewBindings.findChildViewById(rootView, id);
      if (tvActiveLoginTouchId == null) {
        break missingId;
      }

      id = R.id.vpLoginContent;
      ViewPager2 vpLoginContent = ViewBindings.findChildViewById(rootView, id);
      if (vpLoginContent == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root element, or ClassCastException is thrown.
      return new FragmentRegisterPoemsTouchIDScreenBinding((LinearLayout) rootView, radioTabLayout, rdAccountLogin, rdEmailLogin, rdMobileLogin, tvActiveLoginTouchId, vpLoginContent);
    }
    // Reached only through a break; id holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
