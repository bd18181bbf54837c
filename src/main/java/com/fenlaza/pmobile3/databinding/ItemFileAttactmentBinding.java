/*
 * Wraps the item_file_attactment layout in a view binding: a RelativeLayout root with close, file
 * and more icons, a ProgressDownloadFile, file name and size texts, and two plain background
 * views. inflate inflates the layout detached, adds the root to the parent only on request, and
 * hands it to bind. bind resolves eight ids in a fixed order. It constructs the binding only when
 * all are present and otherwise throws with the first missing id's resource name.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;
import com.fenlaza.pmobile3.ui.screens.discover.tabGroups.ProgressDownloadFile;

public final class ItemFileAttactmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivFile;

  @NonNull
  public final AppCompatImageView ivMore;

  /**
   * A custom view class from the app; bind requires the view with this id to be of that class.
   */
  @NonNull
  public final ProgressDownloadFile progressDownload;

  @NonNull
  public final AppCompatTextView tvFileKb;

  @NonNull
  public final AppCompatTextView tvFileName;

  /**
   * Typed as plain View, so any view class under this id is accepted.
   */
  @NonNull
  public final View viewLineBg;

  @NonNull
  public final View viewRectBg;

  private ItemFileAttactmentBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivFile,
      @NonNull AppCompatImageView ivMore, @NonNull ProgressDownloadFile progressDownload,
      @NonNull AppCompatTextView tvFileKb, @NonNull AppCompatTextView tvFileName,
      @NonNull View viewLineBg, @NonNull View viewRectBg) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivFile = ivFile;
    this.ivMore = ivMore;
    this.progressDownload = progressDownload;
    this.tvFileKb = tvFileKb;
    this.tvFileName = tvFileName;
    this.viewLineBg = viewLineBg;
    this.viewRectBg = viewRectBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFileAttactmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFileAttactmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding afterwards keeps the parent's layout params while
    // letting bind see the layout root; a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.item_file_attactment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFileAttactmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step assigns id before its lookup, so a break out of this block leaves id naming the
    // view that was absent.
    missingId: {
      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivFile;
      AppCompatImageView ivFile = ViewBindings.findChildViewById(rootView, id);
      if (ivFile == null) {
        break missingId;
      }

      id = R.id.ivMore;
      AppCompatImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.progressDownload;
      // The generic lookup casts to ProgressDownloadFile through the assignment; a different view
      // class under this id throws ClassCastException here.
      ProgressDownloadFile progressDownload = ViewBindings.findChildViewById(rootView, id);
      if (progressDownload == null) {
        break missingId;
      }

      id = R.id.tvFileKb;
      AppCompatTextView tvFileKb = ViewBindings.findChildViewById(rootView, id);
      if (tvFileKb == null) {
        break missingId;
      }

      id = R.id.tvFileName;
      AppCompatTextView tvFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvFileName == null) {
        break missingId;
      }

      id = R.id.viewLineBg;
      View viewLineBg = ViewBindings.findChildViewById(rootView, id);
      if (viewLineBg == null) {
        break missingId;
      }

      id = R.id.viewRectBg;
      View viewRectBg = ViewBindings.findChildViewById(rootView, id);
      if (viewRectBg == null) {
        break missingId;
      }

      return new ItemFileAttactmentBinding((RelativeLayout) rootView, ivClose, ivFile, ivMore,
          progressDownload, tvFileKb, tvFileName, viewLineBg, viewRectBg);
    }
    // For example, if only viewRectBg is missing, the seven earlier lookups pass and the message
    // ends with the resource name of R.id.viewRectBg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
