/*
 * Binds the fragment_dialog_agent_bank layout, holding its root LinearLayout and one
 * MaxHeightRecycleView found by ID. Inflation delegates to bind, which throws if that single view
 * is absent.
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
import com.fenlaza.pmobile3.ui.customview.MaxHeightRecycleView;

public final class FragmentDialogAgentBankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaxHeightRecycleView rvAgentBank;

  private FragmentDialogAgentBankBinding(@NonNull LinearLayout rootView, @NonNull MaxHeightRecycleView rvAgentBank) {
    this.rootView = rootView;
    this.rvAgentBank = rvAgentBank;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogAgentBankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Adds the root to the parent by hand when requested, so the binding wraps the layout root. The
   * parent must be non-null in that case.
   */
  @NonNull
  public static FragmentDialogAgentBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_dialog_agent_bank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With only one lookup, any break means rvAgentBank was not found among the root's descendants.
   */
  @NonNull
  public static FragmentDialogAgentBankBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rvAgentBank;
      MaxHeightRecycleView rvAgentBank = ViewBindings.findChildViewById(rootView, id);
      if (rvAgentBank == null) {
        break missingId;
      }

      return new FragmentDialogAgentBankBinding((LinearLayout) rootView, rvAgentBank);
    }
    // getResourceName expands the recorded ID into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
