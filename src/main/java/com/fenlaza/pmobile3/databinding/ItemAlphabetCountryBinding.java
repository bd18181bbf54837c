/*
 * Binds the item_alphabet_country layout, a LinearLayout root holding one text view that bind
 * finds by id; inflate passes a freshly inflated tree to bind. The root here is a container, so
 * the text view is a separate object reached through tvAlphabet.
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

public final class ItemAlphabetCountryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAlphabet;

  private ItemAlphabetCountryBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAlphabet) {
    this.rootView = rootView;
    this.tvAlphabet = tvAlphabet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlphabetCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlphabetCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; addView runs only when attachToParent is true and then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_alphabet_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlphabetCountryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvAlphabet;
      // A null result means no tvAlphabet exists under the root, and the message built below names
      // R.id.tvAlphabet.
      TextView tvAlphabet = ViewBindings.findChildViewById(rootView, id);
      if (tvAlphabet == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout.
      return new ItemAlphabetCountryBinding((LinearLayout) rootView, tvAlphabet);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
