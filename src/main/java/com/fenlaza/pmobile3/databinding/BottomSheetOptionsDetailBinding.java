/*
 * Gives typed access to the views of a bottom-sheet layout: a back ImageView, two RecyclerViews
 * and six TextViews for name, code, action, total, message and withdraw text. Both inflate
 * overloads create the view tree and then hand it to bind. bind looks up each child by id and
 * builds the holder only when all nine are found. Otherwise it throws with the missing id's
 * resource name. Once built, the holder only keeps the final references, so callers read its
 * fields directly and call getRoot to place the sheet's content.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class BottomSheetOptionsDetailBinding implements ViewBinding {
  /**
   * The root is never looked up; bind casts the view it receives, so a layout whose top element is
   * not a LinearLayout fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgSoBackBottomSheet;

  @NonNull
  public final RecyclerView rcvOrderDetailsSheet;

  @NonNull
  public final RecyclerView rvOrderHistory;

  @NonNull
  public final TextView tvActionSellBuySheet;

  @NonNull
  public final TextView tvCodeSheet;

  @NonNull
  public final TextView tvMessageValue;

  @NonNull
  public final TextView tvNameSheet;

  @NonNull
  public final TextView tvTotalValue;

  @NonNull
  public final TextView tvWithdraw;

  private BottomSheetOptionsDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgSoBackBottomSheet, @NonNull RecyclerView rcvOrderDetailsSheet, @NonNull RecyclerView rvOrderHistory, @NonNull TextView tvActionSellBuySheet, @NonNull TextView tvCodeSheet, @NonNull TextView tvMessageValue, @NonNull TextView tvNameSheet, @NonNull TextView tvTotalValue, @NonNull TextView tvWithdraw) {
    this.rootView = rootView;
    this.imgSoBackBottomSheet = imgSoBackBottomSheet;
    this.rcvOrderDetailsSheet = rcvOrderDetailsSheet;
    this.rvOrderHistory = rvOrderHistory;
    this.tvActionSellBuySheet = tvActionSellBuySheet;
    this.tvCodeSheet = tvCodeSheet;
    this.tvMessageValue = tvMessageValue;
    this.tvNameSheet = tvNameSheet;
    this.tvTotalValue = tvTotalValue;
    this.tvWithdraw = tvWithdraw;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetOptionsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false and adds the view by hand when asked. The parent is
   * still passed so the root's layout params are built for that container type. If attachToParent
   * is true the parent must be non-null, because addView is called on it directly.
   */
  @NonNull
  public static BottomSheetOptionsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_options_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetOptionsDetailBinding bind(@NonNull View rootView) {
    // Each lookup stores its id here before searching. A failed lookup leaves the block with id
    // still naming the view that was not found, so the code after the block can report it.
    int id;
    missingId: {
      id = R.id.imgSoBackBottomSheet;
      // ViewBindings.findChildViewById searches the root's descendants at any depth, not only its
      // direct children, and returns null when nothing has the id.
      ImageView imgSoBackBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (imgSoBackBottomSheet == null) {
        break missingId;
      }

      id = R.id.rcvOrderDetailsSheet;
      RecyclerView rcvOrderDetailsSheet = ViewBindings.findChildViewById(rootView, id);
      if (rcvOrderDetailsSheet == null) {
        break missingId;
      }

      id = R.id.rvOrderHistory;
      RecyclerView rvOrderHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvOrderHistory == null) {
        break missingId;
      }

      id = R.id.tvActionSellBuySheet;
      TextView tvActionSellBuySheet = ViewBindings.findChildViewById(rootView, id);
      if (tvActionSellBuySheet == null) {
        break missingId;
      }

      id = R.id.tvCodeSheet;
      TextView tvCodeSheet = ViewBindings.findChildViewById(rootView, id);
      if (tvCodeSheet == null) {
        break missingId;
      }

      id = R.id.tvMessageValue;
      TextView tvMessageValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageValue == null) {
        break missingId;
      }

      id = R.id.tvNameSheet;
      TextView tvNameSheet = ViewBindings.findChildViewById(rootView, id);
      if (tvNameSheet == null) {
        break missingId;
      }

      id = R.id.tvTotalValue;
      TextView tvTotalValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalValue == null) {
        break missingId;
      }

      id = R.id.tvWithdraw;
      TextView tvWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdraw == null) {
        break missingId;
      }

      // Reached only after all nine lookups returned non-null views, so every public field of the
      // holder is set.
      return new BottomSheetOptionsDetailBinding((LinearLayout) rootView, imgSoBackBottomSheet, rcvOrderDetailsSheet, rvOrderHistory, tvActionSellBuySheet, tvCodeSheet, tvMessageValue, tvNameSheet, tvTotalValue, tvWithdraw);
    }
    // Example: if the layout lacks tvNameSheet, the seventh lookup breaks out with id equal to
    // R.id.tvNameSheet. The message then ends in that id's full name, in the package:type/entry
    // form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
