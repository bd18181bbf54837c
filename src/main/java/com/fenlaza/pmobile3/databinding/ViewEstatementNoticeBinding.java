/*
 * Binds three views of a layout that is inflated straight into a caller-supplied parent, so the
 * parent itself becomes the binding's root rather than a new top-level view. inflate adds the
 * layout's content to that parent and then passes the parent to bind. bind finds the close icon
 * and the two text views by id, or throws a NullPointerException naming the first one that is
 * absent.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class ViewEstatementNoticeBinding implements ViewBinding {
  /**
   * Typed as plain View because the root is whatever container the content was inflated into.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView estatementNoticeCloseIcon;

  @NonNull
  public final TextView estatementNoticeContent;

  @NonNull
  public final TextView estatementNoticeTitle;

  private ViewEstatementNoticeBinding(@NonNull View rootView,
      @NonNull ImageView estatementNoticeCloseIcon, @NonNull TextView estatementNoticeContent,
      @NonNull TextView estatementNoticeTitle) {
    this.rootView = rootView;
    this.estatementNoticeCloseIcon = estatementNoticeCloseIcon;
    this.estatementNoticeContent = estatementNoticeContent;
    this.estatementNoticeTitle = estatementNoticeTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEstatementNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The NonNull annotation is not enforced at runtime, so this explicit check fails fast with a
    // message before the inflater runs.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent, which is why parent, not
    // the return value, is bound next.
    inflater.inflate(R.layout.view_estatement_notice, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewEstatementNoticeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.estatementNoticeCloseIcon;
      ImageView estatementNoticeCloseIcon = ViewBindings.findChildViewById(rootView, id);
      if (estatementNoticeCloseIcon == null) {
        break missingId;
      }

      id = R.id.estatementNoticeContent;
      TextView estatementNoticeContent = ViewBindings.findChildViewById(rootView, id);
      if (estatementNoticeContent == null) {
        break missingId;
      }

      id = R.id.estatementNoticeTitle;
      TextView estatementNoticeTitle = ViewBindings.findChildViewById(rootView, id);
      if (estatementNoticeTitle == null) {
        break missingId;
      }

      // No cast is needed here; any view that holds the three children can serve as root.
      return new ViewEstatementNoticeBinding(rootView, estatementNoticeCloseIcon,
          estatementNoticeContent, estatementNoticeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
