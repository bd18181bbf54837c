/*
 * Binds the smart-park introduction layout, which includes a header sub-layout and a WebView, to
 * typed references. inflate creates the tree and calls bind. bind looks up six children in order,
 * wraps the included header in its own binding, and throws with the first missing id's resource
 * name. Holding a WebView here means callers reach it through this binding to load content.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class FragmentSmartParkIntroduceScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnOptNow;

  /**
   * Stored as plain View since no specific type is needed for this container; cast before using
   * subclass methods.
   */
  @NonNull
  public final View ctnIntroduce;

  /**
   * Nested binding for the included header; its views are reached through this object instead of
   * the outer root.
   */
  @NonNull
  public final IclHeaderSmartParkBinding iclHeaderSmartPark;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvReadMore;

  /**
   * Exposed directly, so any settings or content must be applied to it by the caller.
   */
  @NonNull
  public final WebView wvSmartParkIntroduce;

  private FragmentSmartParkIntroduceScreenBinding(@NonNull LinearLayout rootView, @NonNull TextView btnOptNow, @NonNull View ctnIntroduce, @NonNull IclHeaderSmartParkBinding iclHeaderSmartPark, @NonNull TextView tvBack, @NonNull TextView tvReadMore, @NonNull WebView wvSmartParkIntroduce) {
    this.rootView = rootView;
    this.btnOptNow = btnOptNow;
    this.ctnIntroduce = ctnIntroduce;
    this.iclHeaderSmartPark = iclHeaderSmartPark;
    this.tvBack = tvBack;
    this.tvReadMore = tvReadMore;
    this.wvSmartParkIntroduce = wvSmartParkIntroduce;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSmartParkIntroduceScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSmartParkIntroduceScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent with attachToRoot false, so the layout root is returned and
    // attachment depends only on attachToParent.
    View root = inflater.inflate(R.layout.fragment_smart_park_introduce_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSmartParkIntroduceScreenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnOptNow;
      TextView btnOptNow = ViewBindings.findChildViewById(rootView, id);
      if (btnOptNow == null) {
        break missingId;
      }

      id = R.id.ctnIntroduce;
      View ctnIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (ctnIntroduce == null) {
        break missingId;
      }

      id = R.id.iclHeaderSmartPark;
      // The include id is resolved as a plain View first, then passed to the header binding below.
      View iclHeaderSmartPark = ViewBindings.findChildViewById(rootView, id);
      if (iclHeaderSmartPark == null) {
        break missingId;
      }
      // The header's bind resolves its own children from this sub-root, separately from the outer
      // lookups.
      IclHeaderSmartParkBinding binding_iclHeaderSmartPark = IclHeaderSmartParkBinding.bind(iclHeaderSmartPark);

      id = R.id.tvBack;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tvReadMore;
      TextView tvReadMore = ViewBindings.findChildViewById(rootView, id);
      if (tvReadMore == null) {
        break missingId;
      }

      id = R.id.wvSmartParkIntroduce;
      WebView wvSmartParkIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (wvSmartParkIntroduce == null) {
        break missingId;
      }

      // Built only when all six ids resolve; the header is passed as its wrapped binding.
      return new FragmentSmartParkIntroduceScreenBinding((LinearLayout) rootView, btnOptNow, ctnIntroduce, binding_iclHeaderSmartPark, tvBack, tvReadMore, wvSmartParkIntroduce);
    }
    // getResourceName runs only on failure, converting the stored id into a readable name for the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
