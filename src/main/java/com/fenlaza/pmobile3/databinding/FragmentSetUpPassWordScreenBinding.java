/*
 * Binds a single-button layout to a typed reference. inflate creates the view tree and passes it
 * to bind, which requires one child TextView under a LinearLayout root and throws with the id's
 * resource name if that child is absent.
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

public final class FragmentSetUpPassWordScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnSingUpSetPassWord;

  private FragmentSetUpPassWordScreenBinding(@NonNull LinearLayout rootView, @NonNull TextView btnSingUpSetPassWord) {
    this.rootView = rootView;
    this.btnSingUpSetPassWord = btnSingUpSetPassWord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSetUpPassWordScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSetUpPassWordScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot makes inflate return the layout root itself, which bind then
    // checks and wraps.
    View root = inflater.inflate(R.layout.fragment_set_up_pass_word_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With one lookup, the labeled block either returns a complete binding or falls through to the
   * error path with id set to R.id.btnSingUpSetPassWord.
   */
  @NonNull
  public static FragmentSetUpPassWordScreenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnSingUpSetPassWord;
      TextView btnSingUpSetPassWord = ViewBindings.findChildViewById(rootView, id);
      if (btnSingUpSetPassWord == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type fails here.
      return new FragmentSetUpPassWordScreenBinding((LinearLayout) rootView, btnSingUpSetPassWord);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
