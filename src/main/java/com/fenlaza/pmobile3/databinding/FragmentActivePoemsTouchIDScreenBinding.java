/*
 * Binds the fragment_active_poems_touch_i_d_screen layout to four typed views: two TextViews, a
 * CompoundButton and an ImageView. inflate builds the tree and calls bind. bind finds each view
 * beneath the root in field order and only then constructs the binding, so every field is
 * non-null. The first id not found is reported through a NullPointerException instead.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class FragmentActivePoemsTouchIDScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnActiveTouchId;

  /**
   * Typed as CompoundButton, so callers get isChecked and setOnCheckedChangeListener whichever
   * concrete subclass the layout declares.
   */
  @NonNull
  public final CompoundButton cbTermAndCondition;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final TextView tvTermAndCondition;

  /**
   * Private and called only from bind once all four lookups have succeeded.
   */
  private FragmentActivePoemsTouchIDScreenBinding(@NonNull LinearLayout rootView, @NonNull TextView btnActiveTouchId, @NonNull CompoundButton cbTermAndCondition, @NonNull ImageView imgBack, @NonNull TextView tvTermAndCondition) {
    this.rootView = rootView;
    this.btnActiveTouchId = btnActiveTouchId;
    this.cbTermAndCondition = cbTermAndCondition;
    this.imgBack = imgBack;
    this.tvTermAndCondition = tvTermAndCondition;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActivePoemsTouchIDScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActivePoemsTouchIDScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the return value as the layout root; the manual addView below
    // requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_active_poems_touch_i_d_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActivePoemsTouchIDScreenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnActiveTouchId;
      TextView btnActiveTouchId = ViewBindings.findChildViewById(rootView, id);
      if (btnActiveTouchId == null) {
        break missingId;
      }

      id = R.id.cbTermAndCondition;
      CompoundButton cbTermAndCondition = ViewBindings.findChildViewById(rootView, id);
      if (cbTermAndCondition == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.tvTermAndCondition;
      TextView tvTermAndCondition = ViewBindings.findChildViewById(rootView, id);
      if (tvTermAndCondition == null) {
        break missingId;
      }

      // The cast to LinearLayout assumes the layout's top element has that type.
      return new FragmentActivePoemsTouchIDScreenBinding((LinearLayout) rootView, btnActiveTouchId, cbTermAndCondition, imgBack, tvTermAndCondition);
    }
    // id still names the failing step; for instance, without imgBack the first two lookups pass
    // and the message ends with id/imgBack.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
