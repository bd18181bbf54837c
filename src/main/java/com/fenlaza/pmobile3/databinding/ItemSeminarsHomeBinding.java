/*
 * Holds typed references to the views of the item_seminars_home layout, whose root is a CardView.
 * The inflate overloads build the views and pass the root to bind. bind looks up each required
 * child by id and then constructs the instance, or throws if a child is absent. Every field is
 * final and is set only in the private constructor, so the references never change after binding.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class ItemSeminarsHomeBinding implements ViewBinding {

  /**
   * The Root view.
   */
  @NonNull
  private final CardView rootView;
  /**
   * This is the same object as rootView, because bind casts the root itself to CardView instead of
   * searching for a child.
   */
  @NonNull
  public final CardView cvItem;
  @NonNull
  public final CardView cvThumbnail;
  @NonNull
  public final ImageView imgSeminar;
  @NonNull
  public final TextView tvTime;
  @NonNull
  public final TextView tvTitle;

  private ItemSeminarsHomeBinding(@NonNull CardView rootView, @NonNull CardView cvItem,
      @NonNull CardView cvThumbnail, @NonNull ImageView imgSeminar, @NonNull TextView tvTime,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cvItem = cvItem;
    this.cvThumbnail = cvThumbnail;
    this.imgSeminar = imgSeminar;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSeminarsHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only so the root gets layout params from it, and the
   * inflater is always told not to attach. The root is added below when attachToParent is true, so
   * a true flag with a null parent throws a NullPointerException at addView.
   */
  @NonNull
  public static ItemSeminarsHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_seminars_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSeminarsHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before searching, so after a break, id names the first missing
    // view in checking order. For example, if imgSeminar is absent, the message names imgSeminar
    // and tvTime and tvTitle are never searched.
    missingId:
    {
      CardView cvItem = (CardView) rootView;

      id = R.id.cvThumbnail;
      CardView cvThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (cvThumbnail == null) {
        break missingId;
      }

      id = R.id.imgSeminar;
      ImageView imgSeminar = ViewBindings.findChildViewById(rootView, id);
      if (imgSeminar == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view handed to bind is not a CardView.
      return new ItemSeminarsHomeBinding((CardView) rootView, cvItem, cvThumbnail, imgSeminar,
          tvTime, tvTitle);
    }
    // This runs only after a break, and turns the stored int id into its resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
