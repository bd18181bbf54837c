/*
 * Wraps the layout R.layout.fragment_crash_withdrawal in typed, final references to nine views.
 * These are five CustomMaterialToggleButtons, a back ImageView and TextView, a
 * SingleSelectToggleGroup and a ViewPager2. inflate builds the tree and passes it to bind. bind
 * looks the views up one by one and builds the instance only if all nine are found. If one is
 * absent, it throws at once with that view's ID, and the later lookups never run.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.fenlaza.pmobile3.R;
import com.fenlaza.pmobile3.ui.customview.radiomaterial.CustomMaterialToggleButton;
import com.fenlaza.pmobile3.ui.customview.radiomaterial.SingleSelectToggleGroup;

public final class FragmentCrashWithdrawalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The five toggle buttons are typed fields of their own, so code using them does not need to
   * look them up through layoutHeader.
   */
  @NonNull
  public final CustomMaterialToggleButton iclBonds;

  @NonNull
  public final CustomMaterialToggleButton iclCFD;

  @NonNull
  public final CustomMaterialToggleButton iclFutures;

  @NonNull
  public final CustomMaterialToggleButton iclStock;

  @NonNull
  public final CustomMaterialToggleButton iclUT;

  @NonNull
  public final ImageView imageBack;

  /**
   * Typed as the custom SingleSelectToggleGroup; the layout must declare that exact class, or a
   * subclass, under this ID.
   */
  @NonNull
  public final SingleSelectToggleGroup layoutHeader;

  @NonNull
  public final TextView tvBack;

  /**
   * Typed as ViewPager2, so paging is driven through an adapter set on this field.
   */
  @NonNull
  public final ViewPager2 vpWithdrawal;

  /**
   * Private, so bind is the only way to build an instance, and it calls this only when all nine
   * views were found.
   */
  private FragmentCrashWithdrawalBinding(@NonNull LinearLayout rootView, @NonNull CustomMaterialToggleButton iclBonds, @NonNull CustomMaterialToggleButton iclCFD, @NonNull CustomMaterialToggleButton iclFutures, @NonNull CustomMaterialToggleButton iclStock, @NonNull CustomMaterialToggleButton iclUT, @NonNull ImageView imageBack, @NonNull SingleSelectToggleGroup layoutHeader, @NonNull TextView tvBack, @NonNull ViewPager2 vpWithdrawal) {
    this.rootView = rootView;
    this.iclBonds = iclBonds;
    this.iclCFD = iclCFD;
    this.iclFutures = iclFutures;
    this.iclStock = iclStock;
    this.iclUT = iclUT;
    this.imageBack = imageBack;
    this.layoutHeader = layoutHeader;
    this.tvBack = tvBack;
    this.vpWithdrawal = vpWithdrawal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCrashWithdrawalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCrashWithdrawalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so layout params can be built; attaching is done by addView below
    // when attachToParent is true, and then the parent must not be null.
    View root = inflater.inflate(R.layout.fragment_crash_withdrawal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCrashWithdrawalBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up. For example, if both iclStock and tvBack are absent,
    // the break comes at iclStock, so that is the ID reported.
    int id;
    missingId: {
      id = R.id.iclBonds;
      // findChildViewById's generic return is cast to the declared type, so a view of a different
      // class under R.id.iclBonds throws ClassCastException instead of null.
      CustomMaterialToggleButton iclBonds = ViewBindings.findChildViewById(rootView, id);
      if (iclBonds == null) {
        break missingId;
      }

      id = R.id.iclCFD;
      CustomMaterialToggleButton iclCFD = ViewBindings.findChildViewById(rootView, id);
      if (iclCFD == null) {
        break missingId;
      }

      id = R.id.iclFutures;
      CustomMaterialToggleButton iclFutures = ViewBindings.findChildViewById(rootView, id);
      if (iclFutures == null) {
        break missingId;
      }

      id = R.id.iclStock;
      CustomMaterialToggleButton iclStock = ViewBindings.findChildViewById(rootView, id);
      if (iclStock == null) {
        break missingId;
      }

      id = R.id.iclUT;
      CustomMaterialToggleButton iclUT = ViewBindings.findChildViewById(rootView, id);
      if (iclUT == null) {
        break missingId;
      }

      id = R.id.imageBack;
      ImageView imageBack = ViewBindings.findChildViewById(rootView, id);
      if (imageBack == null) {
        break missingId;
      }

      id = R.id.layoutHeader;
      SingleSelectToggleGroup layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.tvBack;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.vpWithdrawal;
      ViewPager2 vpWithdrawal = ViewBindings.findChildViewById(rootView, id);
      if (vpWithdrawal == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameters exactly; all are non-null at this
      // point.
      return new FragmentCrashWithdrawalBinding((LinearLayout) rootView, iclBonds, iclCFD, iclFutures, iclStock, iclUT, imageBack, layoutHeader, tvBack, vpWithdrawal);
    }
    // Reached only by break out of the labeled block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
