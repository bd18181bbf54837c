/*
 * Gives the data-binding framework a binding for the market-data subscription item layout, with no
 * variables or observable fields to push into views. The public constructor has mapBindings
 * collect the layout's views into an array, and the private constructor passes them to the
 * superclass. mDirtyFlags is the state the other methods share: invalidateAll sets it and requests
 * a rebind, executeBindings clears it, and hasPendingBindings reports whether it is non-zero.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenlaza.pmobile3.R;

public class ItemMySubscribeMarketDataBindingImpl extends ItemMySubscribeMarketDataBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so
        // these ids fill slots 1 to 17, which is why the constructor asks for 18 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cbMySubscriptionsMarketDataSelect, 1);
        sViewsWithIds.put(R.id.tvMySubscriptionsMarketDataName, 2);
        sViewsWithIds.put(R.id.tvMySubscriptionsMarketDataStatus, 3);
        sViewsWithIds.put(R.id.ctContent, 4);
        sViewsWithIds.put(R.id.subDateLabel, 5);
        sViewsWithIds.put(R.id.activeDateLabel, 6);
        sViewsWithIds.put(R.id.expireDateLabel, 7);
        sViewsWithIds.put(R.id.subDate, 8);
        sViewsWithIds.put(R.id.activeDate, 9);
        sViewsWithIds.put(R.id.expireDate, 10);
        sViewsWithIds.put(R.id.dateBarrier, 11);
        sViewsWithIds.put(R.id.subDateGroup, 12);
        sViewsWithIds.put(R.id.activeDateGroup, 13);
        sViewsWithIds.put(R.id.expireDateGroup, 14);
        sViewsWithIds.put(R.id.tvMySubscriptionsMarketDataRemarkTitle, 15);
        sViewsWithIds.put(R.id.tvMySubscriptionsMarketDataRemark, 16);
        sViewsWithIds.put(R.id.btExpand, 17);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemMySubscribeMarketDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root and puts each view listed in sViewsWithIds into
        // its slot; the views arrive already resolved.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ItemMySubscribeMarketDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, which fits onFieldChange never reacting.
        // The casts follow the superclass parameter order, not slot order: the first argument is
        // slot 9, which holds activeDate.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.widget.Group) bindings[13]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[17]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.Barrier) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (androidx.constraintlayout.widget.Group) bindings[14]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (androidx.constraintlayout.widget.Group) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears any tag the layout gave the root view before setRootTag records this binding on
        // root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only this one flag bit is used; any non-zero value counts as pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that invalidateAll and executeBindings use to write the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id without storing the value, because there is no field to hold it.
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }



    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to copy into views, so a bind pass only clears the flags.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
