/*
 * Concrete binding for item_child_view_home that collects tagged views into an array and hands
 * them to the abstract parent. sViewsWithIds gives each view id a slot from 1 to 14. mapBindings
 * fills a 15-slot array from the root tree, with slot 0 holding the root LinearLayout, and the
 * private constructor casts each slot to its field type. The layout declares no variables or
 * observable fields, so the dirty-flag cycle only marks a rebind as pending after construction or
 * invalidateAll and clears it in executeBindings.
 */
package com.fenlaza.pmobile3.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenlaza.pmobile3.R;

public class ItemChildViewHomeBindingImpl extends ItemChildViewHomeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts are registered, so the tooltip's root is found by id like any other
        // view and then wrapped separately.
        sIncludes = null;
        // Keys are view ids and values are the indexes in the bindings array where mapBindings
        // places the matching view; for example, R.id.recyclerData lands in bindings[9].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cvWatchListTab, 1);
        sViewsWithIds.put(R.id.iclLayoutTooltip, 2);
        sViewsWithIds.put(R.id.ivMoveDetail, 3);
        sViewsWithIds.put(R.id.ivToolTip, 4);
        sViewsWithIds.put(R.id.llEmptyCounter, 5);
        sViewsWithIds.put(R.id.myPortfolio, 6);
        sViewsWithIds.put(R.id.orderInformation, 7);
        sViewsWithIds.put(R.id.progressLoading, 8);
        sViewsWithIds.put(R.id.recyclerData, 9);
        sViewsWithIds.put(R.id.tvButton, 10);
        sViewsWithIds.put(R.id.tvEmptyTitle, 11);
        sViewsWithIds.put(R.id.tvTitleChildHome, 12);
        sViewsWithIds.put(R.id.viewClickable, 13);
        sViewsWithIds.put(R.id.viewRegisterUser, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemChildViewHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is one slot for the root plus the fourteen ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ItemChildViewHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 0 because no observables are tracked. Slot 2 holds the included
        // tooltip's root view, which is wrapped by IclTooltipBinding.bind when present and passed
        // as null otherwise.
        super(bindingComponent, root, 0
            , (com.fenlaza.pmobile3.ui.customview.CustomViewWatchListHome) bindings[1]
            , (bindings[2] != null) ? IclTooltipBinding.bind((android.view.View) bindings[2]) : null
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (com.fenlaza.pmobile3.ui.customview.CustomMyPortfolio) bindings[6]
            , (com.fenlaza.pmobile3.ui.customview.CustomviewOrderInformation) bindings[7]
            , (android.view.View) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.view.View) bindings[13]
            , (com.fenlaza.pmobile3.ui.customview.RegisterUserView) bindings[14]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's plain tag is cleared, and then setRootTag records this binding against root
        // so that DataBindingUtil.getBinding on that view can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every access to mDirtyFlags in these methods happens while holding this object's lock.
        synchronized(this) {
                // Replaces the all-ones initial value with a single flag. Bit 0 is the only bit
                // used, so 1 means one pending rebind for the whole layout.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true from construction until executeBindings next runs: flags are 1 after
        // invalidateAll and 0 after execution.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout has no variables, so nothing is stored and every variableId reports true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags to zero is all that execution does, because no expressions bind
            // values to views in this layout.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
