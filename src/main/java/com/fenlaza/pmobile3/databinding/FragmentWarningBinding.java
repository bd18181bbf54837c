/*
 * Holds typed references to the root ConstraintLayout and the views of the fragment_warning
 * layout, including two nested bindings, ItemFollowRepostShareRadius8Binding and
 * LayoutHeaderWarningBinding, built from inner views. Inflating passes the new root to bind, which
 * finds each view by id in a fixed order, delegates the two inner views to their own bind methods,
 * and either returns a complete instance or throws naming the first missing id.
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

import com.google.android.material.button.MaterialButton;
import com.fenlaza.pmobile3.R;

public final class FragmentWarningBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which returns it as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constWarning;

  @NonNull
  public final AppCompatImageView ivWarning;

  /**
   * A whole binding rather than a view; its root view is the one found under R.id.layoutRepost.
   */
  @NonNull
  public final ItemFollowRepostShareRadius8Binding layoutRepost;

  @NonNull
  public final LayoutHeaderWarningBinding llHeader;

  @NonNull
  public final LinearLayoutCompat llWarning;

  @NonNull
  public final AppCompatTextView tvDateCreated;

  @NonNull
  public final AppCompatTextView tvMessage;

  @NonNull
  public final AppCompatTextView tvReason;

  @NonNull
  public final MaterialButton tvSubmit;

  @NonNull
  public final AppCompatTextView tvWarning;

  /**
   * Private; bind creates every instance, passing views and nested bindings it has already
   * checked.
   */
  private FragmentWarningBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constWarning, @NonNull AppCompatImageView ivWarning,
      @NonNull ItemFollowRepostShareRadius8Binding layoutRepost,
      @NonNull LayoutHeaderWarningBinding llHeader, @NonNull LinearLayoutCompat llWarning,
      @NonNull AppCompatTextView tvDateCreated, @NonNull AppCompatTextView tvMessage,
      @NonNull AppCompatTextView tvReason, @NonNull MaterialButton tvSubmit,
      @NonNull AppCompatTextView tvWarning) {
    this.rootView = rootView;
    this.constWarning = constWarning;
    this.ivWarning = ivWarning;
    this.layoutRepost = layoutRepost;
    this.llHeader = llHeader;
    this.llWarning = llWarning;
    this.tvDateCreated = tvDateCreated;
    this.tvMessage = tvMessage;
    this.tvReason = tvReason;
    this.tvSubmit = tvSubmit;
    this.tvWarning = tvWarning;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWarningBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; parent only supplies layout params, and addView below does the
    // attaching, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWarningBinding bind(@NonNull View rootView) {
    int id;
    // Every step sets id first, so on break it names the view whose lookup came back null and no
    // later lookups run.
    missingId: {
      id = R.id.constWarning;
      ConstraintLayout constWarning = ViewBindings.findChildViewById(rootView, id);
      if (constWarning == null) {
        break missingId;
      }

      id = R.id.ivWarning;
      AppCompatImageView ivWarning = ViewBindings.findChildViewById(rootView, id);
      if (ivWarning == null) {
        break missingId;
      }

      id = R.id.layoutRepost;
      // Found as a plain View because its children are bound through
      // ItemFollowRepostShareRadius8Binding.bind right after.
      View layoutRepost = ViewBindings.findChildViewById(rootView, id);
      if (layoutRepost == null) {
        break missingId;
      }
      // Nested binding is built as soon as its root is found, before llHeader and the later views
      // are checked.
      ItemFollowRepostShareRadius8Binding binding_layoutRepost = ItemFollowRepostShareRadius8Binding.bind(layoutRepost);

      id = R.id.llHeader;
      View llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }
      // Same pattern as layoutRepost: the inner view found under R.id.llHeader becomes the root of
      // a LayoutHeaderWarningBinding.
      LayoutHeaderWarningBinding binding_llHeader = LayoutHeaderWarningBinding.bind(llHeader);

      id = R.id.llWarning;
      LinearLayoutCompat llWarning = ViewBindings.findChildViewById(rootView, id);
      if (llWarning == null) {
        break missingId;
      }

      id = R.id.tvDateCreated;
      AppCompatTextView tvDateCreated = ViewBindings.findChildViewById(rootView, id);
      if (tvDateCreated == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      AppCompatTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvReason;
      AppCompatTextView tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      // Declared as MaterialButton; the view under R.id.tvSubmit must be of that class for this
      // assignment to succeed.
      MaterialButton tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tvWarning;
      AppCompatTextView tvWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvWarning == null) {
        break missingId;
      }

      // Throws ClassCastException unless the view given to bind is a ConstraintLayout.
      return new FragmentWarningBinding((ConstraintLayout) rootView, constWarning, ivWarning,
          binding_layoutRepost, binding_llHeader, llWarning, tvDateCreated, tvMessage, tvReason,
          tvSubmit, tvWarning);
    }
    // Example: if constWarning and ivWarning exist but layoutRepost does not, id equals
    // R.id.layoutRepost and the message ends with a name of the form package:id/layoutRepost;
    // neither nested binding is created.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
