/*
 * Binds the views of the layout_inbox_header layout, a LinearLayoutCompat holding three image
 * views and a Material Components TabLayout. inflate creates the tree and hands it to bind, which
 * finds each view by id and builds the binding, or throws naming the first id it could not find.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.fenlaza.pmobile3.R;

public final class LayoutInboxHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView imageBack;

  @NonNull
  public final AppCompatImageView imageSearch;

  @NonNull
  public final AppCompatImageView imageSetting;

  /**
   * Material Components TabLayout; this class adds no tabs to it.
   */
  @NonNull
  public final TabLayout tlAlert;

  private LayoutInboxHeaderBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView imageBack, @NonNull AppCompatImageView imageSearch,
      @NonNull AppCompatImageView imageSetting, @NonNull TabLayout tlAlert) {
    this.rootView = rootView;
    this.imageBack = imageBack;
    this.imageSearch = imageSearch;
    this.imageSetting = imageSetting;
    this.tlAlert = tlAlert;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInboxHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInboxHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced false in the inflater call; an attach request is honoured by the
    // addView just below.
    View root = inflater.inflate(R.layout.layout_inbox_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInboxHeaderBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its id.
    int id;
    // Search order is imageBack, imageSearch, imageSetting, tlAlert, so if both imageSearch and
    // tlAlert are absent the error reports imageSearch.
    missingId: {
      id = R.id.imageBack;
      AppCompatImageView imageBack = ViewBindings.findChildViewById(rootView, id);
      if (imageBack == null) {
        break missingId;
      }

      id = R.id.imageSearch;
      AppCompatImageView imageSearch = ViewBindings.findChildViewById(rootView, id);
      if (imageSearch == null) {
        break missingId;
      }

      id = R.id.imageSetting;
      AppCompatImageView imageSetting = ViewBindings.findChildViewById(rootView, id);
      if (imageSetting == null) {
        break missingId;
      }

      id = R.id.tlAlert;
      TabLayout tlAlert = ViewBindings.findChildViewById(rootView, id);
      if (tlAlert == null) {
        break missingId;
      }

      // The root is cast to LinearLayoutCompat, the type getRoot returns; a layout with another
      // root type fails here with ClassCastException.
      return new LayoutInboxHeaderBinding((LinearLayoutCompat) rootView, imageBack, imageSearch,
          imageSetting, tlAlert);
    }
    // Reached only by a break; the id left over from the failed lookup is turned into its resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
