/*
 * Binds the item_reason_post layout, a LinearLayout that holds one CompoundButton. inflate
 * produces the view tree and calls bind. bind searches under the root for cbSettingOption and
 * creates the binding only when it exists; otherwise it throws with the missing view's resource
 * name.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class ItemReasonPostBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as CompoundButton, so bind accepts any checkable button subclass under this id, such as
   * a CheckBox, Switch or RadioButton. Callers use the checked-state API that these share.
   */
  @NonNull
  public final CompoundButton cbSettingOption;

  private ItemReasonPostBinding(@NonNull LinearLayout rootView, @NonNull CompoundButton cbSettingOption) {
    this.rootView = rootView;
    this.cbSettingOption = cbSettingOption;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReasonPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReasonPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is left to the check below, so a caller
    // that adds the view itself should pass false.
    View root = inflater.inflate(R.layout.item_reason_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReasonPostBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cbSettingOption;
      CompoundButton cbSettingOption = ViewBindings.findChildViewById(rootView, id);
      if (cbSettingOption == null) {
        break missingId;
      }

      return new ItemReasonPostBinding((LinearLayout) rootView, cbSettingOption);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
