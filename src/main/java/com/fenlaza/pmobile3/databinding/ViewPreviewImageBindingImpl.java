/*
 * Supplies the concrete binding for view_preview_image. At construction, mapBindings puts the root
 * and the three id'd views into array slots. Each setter stores its Boolean, sets its own dirty
 * bit under the instance lock, notifies observers and requests a rebind. When the rebind runs,
 * executeBindings clears all flags and shows or hides btnClose and tvNumberMore from the two
 * variables.
 */
package com.fenlaza.pmobile3.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenlaza.pmobile3.R;

public class ViewPreviewImageBindingImpl extends ViewPreviewImageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 3 hold the views with ids; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnClose, 1);
        sViewsWithIds.put(R.id.img, 2);
        sViewsWithIds.put(R.id.tvNumberMore, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ViewPreviewImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the array size: the root plus three views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewPreviewImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Slot 0 is the root LinearLayout, which this class keeps for itself.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root so it can be recovered from the view; setting the root's
        // tag to null first removes the layout tag that mapBindings used.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is separate from the 0x1 and 0x2 bits that the setters use; any non-zero
                // value makes hasPendingBindings true.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flags under the same lock that the setters write them under.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 6 and 5 are the same ids the setters pass to notifyPropertyChanged. Any other id returns
        // false, telling the caller that this layout does not own that variable.
        if (6 == variableId) {
            // The cast throws ClassCastException if the value is not a Boolean; null is accepted.
            setModeEdit((java.lang.Boolean) variable);
        }
        else if (5 == variableId) {
            setIsExpand((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModeEdit(@Nullable java.lang.Boolean modeEdit) {
        this.mModeEdit = modeEdit;
        synchronized(this) {
            // Bit 0x1 marks modeEdit as changed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        // requestRebind schedules executeBindings instead of running it at once, so several setter
        // calls made in a row are applied in one pass.
        super.requestRebind();
    }

    public void setIsExpand(@Nullable java.lang.Boolean isExpand) {
        this.mIsExpand = isExpand;
        synchronized(this) {
            // Bit 0x2 marks isExpand as changed.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared before the views are updated; a setter called during the
            // update sets its bit again and requests a new pass.
            mDirtyFlags = 0;
        }
        // Boolean.TRUE.equals treats null as false, so btnClose is VISIBLE only when modeEdit is
        // exactly true; null or false gives GONE.
        this.btnClose.setVisibility(Boolean.TRUE.equals(mModeEdit) ? View.VISIBLE : View.GONE);
        // The same null-as-false rule applies to tvNumberMore, which is GONE unless isExpand is
        // true.
        this.tvNumberMore.setVisibility(Boolean.TRUE.equals(mIsExpand) ? View.VISIBLE : View.GONE);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
