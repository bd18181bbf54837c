/*
 * Wraps the header_post_share layout so callers reach its nine child views through typed final
 * fields instead of repeated lookups. Either inflate path builds the layout and hands the root to
 * bind. bind finds each required child by ID in a fixed order and constructs the object only when
 * all of them are present. If a child is missing, bind throws a NullPointerException naming that
 * ID's resource, so a layout edit that drops or renames a view fails at bind time rather than
 * later on first use.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class HeaderPostShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView imgPrivacy;

  @NonNull
  public final AppCompatImageView imgUserShare;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final LinearLayoutCompat layoutName;

  @NonNull
  public final TextView tvGroupName;

  @NonNull
  public final AppCompatTextView tvTimeAgoShare;

  @NonNull
  public final AppCompatTextView tvUserShare;

  @NonNull
  public final View viewDot;

  @NonNull
  public final View viewDot2;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private HeaderPostShareBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView imgPrivacy, @NonNull AppCompatImageView imgUserShare,
      @NonNull AppCompatImageView ivArrow, @NonNull LinearLayoutCompat layoutName,
      @NonNull TextView tvGroupName, @NonNull AppCompatTextView tvTimeAgoShare,
      @NonNull AppCompatTextView tvUserShare, @NonNull View viewDot, @NonNull View viewDot2) {
    this.rootView = rootView;
    this.imgPrivacy = imgPrivacy;
    this.imgUserShare = imgUserShare;
    this.ivArrow = ivArrow;
    this.layoutName = layoutName;
    this.tvGroupName = tvGroupName;
    this.tvTimeAgoShare = tvTimeAgoShare;
    this.tvUserShare = tvUserShare;
    this.viewDot = viewDot;
    this.viewDot2 = viewDot2;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderPostShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is created without parent layout params and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderPostShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here, so inflate returns the inflated root itself rather than the
    // parent, and bind receives the right view. Parent is still passed so the root gets layout
    // params from it. When attachToParent is true, parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.header_post_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderPostShareBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    missingId: {
      id = R.id.imgPrivacy;
      AppCompatImageView imgPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (imgPrivacy == null) {
        break missingId;
      }

      id = R.id.imgUserShare;
      AppCompatImageView imgUserShare = ViewBindings.findChildViewById(rootView, id);
      if (imgUserShare == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.layoutName;
      LinearLayoutCompat layoutName = ViewBindings.findChildViewById(rootView, id);
      if (layoutName == null) {
        break missingId;
      }

      id = R.id.tvGroupName;
      TextView tvGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupName == null) {
        break missingId;
      }

      id = R.id.tvTimeAgoShare;
      AppCompatTextView tvTimeAgoShare = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeAgoShare == null) {
        break missingId;
      }

      id = R.id.tvUserShare;
      AppCompatTextView tvUserShare = ViewBindings.findChildViewById(rootView, id);
      if (tvUserShare == null) {
        break missingId;
      }

      id = R.id.viewDot;
      View viewDot = ViewBindings.findChildViewById(rootView, id);
      if (viewDot == null) {
        break missingId;
      }

      id = R.id.viewDot2;
      View viewDot2 = ViewBindings.findChildViewById(rootView, id);
      if (viewDot2 == null) {
        break missingId;
      }

      return new HeaderPostShareBinding((LinearLayoutCompat) rootView, imgPrivacy, imgUserShare,
          ivArrow, layoutName, tvGroupName, tvTimeAgoShare, tvUserShare, viewDot, viewDot2);
    }
    // Reached only after a break. id still holds the last ID assigned, which is the one that
    // failed. Example: if imgPrivacy and imgUserShare are found but ivArrow is not, id is
    // R.id.ivArrow, and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
