/*
 * Inflates the fragment_viewstub layout and keeps typed references to a ViewStub and a second view
 * held only as a plain View. bind looks up both ids in order and throws, naming the first one
 * absent; inflate creates the tree and passes its root to bind.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class FragmentViewstubBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * ViewStub.inflate() removes the stub from the tree and puts the inflated layout in its place,
   * so afterwards this field still refers to the detached stub, not to the new content.
   */
  @NonNull
  public final ViewStub fragmentViewStub;

  /**
   * Typed as View, so only View methods such as setVisibility are available through it.
   */
  @NonNull
  public final View inflateProgressbar;

  private FragmentViewstubBinding(@NonNull LinearLayout rootView, @NonNull ViewStub fragmentViewStub, @NonNull View inflateProgressbar) {
    this.rootView = rootView;
    this.fragmentViewStub = fragmentViewStub;
    this.inflateProgressbar = inflateProgressbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentViewstubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentViewstubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_viewstub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentViewstubBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fragmentViewStub;
      ViewStub fragmentViewStub = ViewBindings.findChildViewById(rootView, id);
      if (fragmentViewStub == null) {
        break missingId;
      }

      id = R.id.inflateProgressbar;
      View inflateProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (inflateProgressbar == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new FragmentViewstubBinding((LinearLayout) rootView, fragmentViewStub, inflateProgressbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
