/*
 * Binds the four child views of the quests layout, including a back image, a header row, a list
 * and a title, into final fields of one object. inflate creates the tree, then bind finds each id
 * in order. bind throws with the resource name of the first missing id, and only constructs the
 * object when all four are found.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class FragmentQuestsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final LinearLayoutCompat llHeader;

  @NonNull
  public final RecyclerView rcvQuest;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Reached only from bind, after all four lookups succeeded, so every field is non-null.
   */
  private FragmentQuestsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBack, @NonNull LinearLayoutCompat llHeader,
      @NonNull RecyclerView rcvQuest, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llHeader = llHeader;
    this.rcvQuest = rcvQuest;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuestsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and, when asked, adds the root to parent afterwards. With
    // attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.fragment_quests, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuestsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the exception.
    int id;
    // Checks run in the order ivBack, llHeader, rcvQuest, tvTitle. If llHeader and tvTitle were
    // both missing, id would hold R.id.llHeader and only that name would be reported.
    missingId: {
      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.llHeader;
      LinearLayoutCompat llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.rcvQuest;
      RecyclerView rcvQuest = ViewBindings.findChildViewById(rootView, id);
      if (rcvQuest == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast needs the root to be a ConstraintLayout, otherwise a ClassCastException is thrown
      // here.
      return new FragmentQuestsBinding((ConstraintLayout) rootView, ivBack, llHeader, rcvQuest,
          tvTitle);
    }
    // id still holds the last id assigned before the break, which is the one that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
