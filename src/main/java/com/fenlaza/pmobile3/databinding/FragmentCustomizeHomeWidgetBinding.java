/*
 * Wraps the layout R.layout.fragment_customize_home_widget in typed, final references to two
 * TextViews and a RecyclerView. inflate builds the tree and passes the root to bind. bind looks up
 * btnBack, btnReset and rvWidget in that order. It returns an instance only when all three exist,
 * and otherwise throws a NullPointerException naming the first one that is absent.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class FragmentCustomizeHomeWidgetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final TextView btnReset;

  /**
   * Typed as RecyclerView, so the widget list is shown through an adapter set on this field.
   */
  @NonNull
  public final RecyclerView rvWidget;

  /**
   * Private, so bind is the only way to build an instance, and it calls this only after all three
   * lookups succeed.
   */
  private FragmentCustomizeHomeWidgetBinding(@NonNull LinearLayout rootView, @NonNull TextView btnBack, @NonNull TextView btnReset, @NonNull RecyclerView rvWidget) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnReset = btnReset;
    this.rvWidget = rvWidget;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomizeHomeWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomizeHomeWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; when attachToParent is true, addView below
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_customize_home_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomizeHomeWidgetBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so if both btnReset and rvWidget are absent, btnReset is the
    // one reported.
    int id;
    missingId: {
      id = R.id.btnBack;
      TextView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnReset;
      TextView btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.rvWidget;
      // The generic lookup is cast to RecyclerView; another view class under this ID throws
      // ClassCastException.
      RecyclerView rvWidget = ViewBindings.findChildViewById(rootView, id);
      if (rvWidget == null) {
        break missingId;
      }

      return new FragmentCustomizeHomeWidgetBinding((LinearLayout) rootView, btnBack, btnReset, rvWidget);
    }
    // Only reached by break; getResourceName gives the readable ID name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
