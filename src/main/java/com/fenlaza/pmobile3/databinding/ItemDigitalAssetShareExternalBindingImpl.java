/*
 * Concrete binding for the share-external item. It captures the root LinearLayout, the icon and
 * the title from the inflated hierarchy, then copies the model's name and drawable into them.
 * setData and invalidateAll only set bits in mDirtyFlags and call requestRebind. executeBindings
 * later snapshots and clears those bits under the lock, and refreshes both views if either bit was
 * set. A new instance starts with the invalidate-all bit set, so the first pass writes the views
 * even before any model arrives.
 */
package com.fenlaza.pmobile3.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenlaza.pmobile3.digitalassetewallet.data.model.DigitalAssetShareModel;

public class ItemDigitalAssetShareExternalBindingImpl extends ItemDigitalAssetShareExternalBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  // bit 0: data changed, bit 1: invalidate all
  private long mDirtyFlags = -1L;

  public ItemDigitalAssetShareExternalBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The array has three slots: 0 is the root layout, 1 the icon and 2 the title. With no id
    // table, the views are located by their binding tags.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ItemDigitalAssetShareExternalBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    this.imgIcon.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvTitle.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only id 3 is accepted, and it is routed to setData. Any other id returns false without
    // touching state.
    if (3 == variableId) {
      setData((com.fenlaza.pmobile3.digitalassetewallet.data.model.DigitalAssetShareModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setData(@Nullable DigitalAssetShareModel Data) {
    this.mData = Data;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // This is the same id 3 that setVariable accepts, so observers of the data property hear of
    // the change.
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying and zeroing the flags under one lock means a setData arriving during this pass sets
    // a fresh bit rather than being wiped.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String dataName = null;
    com.fenlaza.pmobile3.digitalassetewallet.data.model.DigitalAssetShareModel data = mData;
    java.lang.Integer dataDrawable = null;
    int dataDrawableImgIconAndroidDrawable = 0;

    // Example: a fresh instance holds 0x2, and setData ORs in 0x1 to give 0x3. Since 0x3 & 0x3 is
    // nonzero, the name and drawable are re-read. If data is null, both stay null.
    if ((dirtyFlags & 0x3L) != 0) {

            if (data != null) {
                // read data.name
                dataName = data.getName();
                // read data.drawable
                dataDrawable = data.getDrawable();
            }

        // safeUnbox turns a null drawable into 0, so the icon adapter always receives an int.
        dataDrawableImgIconAndroidDrawable = androidx.databinding.ViewDataBinding.safeUnbox(dataDrawable);
    }
    if ((dirtyFlags & 0x3L) != 0) {
        com.fenlaza.pmobile3.digitalassetewallet.ui.common.DigitalAssetBindingAdapter.setImageResource(this.imgIcon, dataDrawableImgIconAndroidDrawable);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, dataName);
    }
  }
}
