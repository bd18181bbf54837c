/*
 * Gives typed access to fragment_sbp_reactivate_account: two TextViews and an included header
 * wrapped in a LayoutHeaderRspSearchBinding. bind resolves btnBegin, then the include's root view,
 * then tvRspNotSubLabel. It constructs the binding only when all three are present; otherwise it
 * throws a NullPointerException naming the first absent id.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class FragmentSbpReactivateAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnBegin;

  /**
   * Nested binding for the included header; its views are reached through this object.
   */
  @NonNull
  public final LayoutHeaderRspSearchBinding toolbarAccountScreen;

  @NonNull
  public final TextView tvRspNotSubLabel;

  private FragmentSbpReactivateAccountBinding(@NonNull LinearLayout rootView, @NonNull TextView btnBegin, @NonNull LayoutHeaderRspSearchBinding toolbarAccountScreen, @NonNull TextView tvRspNotSubLabel) {
    this.rootView = rootView;
    this.btnBegin = btnBegin;
    this.toolbarAccountScreen = toolbarAccountScreen;
    this.tvRspNotSubLabel = tvRspNotSubLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSbpReactivateAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSbpReactivateAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_sbp_reactivate_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSbpReactivateAccountBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnBegin;
      TextView btnBegin = ViewBindings.findChildViewById(rootView, id);
      if (btnBegin == null) {
        break missingId;
      }

      id = R.id.toolbarAccountScreen;
      // The include's root is fetched as a plain View because only its presence is checked here;
      // LayoutHeaderRspSearchBinding.bind resolves its children.
      View toolbarAccountScreen = ViewBindings.findChildViewById(rootView, id);
      if (toolbarAccountScreen == null) {
        break missingId;
      }
      // This runs before tvRspNotSubLabel is looked up, so anything the nested bind throws
      // propagates before that id is checked.
      LayoutHeaderRspSearchBinding binding_toolbarAccountScreen = LayoutHeaderRspSearchBinding.bind(toolbarAccountScreen);

      id = R.id.tvRspNotSubLabel;
      TextView tvRspNotSubLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRspNotSubLabel == null) {
        break missingId;
      }

      return new FragmentSbpReactivateAccountBinding((LinearLayout) rootView, btnBegin, binding_toolbarAccountScreen, tvRspNotSubLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
