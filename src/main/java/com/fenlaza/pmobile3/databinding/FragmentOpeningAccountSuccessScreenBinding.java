/*
 * Gives typed access to the two TextViews of the fragment_opening_account_success_screen layout,
 * under a LinearLayout root. Both inflate overloads create the layout and call bind. bind finds
 * tvContent and then tvContentMoreInfo, and returns an instance only when both exist. Otherwise it
 * throws naming the missing id.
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

public final class FragmentOpeningAccountSuccessScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvContentMoreInfo;

  /**
   * Private, so holders are built only by bind with views it has already found.
   */
  private FragmentOpeningAccountSuccessScreenBinding(@NonNull LinearLayout rootView, @NonNull TextView tvContent, @NonNull TextView tvContentMoreInfo) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvContentMoreInfo = tvContentMoreInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOpeningAccountSuccessScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOpeningAccountSuccessScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching. Whether the root joins parent is decided by the flag that
    // follows.
    View root = inflater.inflate(R.layout.fragment_opening_account_success_screen, parent, false);
    // Needs a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOpeningAccountSuccessScreenBinding bind(@NonNull View rootView) {
    int id;
    // tvContent is searched first, so if both views are missing the message names R.id.tvContent.
    missingId: {
      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvContentMoreInfo;
      TextView tvContentMoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvContentMoreInfo == null) {
        break missingId;
      }

      // Requires the layout's top element to be a LinearLayout for the cast to succeed.
      return new FragmentOpeningAccountSuccessScreenBinding((LinearLayout) rootView, tvContent, tvContentMoreInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
