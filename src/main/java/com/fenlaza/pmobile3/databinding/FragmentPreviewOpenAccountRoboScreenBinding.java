/*
 * Binds the fragment_preview_open_account_robo_screen layout to typed final fields, so callers
 * reach its views without repeated lookups. Either inflate overload builds the view tree and hands
 * its root to bind. bind looks up seventeen required child ids in a fixed order, and it calls the
 * private constructor only once every lookup has succeeded. The root must be a LinearLayout, and
 * getRoot returns it. A missing id ends binding with a NullPointerException that names that id's
 * resource.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;
import com.fenlaza.pmobile3.ui.customview.SuggestionTextView;
import com.github.mikephil.charting.charts.PieChart;

public final class FragmentPreviewOpenAccountRoboScreenBinding implements ViewBinding {
  /**
   * The view passed to bind, kept after the cast to LinearLayout; getRoot returns it, and it is
   * the only reference this object holds to the layout's root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CompoundButton checkBoxConfirm;

  @NonNull
  public final LinearLayout container;

  /**
   * Declared as a plain ViewGroup, so a caller that needs a more specific layout class must cast
   * it.
   */
  @NonNull
  public final ViewGroup containerTable;

  /**
   * The project's SuggestionTextView. findChildViewById's generic result is cast when it is
   * assigned, so a view of another class under this id makes bind throw ClassCastException instead
   * of failing the null check.
   */
  @NonNull
  public final SuggestionTextView editIncome;

  @NonNull
  public final ImageView imvAccountType;

  @NonNull
  public final ImageView imvMoreInfoIncome;

  @NonNull
  public final ImageView imvMoreInfoInvest;

  @NonNull
  public final LinearLayout layoutAmountToInvest;

  /**
   * Chart widget from the MPAndroidChart library; it is located by id like any other child, and
   * this class applies no data or styling to it.
   */
  @NonNull
  public final PieChart pieChart;

  @NonNull
  public final TextView tvAccountType;

  @NonNull
  public final TextView tvAmountToInvest;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvDolaRight;

  @NonNull
  public final TextView tvErrorInvest;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvIncome;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Private, so bind is the only way to build an instance, and every field is non-null from
   * construction on.
   */
  private FragmentPreviewOpenAccountRoboScreenBinding(@NonNull LinearLayout rootView, @NonNull CompoundButton checkBoxConfirm, @NonNull LinearLayout container, @NonNull ViewGroup containerTable, @NonNull SuggestionTextView editIncome, @NonNull ImageView imvAccountType, @NonNull ImageView imvMoreInfoIncome, @NonNull ImageView imvMoreInfoInvest, @NonNull LinearLayout layoutAmountToInvest, @NonNull PieChart pieChart, @NonNull TextView tvAccountType, @NonNull TextView tvAmountToInvest, @NonNull TextView tvBack, @NonNull TextView tvDolaRight, @NonNull TextView tvErrorInvest, @NonNull TextView tvHeader, @NonNull TextView tvIncome, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.checkBoxConfirm = checkBoxConfirm;
    this.container = container;
    this.containerTable = containerTable;
    this.editIncome = editIncome;
    this.imvAccountType = imvAccountType;
    this.imvMoreInfoIncome = imvMoreInfoIncome;
    this.imvMoreInfoInvest = imvMoreInfoInvest;
    this.layoutAmountToInvest = layoutAmountToInvest;
    this.pieChart = pieChart;
    this.tvAccountType = tvAccountType;
    this.tvAmountToInvest = tvAmountToInvest;
    this.tvBack = tvBack;
    this.tvDolaRight = tvDolaRight;
    this.tvErrorInvest = tvErrorInvest;
    this.tvHeader = tvHeader;
    this.tvIncome = tvIncome;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attaching. With no parent, LayoutInflater cannot turn the root's
   * layout_ attributes into LayoutParams, so the container the view is later added to decides
   * them.
   */
  @NonNull
  public static FragmentPreviewOpenAccountRoboScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it
   * after inflation.
   */
  @NonNull
  public static FragmentPreviewOpenAccountRoboScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here. false is always passed so the inflater returns
    // the layout's own root rather than the parent, and bind therefore always receives the root.
    View root = inflater.inflate(R.layout.fragment_preview_open_account_robo_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Tries each required id in field order; the first lookup that returns null breaks out of the
   * labeled block with id still holding that id. For example, if checkBoxConfirm and container are
   * found but containerTable is absent, control leaves at the third check and the message names
   * containerTable. findChildViewById searches rootView's children, not rootView itself.
   */
  @NonNull
  public static FragmentPreviewOpenAccountRoboScreenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.checkBoxConfirm;
      CompoundButton checkBoxConfirm = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxConfirm == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.containerTable;
      ViewGroup containerTable = ViewBindings.findChildViewById(rootView, id);
      if (containerTable == null) {
        break missingId;
      }

      id = R.id.editIncome;
      SuggestionTextView editIncome = ViewBindings.findChildViewById(rootView, id);
      if (editIncome == null) {
        break missingId;
      }

      id = R.id.imvAccountType;
      ImageView imvAccountType = ViewBindings.findChildViewById(rootView, id);
      if (imvAccountType == null) {
        break missingId;
      }

      id = R.id.imvMoreInfoIncome;
      ImageView imvMoreInfoIncome = ViewBindings.findChildViewById(rootView, id);
      if (imvMoreInfoIncome == null) {
        break missingId;
      }

      id = R.id.imvMoreInfoInvest;
      ImageView imvMoreInfoInvest = ViewBindings.findChildViewById(rootView, id);
      if (imvMoreInfoInvest == null) {
        break missingId;
      }

      id = R.id.layoutAmountToInvest;
      LinearLayout layoutAmountToInvest = ViewBindings.findChildViewById(rootView, id);
      if (layoutAmountToInvest == null) {
        break missingId;
      }

      id = R.id.pieChart;
      PieChart pieChart = ViewBindings.findChildViewById(rootView, id);
      if (pieChart == null) {
        break missingId;
      }

      id = R.id.tvAccountType;
      TextView tvAccountType = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountType == null) {
        break missingId;
      }

      id = R.id.tvAmountToInvest;
      TextView tvAmountToInvest = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountToInvest == null) {
        break missingId;
      }

      id = R.id.tvBack;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tvDolaRight;
      TextView tvDolaRight = ViewBindings.findChildViewById(rootView, id);
      if (tvDolaRight == null) {
        break missingId;
      }

      id = R.id.tvErrorInvest;
      TextView tvErrorInvest = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorInvest == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tvIncome;
      TextView tvIncome = ViewBindings.findChildViewById(rootView, id);
      if (tvIncome == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; any other root class
      // fails here with ClassCastException.
      return new FragmentPreviewOpenAccountRoboScreenBinding((LinearLayout) rootView, checkBoxConfirm, container, containerTable, editIncome, imvAccountType, imvMoreInfoIncome, imvMoreInfoInvest, layoutAmountToInvest, pieChart, tvAccountType, tvAmountToInvest, tvBack, tvDolaRight, tvErrorInvest, tvHeader, tvIncome, tvSubmit);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view always surfaces here, so bind never returns a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
