/*
 * Gives typed access to the single TextView tvNote in the intro note layout, whose root is a
 * LinearLayout. bind looks up tvNote and either builds the binding or, if tvNote is absent, throws
 * NullPointerException naming the id. inflate only creates the tree and calls bind.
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

public final class LayoutNoteIntroRoboBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvNote;

  private LayoutNoteIntroRoboBinding(@NonNull LinearLayout rootView, @NonNull TextView tvNote) {
    this.rootView = rootView;
    this.tvNote = tvNote;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNoteIntroRoboBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNoteIntroRoboBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_note_intro_robo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoteIntroRoboBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvNote;
      // findChildViewById searches the root's children and their descendants, not the root itself.
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      return new LayoutNoteIntroRoboBinding((LinearLayout) rootView, tvNote);
    }
    // Reached only via the break, with id still set to R.id.tvNote.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
