/*
 * Inflates the layout fragment_suspension_result and resolves five descendant views: an included
 * header wrapped in LayoutHeaderWarningBinding, an image view, two text views and a
 * MaterialButton. inflate gives the new root to bind, which searches for each id in field order
 * and throws a NullPointerException naming the first one absent. A returned binding therefore
 * always holds all five views, with the ConstraintLayout root available through getRoot.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.fenlaza.pmobile3.R;

public final class FragmentSuspensionResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutHeaderWarningBinding header;

  @NonNull
  public final AppCompatImageView ivWarning;

  @NonNull
  public final AppCompatTextView tvMessage;

  /**
   * The view with this id must be a MaterialButton; another type fails in bind with
   * ClassCastException.
   */
  @NonNull
  public final MaterialButton tvSubmit;

  @NonNull
  public final AppCompatTextView tvWarning;

  private FragmentSuspensionResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutHeaderWarningBinding header, @NonNull AppCompatImageView ivWarning,
      @NonNull AppCompatTextView tvMessage, @NonNull MaterialButton tvSubmit,
      @NonNull AppCompatTextView tvWarning) {
    this.rootView = rootView;
    this.header = header;
    this.ivWarning = ivWarning;
    this.tvMessage = tvMessage;
    this.tvSubmit = tvSubmit;
    this.tvWarning = tvWarning;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSuspensionResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent: the root is neither attached nor given container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSuspensionResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps inflate returning the layout root; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_suspension_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSuspensionResultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The header's own binding is built right after it is found, so a view missing inside the
      // header throws from LayoutHeaderWarningBinding.bind before ivWarning and later ids are
      // checked.
      LayoutHeaderWarningBinding bindheader = LayoutHeaderWarningBinding.bind(header);

      id = R.id.ivWarning;
      AppCompatImageView ivWarning = ViewBindings.findChildViewById(rootView, id);
      if (ivWarning == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      AppCompatTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      MaterialButton tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tvWarning;
      AppCompatTextView tvWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvWarning == null) {
        break missingId;
      }

      return new FragmentSuspensionResultBinding((ConstraintLayout) rootView, bindheader, ivWarning,
          tvMessage, tvSubmit, tvWarning);
    }
    // The message carries the resource name of the id held when the block was left, for example
    // tvMessage's name if header and ivWarning were found but tvMessage was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
