/*
 * Wraps the dialog_with_image_view layout: a LinearLayout root with an OK TextView, an ImageView,
 * and title and description TextViews. inflate builds the tree and hands the root to bind, which
 * finds the four children by ID in declaration order. It constructs the binding only after all
 * four are found and otherwise throws with the missing resource's name.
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

public final class DialogWithImageViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnOk;

  /**
   * The only child typed as ImageView; the other three are TextViews, including the OK button.
   */
  @NonNull
  public final ImageView imgOverLay;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  private DialogWithImageViewBinding(@NonNull LinearLayout rootView, @NonNull TextView btnOk, @NonNull ImageView imgOverLay, @NonNull TextView tvDescription, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.imgOverLay = imgOverLay;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWithImageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWithImageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_with_image_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWithImageViewBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order btnOk, imgOverLay, tvDescription, tvTitle; if tvDescription is
    // absent, the first two succeed, id is left at R.id.tvDescription and tvTitle is never
    // searched.
    missingId: {
      id = R.id.btnOk;
      TextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.imgOverLay;
      ImageView imgOverLay = ViewBindings.findChildViewById(rootView, id);
      if (imgOverLay == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all lookups succeed, so a root of another type
      // gets past the ID checks and then fails here with ClassCastException.
      return new DialogWithImageViewBinding((LinearLayout) rootView, btnOk, imgOverLay, tvDescription, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
