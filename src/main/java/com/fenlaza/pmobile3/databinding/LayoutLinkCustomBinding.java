/*
 * Binds the layout_link_custom layout: two included sub-layouts, each wrapped in its own binding
 * object, and a VideoWebView. bind finds each include's root view by id and passes it to that
 * include's own bind, so checks for the nested children happen inside those calls. The
 * VideoWebView is looked up last, and the instance is built only when all three parts resolve. A
 * missing top-level child throws a NullPointerException naming its id.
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
import com.fenlaza.pmobile3.ui.customview.VideoWebView;

public final class LayoutLinkCustomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a full binding for the included layout rather than its bare root view. Its own fields
   * give access to the views inside that include.
   */
  @NonNull
  public final IclPreviewLinkInvalidBinding iclPreviewLinkInvalid;

  @NonNull
  public final IclPreviewOtherLinkBinding iclPreviewOtherLink;

  @NonNull
  public final VideoWebView vwPlayVideo;

  private LayoutLinkCustomBinding(@NonNull LinearLayout rootView, @NonNull IclPreviewLinkInvalidBinding iclPreviewLinkInvalid, @NonNull IclPreviewOtherLinkBinding iclPreviewOtherLink, @NonNull VideoWebView vwPlayVideo) {
    this.rootView = rootView;
    this.iclPreviewLinkInvalid = iclPreviewLinkInvalid;
    this.iclPreviewOtherLink = iclPreviewOtherLink;
    this.vwPlayVideo = vwPlayVideo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLinkCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLinkCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_link_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLinkCustomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iclPreviewLinkInvalid;
      View iclPreviewLinkInvalid = ViewBindings.findChildViewById(rootView, id);
      if (iclPreviewLinkInvalid == null) {
        break missingId;
      }
      // The nested bind runs before any later lookup. If a child inside the include is missing,
      // that call throws its own exception, and the message then names the nested child, not an id
      // from this layout.
      IclPreviewLinkInvalidBinding binding_iclPreviewLinkInvalid = IclPreviewLinkInvalidBinding.bind(iclPreviewLinkInvalid);

      id = R.id.iclPreviewOtherLink;
      View iclPreviewOtherLink = ViewBindings.findChildViewById(rootView, id);
      if (iclPreviewOtherLink == null) {
        break missingId;
      }
      IclPreviewOtherLinkBinding binding_iclPreviewOtherLink = IclPreviewOtherLinkBinding.bind(iclPreviewOtherLink);

      id = R.id.vwPlayVideo;
      // Checked only after both includes have bound. A missing vwPlayVideo is reported only when
      // the two nested binds succeeded.
      VideoWebView vwPlayVideo = ViewBindings.findChildViewById(rootView, id);
      if (vwPlayVideo == null) {
        break missingId;
      }

      return new LayoutLinkCustomBinding((LinearLayout) rootView, binding_iclPreviewLinkInvalid, binding_iclPreviewOtherLink, vwPlayVideo);
    }
    // Example: if iclPreviewLinkInvalid binds but no view has id iclPreviewOtherLink, id is
    // R.id.iclPreviewOtherLink and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
