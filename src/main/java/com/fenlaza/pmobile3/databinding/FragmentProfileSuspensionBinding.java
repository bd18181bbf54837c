/*
 * Gives typed access to the four required views of R.layout.fragment_profile_suspension, plus its
 * ConstraintLayout root. inflate builds the layout and hands the root to bind. bind checks each id
 * in turn and constructs the binding only after all four are found; the first missing one ends
 * bind with a NullPointerException naming its resource.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class FragmentProfileSuspensionBinding implements ViewBinding {
  /**
   * The root passed to bind, returned unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivWarning;

  @NonNull
  public final LinearLayoutCompat llHeader;

  @NonNull
  public final AppCompatTextView tvWarning;

  private FragmentProfileSuspensionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivWarning,
      @NonNull LinearLayoutCompat llHeader, @NonNull AppCompatTextView tvWarning) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivWarning = ivWarning;
    this.llHeader = llHeader;
    this.tvWarning = tvWarning;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileSuspensionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout params only. Attaching is done here with addView when
   * attachToParent is true, which then requires parent to be non-null.
   */
  @NonNull
  public static FragmentProfileSuspensionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_profile_suspension, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileSuspensionBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by resource name.
    int id;
    // Lookups stop at the first null, so if both ivWarning and tvWarning are missing, only
    // ivWarning is reported.
    missingId: {
      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivWarning;
      AppCompatImageView ivWarning = ViewBindings.findChildViewById(rootView, id);
      if (ivWarning == null) {
        break missingId;
      }

      id = R.id.llHeader;
      LinearLayoutCompat llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.tvWarning;
      AppCompatTextView tvWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvWarning == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException if the layout's root is some other
      // view type.
      return new FragmentProfileSuspensionBinding((ConstraintLayout) rootView, ivBack, ivWarning,
          llHeader, tvWarning);
    }
    // For example, a layout lacking llHeader yields the message Missing required view with ID:
    // com.fenlaza.pmobile3:id/llHeader.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
