/*
 * Holds typed references to the views of the item_follow_repost_share_radius_8 layout, whose root
 * is a CardView. Both inflate methods build the view tree and pass it to bind, which looks up
 * every child. Three included sub-layouts are wrapped in their own binding classes, and the
 * results go to the private constructor. Once built, the object only stores and returns these
 * references.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;
import com.fenlaza.pmobile3.ui.customview.PreviewLinkCustom;
import com.fenlaza.pmobile3.ui.customview.preview_image.PreviewMultipleImageView;
import com.fenlaza.pmobile3.ui.customview.socialtextview.SocialTextView;

public final class ItemFollowRepostShareRadius8Binding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final PreviewMultipleImageView imgFirst;

  /**
   * Holds the binding returned for the included layout rather than the included root View, so its
   * inner views are reached through that object.
   */
  @NonNull
  public final ItemViewFileBinding itemViewFile;

  @NonNull
  public final LinearLayoutCompat layoutHeader;

  @NonNull
  public final HeaderPostShareBinding layoutHeaderPostShare;

  @NonNull
  public final LinearLayout layoutItemRepost;

  @NonNull
  public final ItemNewDetailBinding layoutNewDetails;

  @NonNull
  public final PreviewLinkCustom previewLinkRepost;

  @NonNull
  public final SocialTextView tvContentRepost;

  /**
   * Private, so bind is the only path that creates an instance, and every field has been found
   * before the object exists.
   */
  private ItemFollowRepostShareRadius8Binding(@NonNull CardView rootView,
      @NonNull PreviewMultipleImageView imgFirst, @NonNull ItemViewFileBinding itemViewFile,
      @NonNull LinearLayoutCompat layoutHeader,
      @NonNull HeaderPostShareBinding layoutHeaderPostShare,
      @NonNull LinearLayout layoutItemRepost, @NonNull ItemNewDetailBinding layoutNewDetails,
      @NonNull PreviewLinkCustom previewLinkRepost, @NonNull SocialTextView tvContentRepost) {
    this.rootView = rootView;
    this.imgFirst = imgFirst;
    this.itemViewFile = itemViewFile;
    this.layoutHeader = layoutHeader;
    this.layoutHeaderPostShare = layoutHeaderPostShare;
    this.layoutItemRepost = layoutItemRepost;
    this.layoutNewDetails = layoutNewDetails;
    this.previewLinkRepost = previewLinkRepost;
    this.tvContentRepost = tvContentRepost;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFollowRepostShareRadius8Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the root gets no layout parameters from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFollowRepostShareRadius8Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. The parent only supplies layout parameters for
    // the root, and attaching is done below, so bind always receives the layout's own root rather
    // than the parent.
    View root = inflater.inflate(R.layout.item_follow_repost_share_radius_8, parent, false);
    // Passing true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFollowRepostShareRadius8Binding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.imgFirst;
      PreviewMultipleImageView imgFirst = ViewBindings.findChildViewById(rootView, id);
      if (imgFirst == null) {
        break missingId;
      }

      id = R.id.itemViewFile;
      // The included layout is found as a plain View and passed to ItemViewFileBinding.bind before
      // the next lookup starts, so nested bindings are built in field order.
      View itemViewFile = ViewBindings.findChildViewById(rootView, id);
      if (itemViewFile == null) {
        break missingId;
      }
      ItemViewFileBinding binding_itemViewFile = ItemViewFileBinding.bind(itemViewFile);

      id = R.id.layoutHeader;
      LinearLayoutCompat layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.layoutHeaderPostShare;
      View layoutHeaderPostShare = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeaderPostShare == null) {
        break missingId;
      }
      HeaderPostShareBinding binding_layoutHeaderPostShare = HeaderPostShareBinding.bind(layoutHeaderPostShare);

      id = R.id.layoutItemRepost;
      LinearLayout layoutItemRepost = ViewBindings.findChildViewById(rootView, id);
      if (layoutItemRepost == null) {
        break missingId;
      }

      id = R.id.layoutNewDetails;
      View layoutNewDetails = ViewBindings.findChildViewById(rootView, id);
      if (layoutNewDetails == null) {
        break missingId;
      }
      ItemNewDetailBinding binding_layoutNewDetails = ItemNewDetailBinding.bind(layoutNewDetails);

      id = R.id.previewLinkRepost;
      PreviewLinkCustom previewLinkRepost = ViewBindings.findChildViewById(rootView, id);
      if (previewLinkRepost == null) {
        break missingId;
      }

      id = R.id.tvContentRepost;
      SocialTextView tvContentRepost = ViewBindings.findChildViewById(rootView, id);
      if (tvContentRepost == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The cast requires the inflated root to be a
      // CardView; otherwise a ClassCastException is thrown here instead of the missing-view
      // exception.
      return new ItemFollowRepostShareRadius8Binding((CardView) rootView, imgFirst,
          binding_itemViewFile, layoutHeader, binding_layoutHeaderPostShare, layoutItemRepost,
          binding_layoutNewDetails, previewLinkRepost, tvContentRepost);
    }
    // Because the lookups stop at the first failure, id names only the earliest missing view in
    // the order above. If imgFirst and tvContentRepost were both absent, the message would name
    // imgFirst.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
