/*
 * Binds the item_note_cpf_srs layout, one text view tvNoteContent inside a LinearLayout root. Both
 * inflate overloads inflate the layout and pass the root to bind. bind is also public, so a view
 * inflated elsewhere can be wrapped, provided its root is a LinearLayout with that text view below
 * it.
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

public final class ItemNoteCpfSrsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvNoteContent;

  /**
   * Private, so instances come only from bind, after the lookup has confirmed that tvNoteContent
   * exists.
   */
  private ItemNoteCpfSrsBinding(@NonNull LinearLayout rootView, @NonNull TextView tvNoteContent) {
    this.rootView = rootView;
    this.tvNoteContent = tvNoteContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoteCpfSrsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoteCpfSrsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_note_cpf_srs, parent, false);
    // Attaching after inflation keeps the returned root as the item itself. parent must be
    // non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoteCpfSrsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvNoteContent;
      TextView tvNoteContent = ViewBindings.findChildViewById(rootView, id);
      if (tvNoteContent == null) {
        break missingId;
      }

      return new ItemNoteCpfSrsBinding((LinearLayout) rootView, tvNoteContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
