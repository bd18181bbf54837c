/*
 * Wraps the fragment_poems_digital_screen layout, whose root is a LinearLayout and which exposes
 * no child fields. inflate and bind only check and cast that root.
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

public final class FragmentPoemsDigitalScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FragmentPoemsDigitalScreenBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPoemsDigitalScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPoemsDigitalScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_poems_digital_screen, parent, false);
    // The parent must be non-null here, since the inflater itself never attaches.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPoemsDigitalScreenBinding bind(@NonNull View rootView) {
    // No child lookups run, so the only failure cases are a null root or a root that is not a
    // LinearLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new FragmentPoemsDigitalScreenBinding((LinearLayout) rootView);
  }
}
