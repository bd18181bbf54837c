/*
 * Wraps one inflated item_posts_serminars_education layout and hands out its image, its tag
 * container and its three text views as typed fields. Both inflate overloads inflate the layout
 * and pass the result to bind, which also serves a view inflated elsewhere. bind resolves every
 * child id before it calls the private constructor, and it calls it only when all of them were
 * found. A returned binding therefore never holds a null field and keeps no other state.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class ItemPostsSerminarsEducationBinding implements ViewBinding {
  /**
   * Exposed through getRoot. bind casts the given view to LinearLayout, so a root of any other
   * type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgPosts;

  /**
   * Typed as ViewGroup, so callers can add or remove children but get no API of a particular
   * layout class.
   */
  @NonNull
  public final ViewGroup linearLayoutTag;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvTimePosts;

  @NonNull
  public final TextView tvTitlePosts;

  private ItemPostsSerminarsEducationBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgPosts, @NonNull ViewGroup linearLayoutTag, @NonNull TextView tvAuthor, @NonNull TextView tvTimePosts, @NonNull TextView tvTitlePosts) {
    this.rootView = rootView;
    this.imgPosts = imgPosts;
    this.linearLayoutTag = linearLayoutTag;
    this.tvAuthor = tvAuthor;
    this.tvTimePosts = tvTimePosts;
    this.tvTitlePosts = tvTitlePosts;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPostsSerminarsEducationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPostsSerminarsEducationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater take layout params from the parent
    // without adding the view. The add happens below only on request, and with attachToParent true
    // a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_posts_serminars_education, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPostsSerminarsEducationBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is left at the first lookup that returns null, and id still holds that
    // lookup's id. For example, if tvAuthor is missing, imgPosts and linearLayoutTag are found and
    // the exception names tvAuthor's resource.
    missingId: {
      id = R.id.imgPosts;
      ImageView imgPosts = ViewBindings.findChildViewById(rootView, id);
      if (imgPosts == null) {
        break missingId;
      }

      id = R.id.linearLayoutTag;
      ViewGroup linearLayoutTag = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutTag == null) {
        break missingId;
      }

      id = R.id.tvAuthor;
      TextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tvTimePosts;
      TextView tvTimePosts = ViewBindings.findChildViewById(rootView, id);
      if (tvTimePosts == null) {
        break missingId;
      }

      id = R.id.tvTitlePosts;
      TextView tvTitlePosts = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePosts == null) {
        break missingId;
      }

      return new ItemPostsSerminarsEducationBinding((LinearLayout) rootView, imgPosts, linearLayoutTag, tvAuthor, tvTimePosts, tvTitlePosts);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
