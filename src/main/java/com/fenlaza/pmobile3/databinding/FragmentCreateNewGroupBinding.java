/*
 * Wraps the layout R.layout.fragment_create_new_group in typed, final references to five views.
 * These are a create TextView, two EditTexts, a back ImageView and a title TextView. inflate
 * builds the tree and calls bind. bind checks each ID in turn and builds the object only when
 * every view exists. Otherwise it throws a NullPointerException naming the first absent ID.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class FragmentCreateNewGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCreateGroup;

  /**
   * EditText, so callers read the typed input through getText on this field.
   */
  @NonNull
  public final EditText edtGroupDescription;

  @NonNull
  public final EditText edtGroupName;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only way to build an instance, and it calls this only after every
   * lookup succeeded.
   */
  private FragmentCreateNewGroupBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCreateGroup, @NonNull EditText edtGroupDescription, @NonNull EditText edtGroupName, @NonNull ImageView imgBack, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCreateGroup = btnCreateGroup;
    this.edtGroupDescription = edtGroupDescription;
    this.edtGroupName = edtGroupName;
    this.imgBack = imgBack;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateNewGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateNewGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false and added by hand below; passing true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.fragment_create_new_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateNewGroupBinding bind(@NonNull View rootView) {
    // Tracks the lookup in progress, so the thrown message names the first absent view in the
    // order btnCreateGroup, edtGroupDescription, edtGroupName, imgBack, tvTitle.
    int id;
    missingId: {
      id = R.id.btnCreateGroup;
      TextView btnCreateGroup = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateGroup == null) {
        break missingId;
      }

      id = R.id.edtGroupDescription;
      EditText edtGroupDescription = ViewBindings.findChildViewById(rootView, id);
      if (edtGroupDescription == null) {
        break missingId;
      }

      id = R.id.edtGroupName;
      // Both EditTexts are found by their own IDs, so swapping the IDs in the layout would swap
      // the fields without any error.
      EditText edtGroupName = ViewBindings.findChildViewById(rootView, id);
      if (edtGroupName == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout; another root throws
      // ClassCastException.
      return new FragmentCreateNewGroupBinding((LinearLayout) rootView, btnCreateGroup, edtGroupDescription, edtGroupName, imgBack, tvTitle);
    }
    // Runs only after a break; a normal path returns from inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
