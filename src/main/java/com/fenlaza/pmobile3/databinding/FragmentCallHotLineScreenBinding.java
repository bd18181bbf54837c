/*
 * Gives typed access to the views of the fragment_call_hot_line_screen layout. bind looks up eight
 * required children by id in a fixed order: seven includes, each wrapped in one of three binding
 * classes, and the tvCallHotlineSubmit TextView. It then builds the instance through the private
 * constructor, or throws naming the first missing id, so a returned binding never has a missing
 * field.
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

public final class FragmentCallHotLineScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * iclCallHotlineCFD, iclCallHotlineFX and iclCallHotlineStock all use
   * ItemContactCallHotLineBinding, each over its own include root.
   */
  @NonNull
  public final ItemContactCallHotLineBinding iclCallHotlineCFD;

  @NonNull
  public final IclCallHotlineCategoryBinding iclCallHotlineCategory;

  /**
   * iclCallHotlineEmail, iclCallHotlineMessage and iclCallHotlineName share
   * LayoutTextFieldCallHotlineBinding; the same field on each of them reaches a different view.
   */
  @NonNull
  public final LayoutTextFieldCallHotlineBinding iclCallHotlineEmail;

  @NonNull
  public final ItemContactCallHotLineBinding iclCallHotlineFX;

  @NonNull
  public final LayoutTextFieldCallHotlineBinding iclCallHotlineMessage;

  @NonNull
  public final LayoutTextFieldCallHotlineBinding iclCallHotlineName;

  @NonNull
  public final ItemContactCallHotLineBinding iclCallHotlineStock;

  /**
   * tvCallHotlineSubmit is the only directly found view that is not an include.
   */
  @NonNull
  public final TextView tvCallHotlineSubmit;

  /**
   * Only bind calls this constructor, after every argument has passed its null check.
   */
  private FragmentCallHotLineScreenBinding(@NonNull LinearLayout rootView, @NonNull ItemContactCallHotLineBinding iclCallHotlineCFD, @NonNull IclCallHotlineCategoryBinding iclCallHotlineCategory, @NonNull LayoutTextFieldCallHotlineBinding iclCallHotlineEmail, @NonNull ItemContactCallHotLineBinding iclCallHotlineFX, @NonNull LayoutTextFieldCallHotlineBinding iclCallHotlineMessage, @NonNull LayoutTextFieldCallHotlineBinding iclCallHotlineName, @NonNull ItemContactCallHotLineBinding iclCallHotlineStock, @NonNull TextView tvCallHotlineSubmit) {
    this.rootView = rootView;
    this.iclCallHotlineCFD = iclCallHotlineCFD;
    this.iclCallHotlineCategory = iclCallHotlineCategory;
    this.iclCallHotlineEmail = iclCallHotlineEmail;
    this.iclCallHotlineFX = iclCallHotlineFX;
    this.iclCallHotlineMessage = iclCallHotlineMessage;
    this.iclCallHotlineName = iclCallHotlineName;
    this.iclCallHotlineStock = iclCallHotlineStock;
    this.tvCallHotlineSubmit = tvCallHotlineSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCallHotLineScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root has no container layout params until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCallHotLineScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params in this call; the addView below does the attaching and
    // needs a non-null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_call_hot_line_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCallHotLineScreenBinding bind(@NonNull View rootView) {
    int id;
    // Each id is written before its lookup, so a break from this labeled block leaves id at the
    // first missing view; if iclCallHotlineEmail is absent, the CFD and category includes have
    // already been wrapped, the five later lookups are skipped and the exception names
    // iclCallHotlineEmail.
    missingId: {
      id = R.id.iclCallHotlineCFD;
      View iclCallHotlineCFD = ViewBindings.findChildViewById(rootView, id);
      if (iclCallHotlineCFD == null) {
        break missingId;
      }
      ItemContactCallHotLineBinding binding_iclCallHotlineCFD = ItemContactCallHotLineBinding.bind(iclCallHotlineCFD);

      id = R.id.iclCallHotlineCategory;
      View iclCallHotlineCategory = ViewBindings.findChildViewById(rootView, id);
      if (iclCallHotlineCategory == null) {
        break missingId;
      }
      // Each include is wrapped immediately after its own null check, so no nested bind receives
      // null, and any exception a nested bind throws leaves this method without returning.
      IclCallHotlineCategoryBinding binding_iclCallHotlineCategory = IclCallHotlineCategoryBinding.bind(iclCallHotlineCategory);

      id = R.id.iclCallHotlineEmail;
      View iclCallHotlineEmail = ViewBindings.findChildViewById(rootView, id);
      if (iclCallHotlineEmail == null) {
        break missingId;
      }
      LayoutTextFieldCallHotlineBinding binding_iclCallHotlineEmail = LayoutTextFieldCallHotlineBinding.bind(iclCallHotlineEmail);

      id = R.id.iclCallHotlineFX;
      View iclCallHotlineFX = ViewBindings.findChildViewById(rootView, id);
      if (iclCallHotlineFX == null) {
        break missingId;
      }
      ItemContactCallHotLineBinding binding_iclCallHotlineFX = ItemContactCallHotLineBinding.bind(iclCallHotlineFX);

      id = R.id.iclCallHotlineMessage;
      View iclCallHotlineMessage = ViewBindings.findChildViewById(rootView, id);
      if (iclCallHotlineMessage == null) {
        break missingId;
      }
      LayoutTextFieldCallHotlineBinding binding_iclCallHotlineMessage = LayoutTextFieldCallHotlineBinding.bind(iclCallHotlineMessage);

      id = R.id.iclCallHotlineName;
      View iclCallHotlineName = ViewBindings.findChildViewById(rootView, id);
      if (iclCallHotlineName == null) {
        break missingId;
      }
      LayoutTextFieldCallHotlineBinding binding_iclCallHotlineName = LayoutTextFieldCallHotlineBinding.bind(iclCallHotlineName);

      id = R.id.iclCallHotlineStock;
      View iclCallHotlineStock = ViewBindings.findChildViewById(rootView, id);
      if (iclCallHotlineStock == null) {
        break missingId;
      }
      ItemContactCallHotLineBinding binding_iclCallHotlineStock = ItemContactCallHotLineBinding.bind(iclCallHotlineStock);

      id = R.id.tvCallHotlineSubmit;
      TextView tvCallHotlineSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvCallHotlineSubmit == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the bound root has another type.
      return new FragmentCallHotLineScreenBinding((LinearLayout) rootView, binding_iclCallHotlineCFD, binding_iclCallHotlineCategory, binding_iclCallHotlineEmail, binding_iclCallHotlineFX, binding_iclCallHotlineMessage, binding_iclCallHotlineName, binding_iclCallHotlineStock, tvCallHotlineSubmit);
    }
    // getResourceName turns id into its package:type/entry name, so the message names the view
    // instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
