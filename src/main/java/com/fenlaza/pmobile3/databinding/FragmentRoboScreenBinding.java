/*
 * Gives typed access to five required views of fragment_robo_screen: an ImageView, a LinearLayout,
 * a RecyclerView and two TextViews. inflate creates the root, and bind resolves each id in turn.
 * The first missing id stops the lookup and is reported by name in a NullPointerException.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class FragmentRoboScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imvBack;

  @NonNull
  public final LinearLayout llHeaderTitle;

  @NonNull
  public final RecyclerView rcvContent;

  @NonNull
  public final TextView tvNoteBottom;

  @NonNull
  public final TextView tvStart;

  private FragmentRoboScreenBinding(@NonNull LinearLayout rootView, @NonNull ImageView imvBack, @NonNull LinearLayout llHeaderTitle, @NonNull RecyclerView rcvContent, @NonNull TextView tvNoteBottom, @NonNull TextView tvStart) {
    this.rootView = rootView;
    this.imvBack = imvBack;
    this.llHeaderTitle = llHeaderTitle;
    this.rcvContent = rcvContent;
    this.tvNoteBottom = tvNoteBottom;
    this.tvStart = tvStart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received, which is the top of the inflated
    // hierarchy.
    return rootView;
  }

  @NonNull
  public static FragmentRoboScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRoboScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only supplies layout params here; attaching happens on the next
    // lines.
    View root = inflater.inflate(R.layout.fragment_robo_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRoboScreenBinding bind(@NonNull View rootView) {
    int id;
    // break missingId jumps to the throw below, leaving id at the lookup that failed.
    missingId: {
      id = R.id.imvBack;
      ImageView imvBack = ViewBindings.findChildViewById(rootView, id);
      if (imvBack == null) {
        break missingId;
      }

      id = R.id.llHeaderTitle;
      LinearLayout llHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (llHeaderTitle == null) {
        break missingId;
      }

      id = R.id.rcvContent;
      RecyclerView rcvContent = ViewBindings.findChildViewById(rootView, id);
      if (rcvContent == null) {
        break missingId;
      }

      id = R.id.tvNoteBottom;
      TextView tvNoteBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvNoteBottom == null) {
        break missingId;
      }

      id = R.id.tvStart;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException, even after all
      // five lookups succeed.
      return new FragmentRoboScreenBinding((LinearLayout) rootView, imvBack, llHeaderTitle, rcvContent, tvNoteBottom, tvStart);
    }
    // getResourceName turns the int id into a readable name for the message, for example one
    // ending in id/tvStart.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
