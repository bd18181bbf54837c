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

public final class FragmentAppExplorerQuizScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ButtonLeftBinding buttonLeft;

  @NonNull
  public final LayoutHeaderBinding layoutHeader;

  @NonNull
  public final VpAppExplorerQuizBinding vpAppExplorerQuiz;

  private FragmentAppExplorerQuizScreenBinding(@NonNull LinearLayout rootView, @NonNull ButtonLeftBinding buttonLeft, @NonNull LayoutHeaderBinding layoutHeader, @NonNull VpAppExplorerQuizBinding vpAppExplorerQuiz) {
    this.rootView = rootView;
    this.buttonLeft = buttonLeft;
    this.layoutHeader = layoutHeader;
    this.vpAppExplorerQuiz = vpAppExplorerQuiz;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppExplorerQuizScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppExplorerQuizScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_app_explorer_quiz_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppExplorerQuizScreenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.buttonLeft;
      View buttonLeft = ViewBindings.findChildViewById(rootView, id);
      if (buttonLeft == null) {
        break missingId;
      }
      ButtonLeftBinding binding_buttonLeft = ButtonLeftBinding.bind(buttonLeft);

      id = R.id.layoutHeader;
      View layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }
      LayoutHeaderBinding binding_layoutHeader = LayoutHeaderBinding.bind(layoutHeader);

      id = R.id.vpAppExplorerQuiz;
      View vpAppExplorerQuiz = ViewBindings.findChildViewById(rootView, id);
      if (vpAppExplorerQuiz == null) {
        break missingId;
      }
      VpAppExplorerQuizBinding binding_vpAppExplorerQuiz = VpAppExplorerQuizBinding.bind(vpAppExplorerQuiz);

      return new FragmentAppExplorerQuizScreenBinding((LinearLayout) rootView, binding_buttonLeft, binding_layoutHeader, binding_vpAppExplorerQuiz);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
