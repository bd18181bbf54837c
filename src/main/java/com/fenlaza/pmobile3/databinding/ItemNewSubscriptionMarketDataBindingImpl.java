/*
 * Binds a thirteen-view data-binding layout that declares no variables and watches no observable
 * fields, so its binding pass has nothing to write into the views. The static table gives twelve
 * view ids their slots in the array that mapBindings fills from the root, and the private
 * constructor hands those slots to the superclass. mDirtyFlags links invalidateAll,
 * hasPendingBindings and executeBindings: a rebind stays pending until executeBindings clears the
 * flags.
 */
package com.fenlaza.pmobile3.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenlaza.pmobile3.R;

public class ItemNewSubscriptionMarketDataBindingImpl extends ItemNewSubscriptionMarketDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Each id maps to its index in the bindings array; indices 1 to 12 must stay below the
        // size of 13 given to mapBindings, because index 0 holds the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.glNewSubscriptionMarketDataV75, 1);
        sViewsWithIds.put(R.id.tvSubscriptionName, 2);
        sViewsWithIds.put(R.id.topRightLayout, 3);
        sViewsWithIds.put(R.id.tvTimeOption, 4);
        sViewsWithIds.put(R.id.ivDropdown, 5);
        sViewsWithIds.put(R.id.tvNewSubscriptionsMarketDataStatus, 6);
        sViewsWithIds.put(R.id.endSpacing, 7);
        sViewsWithIds.put(R.id.bottomRightLayout, 8);
        sViewsWithIds.put(R.id.tvSubscribe, 9);
        sViewsWithIds.put(R.id.layoutMoreInfo, 10);
        sViewsWithIds.put(R.id.btnMoreInforMarketData, 11);
        sViewsWithIds.put(R.id.tvPrice, 12);
    }

    /**
     * All bits start set, so the binding counts as pending from construction until the first
     * executeBindings, and invalidateAll then narrows the flags to the single bit 0x1.
     */
    private long mDirtyFlags = -1L;

    public ItemNewSubscriptionMarketDataBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root once and returns the thirteen-slot array that
        // the private constructor casts slot by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ItemNewSubscriptionMarketDataBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, which matches onFieldChange returning
        // false.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
        );
        // The container is the root view from slot 0; its tag is cleared after mapping, and
        // setRootTag then records this binding on the root.
        this.marketDataContainer.setTag(null);
        setRootTag(root);
        // Sets the dirty bit and schedules a rebind, so hasPendingBindings reports true until that
        // pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // With no variables declared, the value is ignored and true is returned for every id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
