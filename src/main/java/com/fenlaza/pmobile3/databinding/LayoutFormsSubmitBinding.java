/*
 * Binds R.layout.layout_forms_submit: a LinearLayout root with a CheckBox, a HeaderBarView, two
 * LinearLayouts, four TextViews and two WebViews. The inflate overloads create the tree and pass
 * it to bind. bind resolves all ten children by id in declaration order before calling the private
 * constructor, so callers never get a partly filled binding. The fields are public final, so the
 * references cannot be changed, but the views they point to can.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;
import com.fenlaza.pmobile3.ui.customview.HeaderBarView;

public final class LayoutFormsSubmitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbRWSProceed;

  @NonNull
  public final HeaderBarView ipoHeaderBarForms;

  @NonNull
  public final LinearLayout layoutRWSActive;

  @NonNull
  public final LinearLayout layoutRWSInActive;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvMessageUnChecked;

  @NonNull
  public final TextView tvProceed;

  @NonNull
  public final TextView tvRWSActive;

  @NonNull
  public final WebView wbRWSInActive;

  @NonNull
  public final WebView wbW8Ben;

  /**
   * Arguments are positional and several share a type: four TextViews, two LinearLayouts and two
   * WebViews. Swapping two arguments of the same type would still compile but would wire the wrong
   * views to the fields.
   */
  private LayoutFormsSubmitBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbRWSProceed, @NonNull HeaderBarView ipoHeaderBarForms, @NonNull LinearLayout layoutRWSActive, @NonNull LinearLayout layoutRWSInActive, @NonNull TextView tvBack, @NonNull TextView tvMessageUnChecked, @NonNull TextView tvProceed, @NonNull TextView tvRWSActive, @NonNull WebView wbRWSInActive, @NonNull WebView wbW8Ben) {
    this.rootView = rootView;
    this.cbRWSProceed = cbRWSProceed;
    this.ipoHeaderBarForms = ipoHeaderBarForms;
    this.layoutRWSActive = layoutRWSActive;
    this.layoutRWSInActive = layoutRWSInActive;
    this.tvBack = tvBack;
    this.tvMessageUnChecked = tvMessageUnChecked;
    this.tvProceed = tvProceed;
    this.tvRWSActive = tvRWSActive;
    this.wbRWSInActive = wbRWSInActive;
    this.wbW8Ben = wbW8Ben;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFormsSubmitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFormsSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the root is not attached during inflation. The parent, when given,
    // still supplies layout params, and addView attaches the root only on request.
    View root = inflater.inflate(R.layout.layout_forms_submit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFormsSubmitBinding bind(@NonNull View rootView) {
    int id;
    // Each of the ten lookups overwrites id before searching, so on a break id names exactly the
    // view that was not found. Views checked after it are never looked up.
    missingId: {
      id = R.id.cbRWSProceed;
      CheckBox cbRWSProceed = ViewBindings.findChildViewById(rootView, id);
      if (cbRWSProceed == null) {
        break missingId;
      }

      id = R.id.ipoHeaderBarForms;
      HeaderBarView ipoHeaderBarForms = ViewBindings.findChildViewById(rootView, id);
      if (ipoHeaderBarForms == null) {
        break missingId;
      }

      id = R.id.layoutRWSActive;
      LinearLayout layoutRWSActive = ViewBindings.findChildViewById(rootView, id);
      if (layoutRWSActive == null) {
        break missingId;
      }

      id = R.id.layoutRWSInActive;
      LinearLayout layoutRWSInActive = ViewBindings.findChildViewById(rootView, id);
      if (layoutRWSInActive == null) {
        break missingId;
      }

      id = R.id.tvBack;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tvMessageUnChecked;
      TextView tvMessageUnChecked = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageUnChecked == null) {
        break missingId;
      }

      id = R.id.tvProceed;
      TextView tvProceed = ViewBindings.findChildViewById(rootView, id);
      if (tvProceed == null) {
        break missingId;
      }

      id = R.id.tvRWSActive;
      TextView tvRWSActive = ViewBindings.findChildViewById(rootView, id);
      if (tvRWSActive == null) {
        break missingId;
      }

      id = R.id.wbRWSInActive;
      // The two WebViews are found like any other view. bind only locates them; it does not
      // configure them or load content.
      WebView wbRWSInActive = ViewBindings.findChildViewById(rootView, id);
      if (wbRWSInActive == null) {
        break missingId;
      }

      id = R.id.wbW8Ben;
      WebView wbW8Ben = ViewBindings.findChildViewById(rootView, id);
      if (wbW8Ben == null) {
        break missingId;
      }

      // This line is reached only when all ten lookups succeeded. The root cast requires the
      // layout's top view to be a LinearLayout.
      return new LayoutFormsSubmitBinding((LinearLayout) rootView, cbRWSProceed, ipoHeaderBarForms, layoutRWSActive, layoutRWSInActive, tvBack, tvMessageUnChecked, tvProceed, tvRWSActive, wbRWSInActive, wbW8Ben);
    }
    // For example, if every view but wbW8Ben is present, id is R.id.wbW8Ben here and the thrown
    // message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
