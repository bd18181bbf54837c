/*
 * Holds typed references to the views of the login screen layout, so callers reach them without
 * repeated id lookups. The inflate overloads build the view tree from the layout resource and pass
 * it to bind, and bind can also be called on a tree that already exists. bind resolves each
 * required child by id in a fixed order and throws at the first absent one, so an instance that
 * exists has every field set. ctContainerLogin and the root are the same ConstraintLayout object.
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

/**
 * Instances come only from bind because the constructor is private, and every public field is
 * final, so the references never change after binding.
 */
public final class FragmentLoginScreenBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, which satisfies ViewBinding while still giving
   * callers the concrete ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final AppCompatImageView btnMessage;

  /**
   * Points to the same object as rootView, because bind casts the root instead of searching for a
   * child.
   */
  @NonNull
  public final ConstraintLayout ctContainerLogin;

  @NonNull
  public final LinearLayout layoutViewPager;

  @NonNull
  public final RadioGroup radioTabLayout;

  @NonNull
  public final RadioButton rdTab0;

  @NonNull
  public final RadioButton rdTab1;

  @NonNull
  public final RadioButton rdTab2;

  @NonNull
  public final TabLayout tlNoticeViewPager;

  @NonNull
  public final AppCompatTextView tvTerms;

  @NonNull
  public final AppCompatTextView tvVersionApp;

  @NonNull
  public final ViewPager2 vpLoginContent;

  @NonNull
  public final ViewPager2 vpNoticeViewPager;

  /**
   * Stores the views as given without checking them; bind is the only caller and has already
   * null-checked each lookup.
   */
  private FragmentLoginScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnBack, @NonNull AppCompatImageView btnMessage,
      @NonNull ConstraintLayout ctContainerLogin, @NonNull LinearLayout layoutViewPager,
      @NonNull RadioGroup radioTabLayout, @NonNull RadioButton rdTab0, @NonNull RadioButton rdTab1,
      @NonNull RadioButton rdTab2, @NonNull TabLayout tlNoticeViewPager,
      @NonNull AppCompatTextView tvTerms, @NonNull AppCompatTextView tvVersionApp,
      @NonNull ViewPager2 vpLoginContent, @NonNull ViewPager2 vpNoticeViewPager) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnMessage = btnMessage;
    this.ctContainerLogin = ctContainerLogin;
    this.layoutViewPager = layoutViewPager;
    this.radioTabLayout = radioTabLayout;
    this.rdTab0 = rdTab0;
    this.rdTab1 = rdTab1;
    this.rdTab2 = rdTab2;
    this.tlNoticeViewPager = tlNoticeViewPager;
    this.tvTerms = tvTerms;
    this.tvVersionApp = tvVersionApp;
    this.vpLoginContent = vpLoginContent;
    this.vpNoticeViewPager = vpNoticeViewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so the parent only supplies layout params and the view is
    // added explicitly below. When attachToParent is true the parent must be non-null, because
    // addView is called on it directly.
    View root = inflater.inflate(R.layout.fragment_login_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginScreenBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id set.
    int id;
    missingId: {
      id = R.id.btnBack;
      // findChildViewById searches the descendants of rootView for the id and yields null when
      // none matches, which is the case each check below tests.
      AppCompatImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnMessage;
      AppCompatImageView btnMessage = ViewBindings.findChildViewById(rootView, id);
      if (btnMessage == null) {
        break missingId;
      }

      // The root itself fills this role, so there is no lookup or null check. A root that is not a
      // ConstraintLayout fails here with ClassCastException.
      ConstraintLayout ctContainerLogin = (ConstraintLayout) rootView;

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

      id = R.id.rdTab2;
      RadioButton rdTab2 = ViewBindings.findChildViewById(rootView, id);
      if (rdTab2 == null) {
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

      id = R.id.vpLoginContent;
      ViewPager2 vpLoginContent = ViewBindings.findChildViewById(rootView, id);
      if (vpLoginContent == null) {
        break missingId;
      }

      id = R.id.vpNoticeViewPager;
      ViewPager2 vpNoticeViewPager = ViewBindings.findChildViewById(rootView, id);
      if (vpNoticeViewPager == null) {
        break missingId;
      }

      // Reached only when all twelve lookups have returned a view.
      return new FragmentLoginScreenBinding((ConstraintLayout) rootView, btnBack, btnMessage,
          ctContainerLogin, layoutViewPager, radioTabLayout, rdTab0, rdTab1, rdTab2,
          tlNoticeViewPager, tvTerms, tvVersionApp, vpLoginContent, vpNoticeViewPager);
    }
    // Turns the numeric id of the first absent view into its full resource name for the message.
    // For example, if btnBack is found but btnMessage is not, id still holds R.id.btnMessage, the
    // later ids are never tried, and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a required view fails at bind time with this exception instead of
    // leaving a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
