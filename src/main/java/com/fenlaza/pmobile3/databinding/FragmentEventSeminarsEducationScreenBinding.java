/*
 * Holds typed references to three views of the layout fragment_event_seminars_education_screen,
 * whose root is a LinearLayoutCompat. inflate creates the tree and passes it to bind. bind either
 * returns all three views or throws, naming the first id it could not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;
import com.fenlaza.pmobile3.ui.common.MyBaseWebView;

public final class FragmentEventSeminarsEducationScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView imageBack;

  @NonNull
  public final AppCompatTextView tvEventBack;

  @NonNull
  public final MyBaseWebView wvEvent;

  /**
   * Only bind calls this, after all three lookups have returned non-null views.
   */
  private FragmentEventSeminarsEducationScreenBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView imageBack, @NonNull AppCompatTextView tvEventBack,
      @NonNull MyBaseWebView wvEvent) {
    this.rootView = rootView;
    this.imageBack = imageBack;
    this.tvEventBack = tvEventBack;
    this.wvEvent = wvEvent;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEventSeminarsEducationScreenBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEventSeminarsEducationScreenBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here, and attaching happens below. That step needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_event_seminars_education_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEventSeminarsEducationScreenBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id below.
    int id;
    missingId: {
      id = R.id.imageBack;
      AppCompatImageView imageBack = ViewBindings.findChildViewById(rootView, id);
      if (imageBack == null) {
        break missingId;
      }

      id = R.id.tvEventBack;
      AppCompatTextView tvEventBack = ViewBindings.findChildViewById(rootView, id);
      if (tvEventBack == null) {
        break missingId;
      }

      id = R.id.wvEvent;
      // The declared type of the variable sets the cast applied to the found view, so the view
      // with this id must be a MyBaseWebView or a subclass of it.
      MyBaseWebView wvEvent = ViewBindings.findChildViewById(rootView, id);
      if (wvEvent == null) {
        break missingId;
      }

      // rootView must be a LinearLayoutCompat; any other root type fails this cast with
      // ClassCastException.
      return new FragmentEventSeminarsEducationScreenBinding((LinearLayoutCompat) rootView,
          imageBack, tvEventBack, wvEvent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
