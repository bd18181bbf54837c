/*
 * Wraps the item_user_search layout. inflate builds the tree and passes its root to bind. bind
 * finds the avatar card, the avatar image and two text views by ID and throws on the first one
 * absent. itemUserSearch is not searched for; it is the root view itself, so it and getRoot return
 * the same object.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class ItemUserSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvAvatar;

  @NonNull
  public final AppCompatImageView imgAvtUserSearch;

  @NonNull
  public final ConstraintLayout itemUserSearch;

  @NonNull
  public final AppCompatTextView tvFollowStatus;

  @NonNull
  public final AppCompatTextView tvNameUserSearch;

  private ItemUserSearchBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cvAvatar,
      @NonNull AppCompatImageView imgAvtUserSearch, @NonNull ConstraintLayout itemUserSearch,
      @NonNull AppCompatTextView tvFollowStatus, @NonNull AppCompatTextView tvNameUserSearch) {
    this.rootView = rootView;
    this.cvAvatar = cvAvatar;
    this.imgAvtUserSearch = imgAvtUserSearch;
    this.itemUserSearch = itemUserSearch;
    this.tvFollowStatus = tvFollowStatus;
    this.tvNameUserSearch = tvNameUserSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached from any parent unless attachToParent is true, in which case parent must be
   * non-null.
   */
  @NonNull
  public static ItemUserSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here; the inflater never attaches, and attaching happens
    // in the addView call below.
    View root = inflater.inflate(R.layout.item_user_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserSearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // id is set before each lookup, so a break leaves it naming the first missing view. The lookup
    // order is cvAvatar, imgAvtUserSearch, tvFollowStatus, tvNameUserSearch.
    missingId: {
      id = R.id.cvAvatar;
      CardView cvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (cvAvatar == null) {
        break missingId;
      }

      id = R.id.imgAvtUserSearch;
      AppCompatImageView imgAvtUserSearch = ViewBindings.findChildViewById(rootView, id);
      if (imgAvtUserSearch == null) {
        break missingId;
      }

      // There is no lookup or null check here, because the root itself fills this field. id keeps
      // R.id.imgAvtUserSearch, but no break can happen before id is reassigned. The cast throws
      // ClassCastException when rootView is not a ConstraintLayout.
      ConstraintLayout itemUserSearch = (ConstraintLayout) rootView;

      id = R.id.tvFollowStatus;
      AppCompatTextView tvFollowStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowStatus == null) {
        break missingId;
      }

      id = R.id.tvNameUserSearch;
      AppCompatTextView tvNameUserSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvNameUserSearch == null) {
        break missingId;
      }

      // The first and fourth arguments are the same rootView reference, so the private root and
      // the public itemUserSearch field are one view.
      return new ItemUserSearchBinding((ConstraintLayout) rootView, cvAvatar, imgAvtUserSearch,
          itemUserSearch, tvFollowStatus, tvNameUserSearch);
    }
    // For example, when tvFollowStatus is missing from the layout, the exception text ends with
    // that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
