/*
 * Binds the convert tab layout to non-null fields: containers, a password field with its eye icon,
 * a note row, a CustomSwitch, a TabLayout with a ViewPager2, a WebView, and two shimmer blocks,
 * each bound through its own nested LayoutShimmerMeDepositBinding. inflate creates the view tree
 * and always delegates to bind, which looks up each id in a fixed order beneath the root. When all
 * lookups succeed, bind passes them to the private constructor. Otherwise it throws a
 * NullPointerException naming the first id not found. Two ids use underscores (ic_note, tv_note)
 * while their fields are camel-cased as icNote and tvNote, so a search by field name will not find
 * them in the layout.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.fenlaza.pmobile3.R;
import com.fenlaza.pmobile3.ui.customview.CustomSwitch;

public final class FragmentConvertTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout ctOptIn;

  @NonNull
  public final RelativeLayout ctOptInToMulti;

  @NonNull
  public final EditText edtEnterPassword;

  /**
   * Found under the id ic_note, not icNote.
   */
  @NonNull
  public final AppCompatImageView icNote;

  @NonNull
  public final AppCompatImageView imvEyePassword;

  @NonNull
  public final LayoutShimmerMeDepositBinding layoutShimmerPagerConvertCurrentcy;

  @NonNull
  public final LayoutShimmerMeDepositBinding layoutShimmerWebView;

  @NonNull
  public final LinearLayout llNote;

  @NonNull
  public final LinearLayoutCompat llPassword;

  @NonNull
  public final CustomSwitch swCurrency;

  @NonNull
  public final TabLayout tabConvertCurrency;

  /**
   * Found under the id tv_note.
   */
  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvSubmitCurrency;

  @NonNull
  public final TextView tvTermAndCondition;

  /**
   * Plain View with no narrower type, so only View methods are available without a cast.
   */
  @NonNull
  public final View viewLineTrigger;

  @NonNull
  public final ViewPager2 viewPagerConvertCurrency;

  @NonNull
  public final WebView webViewCurrency;

  /**
   * Private, so instances are produced only by bind after all null checks pass.
   */
  private FragmentConvertTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ctOptIn, @NonNull RelativeLayout ctOptInToMulti,
      @NonNull EditText edtEnterPassword, @NonNull AppCompatImageView icNote,
      @NonNull AppCompatImageView imvEyePassword,
      @NonNull LayoutShimmerMeDepositBinding layoutShimmerPagerConvertCurrentcy,
      @NonNull LayoutShimmerMeDepositBinding layoutShimmerWebView, @NonNull LinearLayout llNote,
      @NonNull LinearLayoutCompat llPassword, @NonNull CustomSwitch swCurrency,
      @NonNull TabLayout tabConvertCurrency, @NonNull TextView tvNote,
      @NonNull TextView tvSubmitCurrency, @NonNull TextView tvTermAndCondition,
      @NonNull View viewLineTrigger, @NonNull ViewPager2 viewPagerConvertCurrency,
      @NonNull WebView webViewCurrency) {
    this.rootView = rootView;
    this.ctOptIn = ctOptIn;
    this.ctOptInToMulti = ctOptInToMulti;
    this.edtEnterPassword = edtEnterPassword;
    this.icNote = icNote;
    this.imvEyePassword = imvEyePassword;
    this.layoutShimmerPagerConvertCurrentcy = layoutShimmerPagerConvertCurrentcy;
    this.layoutShimmerWebView = layoutShimmerWebView;
    this.llNote = llNote;
    this.llPassword = llPassword;
    this.swCurrency = swCurrency;
    this.tabConvertCurrency = tabConvertCurrency;
    this.tvNote = tvNote;
    this.tvSubmitCurrency = tvSubmitCurrency;
    this.tvTermAndCondition = tvTermAndCondition;
    this.viewLineTrigger = viewLineTrigger;
    this.viewPagerConvertCurrency = viewPagerConvertCurrency;
    this.webViewCurrency = webViewCurrency;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConvertTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent: the root's layout attributes are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConvertTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; addView below does, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_convert_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConvertTabBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds the id reported in the exception.
    int id;
    // Each lookup sets id before searching, and a break leaves the block with that id for the
    // exception. For example, if ctOptIn is present but ctOptInToMulti is absent, the message
    // names ctOptInToMulti and nothing later is checked.
    missingId: {
      id = R.id.ctOptIn;
      ConstraintLayout ctOptIn = ViewBindings.findChildViewById(rootView, id);
      if (ctOptIn == null) {
        break missingId;
      }

      id = R.id.ctOptInToMulti;
      RelativeLayout ctOptInToMulti = ViewBindings.findChildViewById(rootView, id);
      if (ctOptInToMulti == null) {
        break missingId;
      }

      id = R.id.edtEnterPassword;
      EditText edtEnterPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtEnterPassword == null) {
        break missingId;
      }

      // The resource id is ic_note; the local and field name differ from it.
      id = R.id.ic_note;
      AppCompatImageView icNote = ViewBindings.findChildViewById(rootView, id);
      if (icNote == null) {
        break missingId;
      }

      id = R.id.imvEyePassword;
      AppCompatImageView imvEyePassword = ViewBindings.findChildViewById(rootView, id);
      if (imvEyePassword == null) {
        break missingId;
      }

      id = R.id.layoutShimmerPagerConvertCurrentcy;
      View layoutShimmerPagerConvertCurrentcy = ViewBindings.findChildViewById(rootView, id);
      if (layoutShimmerPagerConvertCurrentcy == null) {
        break missingId;
      }
      // The view found under this id is the root handed to the nested shimmer bind, which resolves
      // that subtree's own children.
      LayoutShimmerMeDepositBinding binding_layoutShimmerPagerConvertCurrentcy = LayoutShimmerMeDepositBinding.bind(layoutShimmerPagerConvertCurrentcy);

      id = R.id.layoutShimmerWebView;
      View layoutShimmerWebView = ViewBindings.findChildViewById(rootView, id);
      if (layoutShimmerWebView == null) {
        break missingId;
      }
      // Same class bound again on the webview shimmer subtree, giving an independent instance.
      LayoutShimmerMeDepositBinding binding_layoutShimmerWebView = LayoutShimmerMeDepositBinding.bind(layoutShimmerWebView);

      id = R.id.llNote;
      LinearLayout llNote = ViewBindings.findChildViewById(rootView, id);
      if (llNote == null) {
        break missingId;
      }

      id = R.id.llPassword;
      LinearLayoutCompat llPassword = ViewBindings.findChildViewById(rootView, id);
      if (llPassword == null) {
        break missingId;
      }

      id = R.id.swCurrency;
      // The found view must be a CustomSwitch; the generic lookup returns it as that type without
      // checking it.
      CustomSwitch swCurrency = ViewBindings.findChildViewById(rootView, id);
      if (swCurrency == null) {
        break missingId;
      }

      id = R.id.tabConvertCurrency;
      TabLayout tabConvertCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tabConvertCurrency == null) {
        break missingId;
      }

      // Resource id tv_note, stored as tvNote.
      id = R.id.tv_note;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tvSubmitCurrency;
      TextView tvSubmitCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmitCurrency == null) {
        break missingId;
      }

      id = R.id.tvTermAndCondition;
      TextView tvTermAndCondition = ViewBindings.findChildViewById(rootView, id);
      if (tvTermAndCondition == null) {
        break missingId;
      }

      id = R.id.viewLineTrigger;
      View viewLineTrigger = ViewBindings.findChildViewById(rootView, id);
      if (viewLineTrigger == null) {
        break missingId;
      }

      id = R.id.viewPagerConvertCurrency;
      ViewPager2 viewPagerConvertCurrency = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerConvertCurrency == null) {
        break missingId;
      }

      id = R.id.webViewCurrency;
      // Last lookup; reaching the return means every id above was found.
      WebView webViewCurrency = ViewBindings.findChildViewById(rootView, id);
      if (webViewCurrency == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ConstraintLayout.
      return new FragmentConvertTabBinding((ConstraintLayout) rootView, ctOptIn, ctOptInToMulti,
          edtEnterPassword, icNote, imvEyePassword, binding_layoutShimmerPagerConvertCurrentcy,
          binding_layoutShimmerWebView, llNote, llPassword, swCurrency, tabConvertCurrency, tvNote,
          tvSubmitCurrency, tvTermAndCondition, viewLineTrigger, viewPagerConvertCurrency,
          webViewCurrency);
    }
    // Builds the message from the full resource name of the first missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
