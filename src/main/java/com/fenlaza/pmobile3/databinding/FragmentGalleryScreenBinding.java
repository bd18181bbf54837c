/*
 * Gives typed access to the close ImageView and the RecyclerView of the fragment_gallery_screen
 * layout. inflate loads the layout, optionally adds it to a parent, and passes the root to bind.
 * bind looks up both views by ID and either returns the binding or throws, naming the first ID it
 * could not find.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class FragmentGalleryScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCloseGallery;

  @NonNull
  public final RecyclerView rvGallery;

  private FragmentGalleryScreenBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCloseGallery, @NonNull RecyclerView rvGallery) {
    this.rootView = rootView;
    this.ivCloseGallery = ivCloseGallery;
    this.rvGallery = rvGallery;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGalleryScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGalleryScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false only lets the inflater build layout params for the root; the
    // attach itself happens through addView, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_gallery_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGalleryScreenBinding bind(@NonNull View rootView) {
    int id;
    // ivCloseGallery is looked up before rvGallery, so when both are missing the exception names
    // ivCloseGallery.
    missingId: {
      id = R.id.ivCloseGallery;
      // The result is cast to ImageView at this assignment, so a view of another class carrying
      // this ID throws ClassCastException instead of being skipped.
      ImageView ivCloseGallery = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseGallery == null) {
        break missingId;
      }

      id = R.id.rvGallery;
      RecyclerView rvGallery = ViewBindings.findChildViewById(rootView, id);
      if (rvGallery == null) {
        break missingId;
      }

      return new FragmentGalleryScreenBinding((LinearLayout) rootView, ivCloseGallery, rvGallery);
    }
    // Reached only through a break, with id still holding the ID of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
