/*
 * Binds a small LinearLayout that holds one placeholder TextView. The root is exposed twice, as
 * getRoot and as llButtonHolder, so callers can add or style content on the holder without keeping
 * the root separately. bind resolves the text view by id and throws when it is absent.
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

public final class ButtonLeftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView buttonPlaceholder;

  /**
   * Always the same object as the root, not a separate child; changes made through either
   * reference affect one view.
   */
  @NonNull
  public final LinearLayout llButtonHolder;

  private ButtonLeftBinding(@NonNull LinearLayout rootView, @NonNull TextView buttonPlaceholder,
      @NonNull LinearLayout llButtonHolder) {
    this.rootView = rootView;
    this.buttonPlaceholder = buttonPlaceholder;
    this.llButtonHolder = llButtonHolder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because the root is added to it with
   * addView after inflation.
   */
  @NonNull
  public static ButtonLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.button_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonLeftBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.buttonPlaceholder;
      TextView buttonPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (buttonPlaceholder == null) {
        break missingId;
      }

      // The holder is taken from the root by cast, not by id lookup, so no missing-view check
      // applies to it; a root of another type fails here with a ClassCastException.
      LinearLayout llButtonHolder = (LinearLayout) rootView;

      return new ButtonLeftBinding((LinearLayout) rootView, buttonPlaceholder, llButtonHolder);
    }
    // Only buttonPlaceholder can lead here, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
