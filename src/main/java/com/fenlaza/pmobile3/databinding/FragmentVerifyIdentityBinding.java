/*
 * Holds typed references to the root NestedScrollView and the views of the
 * fragment_verify_identity layout, including a nested ToolbarCommonBinding for an inner toolbar
 * view. Both inflate overloads inflate the layout and pass its root to bind, which finds each view
 * by id in a fixed order. A missing view makes bind throw before any instance is built, so every
 * public field is set once a binding exists.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class FragmentVerifyIdentityBinding implements ViewBinding {
  /**
   * Typed as NestedScrollView, the class bind casts the root to; getRoot returns it without a
   * cast.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatTextView btnContinue;

  @NonNull
  public final AppCompatEditText edtIdentity;

  @NonNull
  public final ConstraintLayout rootContent;

  @NonNull
  public final ToolbarCommonBinding toolbar;

  @NonNull
  public final AppCompatTextView tvBirthDayValue;

  @NonNull
  public final AppCompatTextView tvDateOfBirth;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private; bind is the only caller and passes views it has already checked for null.
   */
  private FragmentVerifyIdentityBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatTextView btnContinue, @NonNull AppCompatEditText edtIdentity,
      @NonNull ConstraintLayout rootContent, @NonNull ToolbarCommonBinding toolbar,
      @NonNull AppCompatTextView tvBirthDayValue, @NonNull AppCompatTextView tvDateOfBirth,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.edtIdentity = edtIdentity;
    this.rootContent = rootContent;
    this.toolbar = toolbar;
    this.tvBirthDayValue = tvBirthDayValue;
    this.tvDateOfBirth = tvDateOfBirth;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVerifyIdentityBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVerifyIdentityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below rather than the inflater; a true attachToParent with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_verify_identity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVerifyIdentityBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup so that, after a break, it names the view that was not
    // found.
    missingId: {
      id = R.id.btnContinue;
      AppCompatTextView btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.edtIdentity;
      AppCompatEditText edtIdentity = ViewBindings.findChildViewById(rootView, id);
      if (edtIdentity == null) {
        break missingId;
      }

      id = R.id.rootContent;
      ConstraintLayout rootContent = ViewBindings.findChildViewById(rootView, id);
      if (rootContent == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a plain View because its typed children are bound separately through
      // ToolbarCommonBinding.bind on the next step.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // This nested bind runs before the remaining lookups, so it happens even when a later view
      // turns out to be missing.
      ToolbarCommonBinding binding_toolbar = ToolbarCommonBinding.bind(toolbar);

      id = R.id.tvBirthDayValue;
      AppCompatTextView tvBirthDayValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthDayValue == null) {
        break missingId;
      }

      id = R.id.tvDateOfBirth;
      AppCompatTextView tvDateOfBirth = ViewBindings.findChildViewById(rootView, id);
      if (tvDateOfBirth == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the view given to bind to be a NestedScrollView.
      return new FragmentVerifyIdentityBinding((NestedScrollView) rootView, btnContinue, edtIdentity,
          rootContent, binding_toolbar, tvBirthDayValue, tvDateOfBirth, tvTitle);
    }
    // getResourceName turns the int id into a readable name, for example
    // package:id/tvBirthDayValue when only that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
