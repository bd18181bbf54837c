/*
 * Binds the sign-up screen's layout to eleven typed child references plus its ConstraintLayout
 * root. The children are back and message image views, a LinearLayout, a radio group with two
 * radio buttons, two ViewPager2 pagers with a TabLayout, and two text views. Both inflate
 * overloads load the layout and hand the view to bind, which looks up each child by ID in a fixed
 * order and constructs the binding only when all eleven are found. The instance does not change
 * after construction, and getRoot returns the view the fragment should display.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.fenlaza.pmobile3.R;

public final class FragmentSignUpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final AppCompatImageView btnMessage;

  @NonNull
  public final LinearLayout layoutViewPager;

  @NonNull
  public final RadioGroup radioTabLayout;

  @NonNull
  public final RadioButton rdTab0;

  @NonNull
  public final RadioButton rdTab1;

  @NonNull
  public final TabLayout tlNoticeViewPager;

  @NonNull
  public final AppCompatTextView tvTerms;

  @NonNull
  public final AppCompatTextView tvVersionApp;

  @NonNull
  public final ViewPager2 vpContent;

  @NonNull
  public final ViewPager2 vpNoticeViewPager;

  private FragmentSignUpBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnBack, @NonNull AppCompatImageView btnMessage,
      @NonNull LinearLayout layoutViewPager, @NonNull RadioGroup radioTabLayout,
      @NonNull RadioButton rdTab0, @NonNull RadioButton rdTab1,
      @NonNull TabLayout tlNoticeViewPager, @NonNull AppCompatTextView tvTerms,
      @NonNull AppCompatTextView tvVersionApp, @NonNull ViewPager2 vpContent,
      @NonNull ViewPager2 vpNoticeViewPager) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnMessage = btnMessage;
    this.layoutViewPager = layoutViewPager;
    this.radioTabLayout = radioTabLayout;
    this.rdTab0 = rdTab0;
    this.rdTab1 = rdTab1;
    this.tlNoticeViewPager = tlNoticeViewPager;
    this.tvTerms = tvTerms;
    this.tvVersionApp = tvVersionApp;
    this.vpContent = vpContent;
    this.vpNoticeViewPager = vpNoticeViewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignUpBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params here; attaching happens afterwards, by hand.
    View root = inflater.inflate(R.layout.fragment_sign_up, parent, false);
    // With attachToParent true, parent must not be null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignUpBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so the first null result breaks out with id naming the
    // missing view; the lookups after that one are never attempted.
    missingId: {
      id = R.id.btnBack;
      AppCompatImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnMessage;
      AppCompatImageView btnMessage = ViewBindings.findChildViewById(rootView, id);
      if (btnMessage == null) {
        break missingId;
      }

      id = R.id.layoutViewPager;
      LinearLayout layoutViewPager = ViewBindings.findChildViewById(rootView, id);
      if (layoutViewPager == null) {
        break missingId;
      }

      id = R.id.radioTabLayout;
      RadioGroup radioTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (radioTabLayout == null) {
        break missingId;
      }

      // The two radio buttons are found by their own IDs under rootView rather than through
      // radioTabLayout, so each needs its own ID in the layout.
      id = R.id.rdTab0;
      RadioButton rdTab0 = ViewBindings.findChildViewById(rootView, id);
      if (rdTab0 == null) {
        break missingId;
      }

      id = R.id.rdTab1;
      RadioButton rdTab1 = ViewBindings.findChildViewById(rootView, id);
      if (rdTab1 == null) {
        break missingId;
      }

      id = R.id.tlNoticeViewPager;
      TabLayout tlNoticeViewPager = ViewBindings.findChildViewById(rootView, id);
      if (tlNoticeViewPager == null) {
        break missingId;
      }

      id = R.id.tvTerms;
      AppCompatTextView tvTerms = ViewBindings.findChildViewById(rootView, id);
      if (tvTerms == null) {
        break missingId;
      }

      id = R.id.tvVersionApp;
      AppCompatTextView tvVersionApp = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionApp == null) {
        break missingId;
      }

      id = R.id.vpContent;
      ViewPager2 vpContent = ViewBindings.findChildViewById(rootView, id);
      if (vpContent == null) {
        break missingId;
      }

      id = R.id.vpNoticeViewPager;
      ViewPager2 vpNoticeViewPager = ViewBindings.findChildViewById(rootView, id);
      if (vpNoticeViewPager == null) {
        break missingId;
      }

      // All eleven lookups succeeded, so every argument here is non-null; the cast requires the
      // layout's root to be a ConstraintLayout.
      return new FragmentSignUpBinding((ConstraintLayout) rootView, btnBack, btnMessage,
          layoutViewPager, radioTabLayout, rdTab0, rdTab1, tlNoticeViewPager, tvTerms,
          tvVersionApp, vpContent, vpNoticeViewPager);
    }
    // getResourceName turns the integer ID into its full package:type/entry name, for example
    // ending in id/tvTerms when tvTerms was absent, so the exception text is readable; an ID these
    // resources don't know makes this call throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
