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

public final class FragmentPoemDigitalTokenIntroBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnSetUpLater;

  @NonNull
  public final TextView btnSetUpNow;

  @NonNull
  public final FragmentSupportOpenAccountBinding containerNavbar;

  private FragmentPoemDigitalTokenIntroBinding(@NonNull LinearLayout rootView, @NonNull TextView btnSetUpLater, @NonNull TextView btnSetUpNow, @NonNull FragmentSupportOpenAccountBinding containerNavbar) {
    this.rootView = rootView;
    this.btnSetUpLater = btnSetUpLater;
    this.btnSetUpNow = btnSetUpNow;
    this.containerNavbar = containerNavbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPoemDigitalTokenIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPoemDigitalTokenIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_poem_digital_token_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPoemDigitalTokenIntroBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnSetUpLater;
      TextView btnSetUpLater = ViewBindings.findChildViewById(rootView, id);
      if (btnSetUpLater == null) {
        break missingId;
      }

      id = R.id.btnSetUpNow;
      TextView btnSetUpNow = ViewBindings.findChildViewById(rootView, id);
      if (btnSetUpNow == null) {
        break missingId;
      }

      id = R.id.containerNavbar;
      View containerNavbar = ViewBindings.findChildViewById(rootView, id);
      if (containerNavbar == null) {
        break missingId;
      }
      FragmentSupportOpenAccountBinding binding_containerNavbar = FragmentSupportOpenAccountBinding.bind(containerNavbar);

      return new FragmentPoemDigitalTokenIntroBinding((LinearLayout) rootView, btnSetUpLater, btnSetUpNow, binding_containerNavbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
