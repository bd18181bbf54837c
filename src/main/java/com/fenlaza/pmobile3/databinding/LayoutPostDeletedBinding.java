/*
 * Binds layout_post_deleted, a LinearLayout root holding one title text, so callers can set that
 * text without a lookup; bind throws if the text view is absent.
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

public final class LayoutPostDeletedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTitleDeleted;

  private LayoutPostDeletedBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitleDeleted) {
    this.rootView = rootView;
    this.tvTitleDeleted = tvTitleDeleted;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPostDeletedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPostDeletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns this layout's root; it is added to the parent next only
    // when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_post_deleted, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPostDeletedBinding bind(@NonNull View rootView) {
    int id;
    // With a single child the labeled block has one early exit: a missing tvTitleDeleted, whose id
    // is then reported.
    missingId: {
      id = R.id.tvTitleDeleted;
      TextView tvTitleDeleted = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDeleted == null) {
        break missingId;
      }

      // Casting assumes a LinearLayout root.
      return new LayoutPostDeletedBinding((LinearLayout) rootView, tvTitleDeleted);
    }
    // The resource name turns the id into readable text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
