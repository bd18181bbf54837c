/*
 * Declares the data-binding class for view_preview_image, with a TextView, an ImageView, a second
 * TextView and two nullable Boolean variables, modeEdit and isExpand. The setters are abstract and
 * are implemented by the generated subclass, which stores the value and schedules a rebind. The
 * getters here only return the stored field. The static inflate and bind methods pass this
 * layout's id to ViewDataBinding, which returns that subclass.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.fenlaza.pmobile3.R;

public abstract class ViewPreviewImageBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnClose;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView tvNumberMore;

  /**
   * Nullable; the generated bindings treat null the same as false.
   */
  @Bindable
  protected java.lang.Boolean mModeEdit;

  /**
   * Also nullable, and null counts as false when the bindings run.
   */
  @Bindable
  protected java.lang.Boolean mIsExpand;

  protected ViewPreviewImageBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnClose, ImageView img, TextView tvNumberMore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.img = img;
    this.tvNumberMore = tvNumberMore;
  }

  /**
   * Callers must use this setter rather than assigning mModeEdit, because only the setter marks
   * the binding dirty and requests a rebind.
   */
  public abstract void setModeEdit(@Nullable java.lang.Boolean modeEdit);

  @Nullable
  public java.lang.Boolean getModeEdit() {
    // Returns the last value set, which may be null; a value set but not yet bound is returned
    // too.
    return mModeEdit;
  }

  public abstract void setIsExpand(@Nullable java.lang.Boolean isExpand);

  @Nullable
  public java.lang.Boolean getIsExpand() {
    return mIsExpand;
  }

  @NonNull
  public static ViewPreviewImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component registered with DataBindingUtil.setDefaultComponent, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewPreviewImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates through DataBindingUtil and returns the implementation for this
    // layout id. A true attachToRoot needs a non-null root.
    return ViewDataBinding.<ViewPreviewImageBinding>inflateInternal(inflater, R.layout.view_preview_image, root, attachToRoot, component);
  }

  @NonNull
  public static ViewPreviewImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Always inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewPreviewImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false means no parent LayoutParams are applied.
    return ViewDataBinding.<ViewPreviewImageBinding>inflateInternal(inflater, R.layout.view_preview_image, null, false, component);
  }

  public static ViewPreviewImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewPreviewImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for a view inflated from view_preview_image.
    return (ViewPreviewImageBinding)bind(component, view, R.layout.view_preview_image);
  }
}
