/*
 * Binds the fragment_edit_screener layout, whose root is a LinearLayoutCompat, to typed fields for
 * two images, a no-data LinearLayout, a RecyclerView and five TextViews. Both inflate overloads
 * end in bind, which does the lookups and is the only caller of the private constructor. The
 * layoutTop field is not looked up by id: bind assigns the root itself to it, so layoutTop and
 * getRoot return the same object. If a view is missing, bind throws a NullPointerException that
 * names the first id not found, so a partly filled binding is never returned.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class FragmentEditScreenerBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView btBack;

  @NonNull
  public final ImageView imvDelete;

  /**
   * Changing the layout params, padding or visibility through this field also changes the root,
   * because both refer to one view.
   */
  @NonNull
  public final LinearLayoutCompat layoutTop;

  @NonNull
  public final LinearLayout llEditScreenerNonData;

  @NonNull
  public final RecyclerView rvEditScreenerInfoList;

  @NonNull
  public final TextView tvEditScreenerCreate;

  @NonNull
  public final TextView tvEditScreenerCreateBottom;

  @NonNull
  public final TextView tvEditScreenerDesc;

  @NonNull
  public final TextView tvEditScreenerTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Receives the root twice, once as rootView and once as layoutTop.
   */
  private FragmentEditScreenerBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView btBack, @NonNull ImageView imvDelete,
      @NonNull LinearLayoutCompat layoutTop, @NonNull LinearLayout llEditScreenerNonData,
      @NonNull RecyclerView rvEditScreenerInfoList, @NonNull TextView tvEditScreenerCreate,
      @NonNull TextView tvEditScreenerCreateBottom, @NonNull TextView tvEditScreenerDesc,
      @NonNull TextView tvEditScreenerTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btBack = btBack;
    this.imvDelete = imvDelete;
    this.layoutTop = layoutTop;
    this.llEditScreenerNonData = llEditScreenerNonData;
    this.rvEditScreenerInfoList = rvEditScreenerInfoList;
    this.tvEditScreenerCreate = tvEditScreenerCreate;
    this.tvEditScreenerCreateBottom = tvEditScreenerCreateBottom;
    this.tvEditScreenerDesc = tvEditScreenerDesc;
    this.tvEditScreenerTitle = tvEditScreenerTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditScreenerBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no container is used and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditScreenerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the returned view is the LinearLayoutCompat root that bind
    // expects, even when a parent is given for its LayoutParams.
    View root = inflater.inflate(R.layout.fragment_edit_screener, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true makes this call throw a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditScreenerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Checked first, so btBack is the id named when it and later views are all missing.
      id = R.id.btBack;
      ImageView btBack = ViewBindings.findChildViewById(rootView, id);
      if (btBack == null) {
        break missingId;
      }

      id = R.id.imvDelete;
      ImageView imvDelete = ViewBindings.findChildViewById(rootView, id);
      if (imvDelete == null) {
        break missingId;
      }

      // Needs no null check because it is rootView itself; the cast throws ClassCastException
      // before the remaining views are checked if the root is not a LinearLayoutCompat.
      LinearLayoutCompat layoutTop = (LinearLayoutCompat) rootView;

      id = R.id.llEditScreenerNonData;
      LinearLayout llEditScreenerNonData = ViewBindings.findChildViewById(rootView, id);
      if (llEditScreenerNonData == null) {
        break missingId;
      }

      id = R.id.rvEditScreenerInfoList;
      RecyclerView rvEditScreenerInfoList = ViewBindings.findChildViewById(rootView, id);
      if (rvEditScreenerInfoList == null) {
        break missingId;
      }

      id = R.id.tvEditScreenerCreate;
      TextView tvEditScreenerCreate = ViewBindings.findChildViewById(rootView, id);
      if (tvEditScreenerCreate == null) {
        break missingId;
      }

      id = R.id.tvEditScreenerCreateBottom;
      TextView tvEditScreenerCreateBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvEditScreenerCreateBottom == null) {
        break missingId;
      }

      id = R.id.tvEditScreenerDesc;
      TextView tvEditScreenerDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvEditScreenerDesc == null) {
        break missingId;
      }

      id = R.id.tvEditScreenerTitle;
      TextView tvEditScreenerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEditScreenerTitle == null) {
        break missingId;
      }

      // Checked last, so tvTitle is reported only when every earlier view was found.
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentEditScreenerBinding((LinearLayoutCompat) rootView, btBack, imvDelete,
          layoutTop, llEditScreenerNonData, rvEditScreenerInfoList, tvEditScreenerCreate,
          tvEditScreenerCreateBottom, tvEditScreenerDesc, tvEditScreenerTitle, tvTitle);
    }
    // Reached only through a break; id still holds the value of the lookup that failed, and
    // getResourceName turns it into a readable package:id/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
