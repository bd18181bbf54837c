/*
 * Binds the fragment_poems_digital_enabling layout, which has a CheckMarkLoadingView and one
 * TextView under a LinearLayout root. inflate creates the tree and hands it to bind. bind finds
 * both children by id and throws a NullPointerException naming the first one it cannot find.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;
import com.fenlaza.pmobile3.ui.customview.CheckMarkLoadingView;

public final class FragmentPoemsDigitalEnablingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckMarkLoadingView checkMarkLoadingView;

  @NonNull
  public final TextView tvEnablingDigitalToken;

  private FragmentPoemsDigitalEnablingBinding(@NonNull LinearLayout rootView, @NonNull CheckMarkLoadingView checkMarkLoadingView, @NonNull TextView tvEnablingDigitalToken) {
    this.rootView = rootView;
    this.checkMarkLoadingView = checkMarkLoadingView;
    this.tvEnablingDigitalToken = tvEnablingDigitalToken;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPoemsDigitalEnablingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPoemsDigitalEnablingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here. Attaching happens through the explicit addView,
    // which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_poems_digital_enabling, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPoemsDigitalEnablingBinding bind(@NonNull View rootView) {
    int id;
    // The checkMarkLoadingView lookup runs first, so when both views are absent the error names
    // checkMarkLoadingView.
    missingId: {
      id = R.id.checkMarkLoadingView;
      CheckMarkLoadingView checkMarkLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (checkMarkLoadingView == null) {
        break missingId;
      }

      id = R.id.tvEnablingDigitalToken;
      TextView tvEnablingDigitalToken = ViewBindings.findChildViewById(rootView, id);
      if (tvEnablingDigitalToken == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a view tree with a different root type fails
      // with ClassCastException.
      return new FragmentPoemsDigitalEnablingBinding((LinearLayout) rootView, checkMarkLoadingView, tvEnablingDigitalToken);
    }
    // Turns the id left from the failed lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
