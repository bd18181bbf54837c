/*
 * Binds R.layout.layout_financial_button_mode, whose LinearLayout root contains a
 * SingleSelectToggleGroup and two CustomMaterialToggleButton views. Callers either inflate the
 * layout or pass an existing root to bind. bind resolves the group first and then the two buttons,
 * so a binding exists only once all three are present. The buttons are exposed as separate fields
 * next to the group, so callers can reach each button directly.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;
import com.fenlaza.pmobile3.ui.customview.radiomaterial.CustomMaterialToggleButton;
import com.fenlaza.pmobile3.ui.customview.radiomaterial.SingleSelectToggleGroup;

public final class LayoutFinancialButtonModeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SingleSelectToggleGroup layoutButtonStatement;

  @NonNull
  public final CustomMaterialToggleButton tvAnnualAnalytic;

  @NonNull
  public final CustomMaterialToggleButton tvQuarterlyAnalytic;

  private LayoutFinancialButtonModeBinding(@NonNull LinearLayout rootView, @NonNull SingleSelectToggleGroup layoutButtonStatement, @NonNull CustomMaterialToggleButton tvAnnualAnalytic, @NonNull CustomMaterialToggleButton tvQuarterlyAnalytic) {
    this.rootView = rootView;
    this.layoutButtonStatement = layoutButtonStatement;
    this.tvAnnualAnalytic = tvAnnualAnalytic;
    this.tvQuarterlyAnalytic = tvQuarterlyAnalytic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFinancialButtonModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFinancialButtonModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater does not attach the root itself. The parent still
    // provides layout params, and addView below attaches the root only on request.
    View root = inflater.inflate(R.layout.layout_financial_button_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFinancialButtonModeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that returns null breaks out of this block with id set to the id it was
    // searching for. The only way past the block without throwing is the return at its end.
    missingId: {
      id = R.id.layoutButtonStatement;
      SingleSelectToggleGroup layoutButtonStatement = ViewBindings.findChildViewById(rootView, id);
      if (layoutButtonStatement == null) {
        break missingId;
      }

      // findChildViewById is generic, so each result is typed by the variable it is assigned to. A
      // view with this id but a different class fails with ClassCastException at the assignment,
      // not with a null.
      id = R.id.tvAnnualAnalytic;
      CustomMaterialToggleButton tvAnnualAnalytic = ViewBindings.findChildViewById(rootView, id);
      if (tvAnnualAnalytic == null) {
        break missingId;
      }

      id = R.id.tvQuarterlyAnalytic;
      CustomMaterialToggleButton tvQuarterlyAnalytic = ViewBindings.findChildViewById(rootView, id);
      if (tvQuarterlyAnalytic == null) {
        break missingId;
      }

      return new LayoutFinancialButtonModeBinding((LinearLayout) rootView, layoutButtonStatement, tvAnnualAnalytic, tvQuarterlyAnalytic);
    }
    // The message names the first id not found in the order group, annual, quarterly. For example,
    // when only tvQuarterlyAnalytic is absent, the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
