/*
 * Binds the photo screen layout, exposing a back TextView, a menu ImageView and a ViewPager2 under
 * a LinearLayout root. bind resolves the three ids in that order and either returns the holder or
 * throws naming the first absent one.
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
import androidx.viewpager2.widget.ViewPager2;

import com.fenlaza.pmobile3.R;

public final class FragmentPhotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final ImageView imgMenuPost;

  @NonNull
  public final ViewPager2 viewPagerPhoto;

  /**
   * Private; reached only from bind once all three views were found.
   */
  private FragmentPhotoBinding(@NonNull LinearLayout rootView, @NonNull TextView btnBack, @NonNull ImageView imgMenuPost, @NonNull ViewPager2 viewPagerPhoto) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.imgMenuPost = imgMenuPost;
    this.viewPagerPhoto = viewPagerPhoto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflated with attach false so bind gets the layout root; with attachToParent true the root is
   * then added to parent, which must not be null.
   */
  @NonNull
  public static FragmentPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhotoBinding bind(@NonNull View rootView) {
    int id;
    // A break skips the constructor and leaves id at the failing lookup, e.g. a layout without
    // imgMenuPost reports imgMenuPost and never searches for viewPagerPhoto.
    missingId: {
      id = R.id.btnBack;
      TextView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.imgMenuPost;
      ImageView imgMenuPost = ViewBindings.findChildViewById(rootView, id);
      if (imgMenuPost == null) {
        break missingId;
      }

      id = R.id.viewPagerPhoto;
      ViewPager2 viewPagerPhoto = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerPhoto == null) {
        break missingId;
      }

      return new FragmentPhotoBinding((LinearLayout) rootView, btnBack, imgMenuPost, viewPagerPhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views surface as NullPointerException with the id's resource name appended.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
