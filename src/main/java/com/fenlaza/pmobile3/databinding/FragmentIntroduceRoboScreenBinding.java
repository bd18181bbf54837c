/*
 * Binds the fragment_introduce_robo_screen layout, whose only required child is a RecyclerView;
 * bind finds it under the LinearLayout root or throws with its resource name.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class FragmentIntroduceRoboScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rcvMain;

  private FragmentIntroduceRoboScreenBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rcvMain) {
    this.rootView = rootView;
    this.rcvMain = rcvMain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIntroduceRoboScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container layout params for the root and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIntroduceRoboScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done below with addView, which requires a parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_introduce_robo_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIntroduceRoboScreenBinding bind(@NonNull View rootView) {
    int id;
    // Even with a single lookup, the block sets id first, so the exception path names rcvMain's ID
    // when that view is absent.
    missingId: {
      id = R.id.rcvMain;
      RecyclerView rcvMain = ViewBindings.findChildViewById(rootView, id);
      if (rcvMain == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a LinearLayout.
      return new FragmentIntroduceRoboScreenBinding((LinearLayout) rootView, rcvMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
