/*
 * Gives typed, non-null references to the views of the community-policy dialog: a header with a
 * close icon and title, and a content text view. inflate creates the layout and hands the root to
 * bind, which finds the four children by id and throws on the first one that is absent. The
 * binding sets no text and adds no click handling.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class DialogCommunityPolicyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  /**
   * The header is bound as a RelativeLayout. Its type in the layout must match, or the assignment
   * from the lookup fails with ClassCastException.
   */
  @NonNull
  public final RelativeLayout rltHeader;

  @NonNull
  public final AppCompatTextView tvCommunity;

  @NonNull
  public final AppCompatTextView tvContent;

  private DialogCommunityPolicyBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivClose, @NonNull RelativeLayout rltHeader,
      @NonNull AppCompatTextView tvCommunity, @NonNull AppCompatTextView tvContent) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rltHeader = rltHeader;
    this.tvCommunity = tvCommunity;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommunityPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent true with a null parent throws NullPointerException at addView.
   */
  @NonNull
  public static DialogCommunityPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_community_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommunityPolicyBinding bind(@NonNull View rootView) {
    int id;
    // The checks run in the order ivClose, rltHeader, tvCommunity, tvContent. With ivClose present
    // and rltHeader absent, id holds R.id.rltHeader at the break, and the error names the header.
    missingId: {
      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rltHeader;
      RelativeLayout rltHeader = ViewBindings.findChildViewById(rootView, id);
      if (rltHeader == null) {
        break missingId;
      }

      id = R.id.tvCommunity;
      AppCompatTextView tvCommunity = ViewBindings.findChildViewById(rootView, id);
      if (tvCommunity == null) {
        break missingId;
      }

      id = R.id.tvContent;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens last, only after every child lookup has succeeded.
      return new DialogCommunityPolicyBinding((ConstraintLayout) rootView, ivClose, rltHeader,
          tvCommunity, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
