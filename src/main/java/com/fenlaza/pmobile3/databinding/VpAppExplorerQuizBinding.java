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
import androidx.viewpager2.widget.ViewPager2;

import com.fenlaza.pmobile3.R;

public final class VpAppExplorerQuizBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView buttonPlaceholder;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LayoutHeaderBinding layoutHeader;

  @NonNull
  public final LinearLayout llButtonHolder;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vClose;

  @NonNull
  public final ViewPager2 vpAppExplorerQuiz;

  private VpAppExplorerQuizBinding(@NonNull LinearLayout rootView, @NonNull TextView buttonPlaceholder, @NonNull ImageView ivBack, @NonNull LayoutHeaderBinding layoutHeader, @NonNull LinearLayout llButtonHolder, @NonNull TextView tvTitle, @NonNull View vClose, @NonNull ViewPager2 vpAppExplorerQuiz) {
    this.rootView = rootView;
    this.buttonPlaceholder = buttonPlaceholder;
    this.ivBack = ivBack;
    this.layoutHeader = layoutHeader;
    this.llButtonHolder = llButtonHolder;
    this.tvTitle = tvTitle;
    this.vClose = vClose;
    this.vpAppExplorerQuiz = vpAppExplorerQuiz;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VpAppExplorerQuizBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VpAppExplorerQuizBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vp_app_explorer_quiz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VpAppExplorerQuizBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.buttonPlaceholder;
      TextView buttonPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (buttonPlaceholder == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layoutHeader;
      View layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }
      LayoutHeaderBinding binding_layoutHeader = LayoutHeaderBinding.bind(layoutHeader);

      id = R.id.llButtonHolder;
      LinearLayout llButtonHolder = ViewBindings.findChildViewById(rootView, id);
      if (llButtonHolder == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vClose;
      View vClose = ViewBindings.findChildViewById(rootView, id);
      if (vClose == null) {
        break missingId;
      }

      id = R.id.vpAppExplorerQuiz;
      ViewPager2 vpAppExplorerQuiz = ViewBindings.findChildViewById(rootView, id);
      if (vpAppExplorerQuiz == null) {
        break missingId;
      }

      return new VpAppExplorerQuizBinding((LinearLayout) rootView, buttonPlaceholder, ivBack, binding_layoutHeader, llButtonHolder, tvTitle, vClose, vpAppExplorerQuiz);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
