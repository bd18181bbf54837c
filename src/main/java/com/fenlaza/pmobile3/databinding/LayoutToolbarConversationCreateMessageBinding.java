/*
 * Binds the four views of the layout_toolbar_conversation_create_message layout, a
 * ConstraintLayout root, to typed fields: two image views, an edit text and a text view. Inflation
 * hands the root to bind, which checks btnBack, btnSearch, edtSearch and txtTitleContact in that
 * order. It builds the binding only if all four are present.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class LayoutToolbarConversationCreateMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final AppCompatImageView btnSearch;

  @NonNull
  public final AppCompatEditText edtSearch;

  @NonNull
  public final AppCompatTextView txtTitleContact;

  private LayoutToolbarConversationCreateMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnBack, @NonNull AppCompatImageView btnSearch,
      @NonNull AppCompatEditText edtSearch, @NonNull AppCompatTextView txtTitleContact) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnSearch = btnSearch;
    this.edtSearch = edtSearch;
    this.txtTitleContact = txtTitleContact;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToolbarConversationCreateMessageBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to derive layout params from, so the root's
    // layout attributes may not be applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutToolbarConversationCreateMessageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the new root for bind. When attachToParent
    // is true the root is added here instead, and parent must then be non-null.
    View root = inflater.inflate(R.layout.layout_toolbar_conversation_create_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToolbarConversationCreateMessageBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first missing view.
    int id;
    // If rootView is not a ViewGroup, no child can be found and the first step fails, so the error
    // names btnBack.
    missingId: {
      id = R.id.btnBack;
      AppCompatImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnSearch;
      AppCompatImageView btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.edtSearch;
      AppCompatEditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.txtTitleContact;
      AppCompatTextView txtTitleContact = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleContact == null) {
        break missingId;
      }

      return new LayoutToolbarConversationCreateMessageBinding((ConstraintLayout) rootView, btnBack,
          btnSearch, edtSearch, txtTitleContact);
    }
    // A missing edtSearch, for example, yields the message Missing required view with ID: followed
    // by its full resource name, of the form package:id/edtSearch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
