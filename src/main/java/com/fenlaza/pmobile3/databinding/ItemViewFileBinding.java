/*
 * Binds the item_view_file layout, whose root is a LinearLayoutCompat. inflate creates the tree,
 * and bind collects the see-more image, the file-content and see-more containers and the see-more
 * text by ID before building the holder. llFileParent is the root itself rather than a looked-up
 * child, so it and getRoot refer to one object.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class ItemViewFileBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ivSeeMore;

  @NonNull
  public final LinearLayoutCompat llFileContent;

  @NonNull
  public final LinearLayoutCompat llFileParent;

  @NonNull
  public final LinearLayoutCompat llSeeMore;

  @NonNull
  public final AppCompatTextView tvSeeMore;

  private ItemViewFileBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView ivSeeMore, @NonNull LinearLayoutCompat llFileContent,
      @NonNull LinearLayoutCompat llFileParent, @NonNull LinearLayoutCompat llSeeMore,
      @NonNull AppCompatTextView tvSeeMore) {
    this.rootView = rootView;
    this.ivSeeMore = ivSeeMore;
    this.llFileContent = llFileContent;
    this.llFileParent = llFileParent;
    this.llSeeMore = llSeeMore;
    this.tvSeeMore = tvSeeMore;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates detached, with no parent to supply layout params for the root.
   */
  @NonNull
  public static ItemViewFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only; the false flag leaves attaching to addView, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_view_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewFileBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // Four lookups run in order: ivSeeMore, llFileContent, llSeeMore, tvSeeMore. Each one records
    // its ID in id first, so the exception below names the first one missing.
    missingId: {
      id = R.id.ivSeeMore;
      AppCompatImageView ivSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (ivSeeMore == null) {
        break missingId;
      }

      id = R.id.llFileContent;
      LinearLayoutCompat llFileContent = ViewBindings.findChildViewById(rootView, id);
      if (llFileContent == null) {
        break missingId;
      }

      // Taken by cast instead of by lookup, so nothing is checked for this field. The cast throws
      // ClassCastException if the root is some other view type.
      LinearLayoutCompat llFileParent = (LinearLayoutCompat) rootView;

      id = R.id.llSeeMore;
      LinearLayoutCompat llSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (llSeeMore == null) {
        break missingId;
      }

      id = R.id.tvSeeMore;
      AppCompatTextView tvSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeMore == null) {
        break missingId;
      }

      // Reached only after all four lookups returned non-null views. rootView is passed twice,
      // once as the root and once as llFileParent.
      return new ItemViewFileBinding((LinearLayoutCompat) rootView, ivSeeMore, llFileContent,
          llFileParent, llSeeMore, tvSeeMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
