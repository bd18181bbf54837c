/*
 * Gives typed access to the twenty-four required views of R.layout.fragment_write_post_screen.
 * These include several AppCompatImageView views, two RecyclerView lists, a SuggestionTextView,
 * PreviewLinkCustom and PreviewMultipleImageView, and a child exposed as its own nested binding.
 * Inflation routes the layout root to bind, which looks up each child in field order and
 * constructs the instance only after every lookup succeeds. The first absent id stops the walk and
 * is reported by resource name in a NullPointerException, so each looked-up view handed to the
 * constructor is non-null.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;
import com.fenlaza.pmobile3.ui.customview.PreviewLinkCustom;
import com.fenlaza.pmobile3.ui.customview.SuggestionTextView;
import com.fenlaza.pmobile3.ui.customview.preview_image.PreviewMultipleImageView;

public final class FragmentWritePostScreenBinding implements ViewBinding {
  /**
   * Held privately; getRoot returns it typed as ConstraintLayout, matching the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final AppCompatButton btnPostComment;

  @NonNull
  public final CardView cvHairStyleMen;

  /**
   * Declared as SuggestionTextView, so the layout element must be that class or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SuggestionTextView edtWritePost;

  @NonNull
  public final AppCompatImageView imgProfileCircle;

  @NonNull
  public final AppCompatImageView imvChooseGallery;

  @NonNull
  public final AppCompatImageView imvDollar;

  @NonNull
  public final AppCompatImageView imvLink;

  @NonNull
  public final AppCompatImageView imvTakePicture;

  @NonNull
  public final AppCompatImageView ivClosePostPhoto;

  @NonNull
  public final AppCompatImageView ivWritePostPhoto;

  @NonNull
  public final LinearLayout layoutAction;

  @NonNull
  public final LinearLayout layoutPostAndPrivacy;

  /**
   * Holds a nested binding rather than a view. bind wraps the child found under R.id.layoutRepost,
   * so that child's inner views are reached through this object.
   */
  @NonNull
  public final ItemFollowRepostShareRadius8Binding layoutRepost;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final PreviewLinkCustom previewLink;

  @NonNull
  public final PreviewMultipleImageView pvMultipleImage;

  /**
   * Only the RecyclerView instances are bound here; this class sets no adapter or layout manager,
   * so the caller must attach them.
   */
  @NonNull
  public final RecyclerView rvWritePostMention;

  @NonNull
  public final RecyclerView rvWritePostPhoto;

  @NonNull
  public final AppCompatTextView spOptionsPostPrivacy;

  @NonNull
  public final TextView tvExceededContentPost;

  @NonNull
  public final AppCompatTextView tvWritePost;

  /**
   * viewSpace and viewSpace2 are held as plain View, so only base View methods are available on
   * them without a cast.
   */
  @NonNull
  public final View viewSpace;

  @NonNull
  public final View viewSpace2;

  private FragmentWritePostScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnBack, @NonNull AppCompatButton btnPostComment,
      @NonNull CardView cvHairStyleMen, @NonNull SuggestionTextView edtWritePost,
      @NonNull AppCompatImageView imgProfileCircle, @NonNull AppCompatImageView imvChooseGallery,
      @NonNull AppCompatImageView imvDollar, @NonNull AppCompatImageView imvLink,
      @NonNull AppCompatImageView imvTakePicture, @NonNull AppCompatImageView ivClosePostPhoto,
      @NonNull AppCompatImageView ivWritePostPhoto, @NonNull LinearLayout layoutAction,
      @NonNull LinearLayout layoutPostAndPrivacy,
      @NonNull ItemFollowRepostShareRadius8Binding layoutRepost,
      @NonNull NestedScrollView nestedScrollView, @NonNull PreviewLinkCustom previewLink,
      @NonNull PreviewMultipleImageView pvMultipleImage,
      @NonNull RecyclerView rvWritePostMention, @NonNull RecyclerView rvWritePostPhoto,
      @NonNull AppCompatTextView spOptionsPostPrivacy,
      @NonNull TextView tvExceededContentPost, @NonNull AppCompatTextView tvWritePost,
      @NonNull View viewSpace, @NonNull View viewSpace2) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnPostComment = btnPostComment;
    this.cvHairStyleMen = cvHairStyleMen;
    this.edtWritePost = edtWritePost;
    this.imgProfileCircle = imgProfileCircle;
    this.imvChooseGallery = imvChooseGallery;
    this.imvDollar = imvDollar;
    this.imvLink = imvLink;
    this.imvTakePicture = imvTakePicture;
    this.ivClosePostPhoto = ivClosePostPhoto;
    this.ivWritePostPhoto = ivWritePostPhoto;
    this.layoutAction = layoutAction;
    this.layoutPostAndPrivacy = layoutPostAndPrivacy;
    this.layoutRepost = layoutRepost;
    this.nestedScrollView = nestedScrollView;
    this.previewLink = previewLink;
    this.pvMultipleImage = pvMultipleImage;
    this.rvWritePostMention = rvWritePostMention;
    this.rvWritePostPhoto = rvWritePostPhoto;
    this.spOptionsPostPrivacy = spOptionsPostPrivacy;
    this.tvExceededContentPost = tvExceededContentPost;
    this.tvWritePost = tvWritePost;
    this.viewSpace = viewSpace;
    this.viewSpace2 = viewSpace2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWritePostScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent layout params are applied and the
    // root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWritePostScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so the inflater returns the layout root itself and
    // parent is used only for layout params.
    View root = inflater.inflate(R.layout.fragment_write_post_screen, parent, false);
    if (attachToParent) {
      // Manual attach; a null parent with attachToParent true throws NullPointerException here,
      // before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWritePostScreenBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Breaking out of this block skips the constructor and leaves id at the first view that was
    // not found.
    missingId: {
      id = R.id.btnBack;
      // Lookups run in field order, so that order decides which missing id is reported when
      // several are absent.
      AppCompatImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnPostComment;
      // A view under this id with another class passes the null check but fails the cast to
      // AppCompatButton on assignment, throwing ClassCastException.
      AppCompatButton btnPostComment = ViewBindings.findChildViewById(rootView, id);
      if (btnPostComment == null) {
        break missingId;
      }

      id = R.id.cvHairStyleMen;
      CardView cvHairStyleMen = ViewBindings.findChildViewById(rootView, id);
      if (cvHairStyleMen == null) {
        break missingId;
      }

      id = R.id.edtWritePost;
      SuggestionTextView edtWritePost = ViewBindings.findChildViewById(rootView, id);
      if (edtWritePost == null) {
        break missingId;
      }

      id = R.id.imgProfileCircle;
      AppCompatImageView imgProfileCircle = ViewBindings.findChildViewById(rootView, id);
      if (imgProfileCircle == null) {
        break missingId;
      }

      id = R.id.imvChooseGallery;
      AppCompatImageView imvChooseGallery = ViewBindings.findChildViewById(rootView, id);
      if (imvChooseGallery == null) {
        break missingId;
      }

      id = R.id.imvDollar;
      AppCompatImageView imvDollar = ViewBindings.findChildViewById(rootView, id);
      if (imvDollar == null) {
        break missingId;
      }

      id = R.id.imvLink;
      AppCompatImageView imvLink = ViewBindings.findChildViewById(rootView, id);
      if (imvLink == null) {
        break missingId;
      }

      id = R.id.imvTakePicture;
      AppCompatImageView imvTakePicture = ViewBindings.findChildViewById(rootView, id);
      if (imvTakePicture == null) {
        break missingId;
      }

      id = R.id.ivClosePostPhoto;
      AppCompatImageView ivClosePostPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivClosePostPhoto == null) {
        break missingId;
      }

      id = R.id.ivWritePostPhoto;
      AppCompatImageView ivWritePostPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivWritePostPhoto == null) {
        break missingId;
      }

      id = R.id.layoutAction;
      LinearLayout layoutAction = ViewBindings.findChildViewById(rootView, id);
      if (layoutAction == null) {
        break missingId;
      }

      id = R.id.layoutPostAndPrivacy;
      LinearLayout layoutPostAndPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (layoutPostAndPrivacy == null) {
        break missingId;
      }

      id = R.id.layoutRepost;
      // Fetched as a plain View because its typed form comes from the nested binding built below.
      View layoutRepost = ViewBindings.findChildViewById(rootView, id);
      if (layoutRepost == null) {
        break missingId;
      }
      // Builds the nested binding before the remaining lookups, so any failure raised by
      // ItemFollowRepostShareRadius8Binding.bind surfaces ahead of the checks on nestedScrollView
      // and later ids.
      ItemFollowRepostShareRadius8Binding binding_layoutRepost = ItemFollowRepostShareRadius8Binding.bind(layoutRepost);

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.previewLink;
      PreviewLinkCustom previewLink = ViewBindings.findChildViewById(rootView, id);
      if (previewLink == null) {
        break missingId;
      }

      id = R.id.pvMultipleImage;
      PreviewMultipleImageView pvMultipleImage = ViewBindings.findChildViewById(rootView, id);
      if (pvMultipleImage == null) {
        break missingId;
      }

      id = R.id.rvWritePostMention;
      RecyclerView rvWritePostMention = ViewBindings.findChildViewById(rootView, id);
      if (rvWritePostMention == null) {
        break missingId;
      }

      id = R.id.rvWritePostPhoto;
      RecyclerView rvWritePostPhoto = ViewBindings.findChildViewById(rootView, id);
      if (rvWritePostPhoto == null) {
        break missingId;
      }

      id = R.id.spOptionsPostPrivacy;
      AppCompatTextView spOptionsPostPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (spOptionsPostPrivacy == null) {
        break missingId;
      }

      id = R.id.tvExceededContentPost;
      TextView tvExceededContentPost = ViewBindings.findChildViewById(rootView, id);
      if (tvExceededContentPost == null) {
        break missingId;
      }

      id = R.id.tvWritePost;
      AppCompatTextView tvWritePost = ViewBindings.findChildViewById(rootView, id);
      if (tvWritePost == null) {
        break missingId;
      }

      id = R.id.viewSpace;
      // Matches any View class, so only absence, not the widget type, makes this lookup fail.
      View viewSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewSpace == null) {
        break missingId;
      }

      id = R.id.viewSpace2;
      View viewSpace2 = ViewBindings.findChildViewById(rootView, id);
      if (viewSpace2 == null) {
        break missingId;
      }

      // All twenty-four lookups have succeeded here; the root must be a ConstraintLayout or the
      // cast throws ClassCastException.
      return new FragmentWritePostScreenBinding((ConstraintLayout) rootView, btnBack,
          btnPostComment, cvHairStyleMen, edtWritePost, imgProfileCircle, imvChooseGallery,
          imvDollar, imvLink, imvTakePicture, ivClosePostPhoto, ivWritePostPhoto, layoutAction,
          layoutPostAndPrivacy, binding_layoutRepost, nestedScrollView, previewLink,
          pvMultipleImage, rvWritePostMention, rvWritePostPhoto, spOptionsPostPrivacy,
          tvExceededContentPost, tvWritePost, viewSpace, viewSpace2);
    }
    // Example: with edtWritePost absent, the walk stops after btnBack, btnPostComment and
    // cvHairStyleMen succeed, and the message carries the edtWritePost resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException whose message holds the resource name, rather
    // than as a dedicated exception type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
