/*
 * Binds ten required views of R.layout.fragment_withdrawal_funds to typed fields: six
 * CustomMaterialToggleButton views, a back image and label, a SingleSelectToggleGroup and a
 * ViewPager2. The inflate overloads create the layout and pass its root to bind. bind checks the
 * ten children in field order and builds the binding only when every one is present. A missing
 * child aborts with a NullPointerException naming its resource, so a layout change that drops or
 * renames an id fails at bind time rather than at first use.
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

public final class FragmentWithdrawalFundsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows ViewBinding's View return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomMaterialToggleButton iclBonds;

  @NonNull
  public final CustomMaterialToggleButton iclCFD;

  @NonNull
  public final CustomMaterialToggleButton iclFutures;

  @NonNull
  public final CustomMaterialToggleButton iclOPT;

  @NonNull
  public final CustomMaterialToggleButton iclStock;

  @NonNull
  public final CustomMaterialToggleButton iclUT;

  @NonNull
  public final AppCompatImageView imageBack;

  @NonNull
  public final SingleSelectToggleGroup layoutHeader;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final ViewPager2 vpWithdrawal;

  private FragmentWithdrawalFundsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomMaterialToggleButton iclBonds, @NonNull CustomMaterialToggleButton iclCFD,
      @NonNull CustomMaterialToggleButton iclFutures, @NonNull CustomMaterialToggleButton iclOPT,
      @NonNull CustomMaterialToggleButton iclStock, @NonNull CustomMaterialToggleButton iclUT,
      @NonNull AppCompatImageView imageBack, @NonNull SingleSelectToggleGroup layoutHeader,
      @NonNull TextView tvBack, @NonNull ViewPager2 vpWithdrawal) {
    this.rootView = rootView;
    this.iclBonds = iclBonds;
    this.iclCFD = iclCFD;
    this.iclFutures = iclFutures;
    this.iclOPT = iclOPT;
    this.iclStock = iclStock;
    this.iclUT = iclUT;
    this.imageBack = imageBack;
    this.layoutHeader = layoutHeader;
    this.tvBack = tvBack;
    this.vpWithdrawal = vpWithdrawal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWithdrawalFundsBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attach, for callers that add the root to a hierarchy
    // themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWithdrawalFundsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_withdrawal_funds, parent, false);
    // Attaching only after inflation keeps bind's input the inflated root itself. With the
    // inflater's own attach flag set, the returned view would be parent instead.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWithdrawalFundsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call to the error path,
    // with id still holding the failing resource.
    missingId: {
      id = R.id.iclBonds;
      // findChildViewById searches the views under rootView and returns null rather than throwing
      // when nothing matches.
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

      id = R.id.iclOPT;
      CustomMaterialToggleButton iclOPT = ViewBindings.findChildViewById(rootView, id);
      if (iclOPT == null) {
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
      AppCompatImageView imageBack = ViewBindings.findChildViewById(rootView, id);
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

      // Reached only when all ten lookups succeeded; the cast requires the inflated root to be a
      // ConstraintLayout.
      return new FragmentWithdrawalFundsBinding((ConstraintLayout) rootView, iclBonds, iclCFD,
          iclFutures, iclOPT, iclStock, iclUT, imageBack, layoutHeader, tvBack, vpWithdrawal);
    }
    // Example: if iclCFD is absent, id still equals R.id.iclCFD here and the message names that
    // entry, even if later ids are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
