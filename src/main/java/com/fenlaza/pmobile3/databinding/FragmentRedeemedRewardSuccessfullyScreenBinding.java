/*
 * Binds the fragment_redeemed_reward_successfully_screen layout, which exposes a single TextView
 * under a LinearLayout root. inflate builds the tree, and bind finds the one required child or
 * fails with a NullPointerException that names it.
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

public final class FragmentRedeemedRewardSuccessfullyScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only child view this binding exposes; bind fails unless a TextView or subclass carries
   * this id.
   */
  @NonNull
  public final TextView tvDone;

  private FragmentRedeemedRewardSuccessfullyScreenBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDone) {
    this.rootView = rootView;
    this.tvDone = tvDone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRedeemedRewardSuccessfullyScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRedeemedRewardSuccessfullyScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_redeemed_reward_successfully_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A single lookup, so the only way to leave the labeled block early is for tvDone to be missing,
   * and the message then names tvDone.
   */
  @NonNull
  public static FragmentRedeemedRewardSuccessfullyScreenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvDone;
      TextView tvDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      return new FragmentRedeemedRewardSuccessfullyScreenBinding((LinearLayout) rootView, tvDone);
    }
    // getResourceName converts the id into its package:type/entry name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
