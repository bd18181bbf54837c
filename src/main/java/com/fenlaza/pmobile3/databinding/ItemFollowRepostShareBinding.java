/*
 * Maps the item_follow_repost_share layout, whose root is a LinearLayout, onto typed final fields.
 * bind looks up the children by id and wraps the three includes (itemViewFile, layoutHeader,
 * layoutNewDetails) in nested bindings. For layoutItemRepost it uses the root itself instead of a
 * lookup, then builds the instance. ItemFollowBinding.bind calls this bind on its iclShare
 * include, so a failure here also fails that outer bind.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;
import com.fenlaza.pmobile3.ui.customview.PreviewLinkCustom;
import com.fenlaza.pmobile3.ui.customview.preview_image.PreviewMultipleImageView;
import com.fenlaza.pmobile3.ui.customview.socialtextview.SocialTextView;

public final class ItemFollowRepostShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PreviewMultipleImageView imgThumbRepost;

  @NonNull
  public final ItemViewFileBinding itemViewFile;

  @NonNull
  public final HeaderPostShareBinding layoutHeader;

  /**
   * This holds the same object that getRoot returns, so either reference can be used.
   */
  @NonNull
  public final LinearLayout layoutItemRepost;

  @NonNull
  public final ItemNewDetailBinding layoutNewDetails;

  @NonNull
  public final PreviewLinkCustom previewLink;

  @NonNull
  public final SocialTextView tvContentRepost;

  private ItemFollowRepostShareBinding(@NonNull LinearLayout rootView,
      @NonNull PreviewMultipleImageView imgThumbRepost, @NonNull ItemViewFileBinding itemViewFile,
      @NonNull HeaderPostShareBinding layoutHeader, @NonNull LinearLayout layoutItemRepost,
      @NonNull ItemNewDetailBinding layoutNewDetails, @NonNull PreviewLinkCustom previewLink,
      @NonNull SocialTextView tvContentRepost) {
    this.rootView = rootView;
    this.imgThumbRepost = imgThumbRepost;
    this.itemViewFile = itemViewFile;
    this.layoutHeader = layoutHeader;
    this.layoutItemRepost = layoutItemRepost;
    this.layoutNewDetails = layoutNewDetails;
    this.previewLink = previewLink;
    this.tvContentRepost = tvContentRepost;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFollowRepostShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFollowRepostShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens in the addView below, and a
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_follow_repost_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFollowRepostShareBinding bind(@NonNull View rootView) {
    int id;
    // Each failed check breaks to the throw after this block, with id naming the view that was not
    // found.
    missingId: {
      id = R.id.imgThumbRepost;
      PreviewMultipleImageView imgThumbRepost = ViewBindings.findChildViewById(rootView, id);
      if (imgThumbRepost == null) {
        break missingId;
      }

      id = R.id.itemViewFile;
      View itemViewFile = ViewBindings.findChildViewById(rootView, id);
      if (itemViewFile == null) {
        break missingId;
      }
      ItemViewFileBinding binding_itemViewFile = ItemViewFileBinding.bind(itemViewFile);

      id = R.id.layoutHeader;
      View layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }
      HeaderPostShareBinding binding_layoutHeader = HeaderPostShareBinding.bind(layoutHeader);

      // layoutItemRepost is the root view itself
      LinearLayout layoutItemRepost = (LinearLayout) rootView;

      // The root was already cast to LinearLayout above, so a root of another type has thrown
      // ClassCastException before this lookup runs.
      id = R.id.layoutNewDetails;
      View layoutNewDetails = ViewBindings.findChildViewById(rootView, id);
      if (layoutNewDetails == null) {
        break missingId;
      }
      ItemNewDetailBinding binding_layoutNewDetails = ItemNewDetailBinding.bind(layoutNewDetails);

      id = R.id.previewLink;
      PreviewLinkCustom previewLink = ViewBindings.findChildViewById(rootView, id);
      if (previewLink == null) {
        break missingId;
      }

      id = R.id.tvContentRepost;
      SocialTextView tvContentRepost = ViewBindings.findChildViewById(rootView, id);
      if (tvContentRepost == null) {
        break missingId;
      }

      return new ItemFollowRepostShareBinding((LinearLayout) rootView, imgThumbRepost,
          binding_itemViewFile, binding_layoutHeader, layoutItemRepost, binding_layoutNewDetails,
          previewLink, tvContentRepost);
    }
    // Example: if previewLink is absent, the break leaves id equal to R.id.previewLink, and the
    // message ends with a name of the form package:id/previewLink.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
