/*
 * Concrete home screen binding that maps the inflated layout into the fields of
 * FragmentHomeScreenBinding. A static table gives each id'd view a slot from 1 to 8, and
 * mapBindings fills an array in which slot 0 is the root. The constructor casts each slot into the
 * matching super field and marks the binding dirty. With no variables or observed fields,
 * executeBindings only clears the dirty flags, so a rebind changes no view.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenlaza.pmobile3.R;

public class FragmentHomeScreenBindingImpl extends FragmentHomeScreenBinding  {

    /**
     * Null, so the layout is mapped with no included-layout slots.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The index given to each id is its slot in the array that mapBindings fills; the
        // constructor reads the slots back by these same numbers.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_header, 1);
        sViewsWithIds.put(R.id.nestedLayout, 2);
        sViewsWithIds.put(R.id.layoutOpeningOption, 3);
        sViewsWithIds.put(R.id.tvWelcomePOEMS, 4);
        sViewsWithIds.put(R.id.tvInvestmentOnTheGo, 5);
        sViewsWithIds.put(R.id.tvOpenAccount, 6);
        sViewsWithIds.put(R.id.img_gift, 7);
        sViewsWithIds.put(R.id.recyclerViewData, 8);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentHomeScreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 9 slots: slot 0 for the root plus slots 1 to 8 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentHomeScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the table above. For example, img_gift was put at 7, so bindings[7]
        // becomes imgGift. The header slot is wrapped in ItemHeaderCustomerPortalBinding only when
        // it is non-null.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (bindings[1] != null) ? com.fenlaza.pmobile3.databinding.ItemHeaderCustomerPortalBinding.bind((android.view.View) bindings[1]) : null
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (com.fenlaza.pmobile3.adapter.home.CustomRecyclerView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag, then setRootTag tags the root so this binding can be found from
        // the view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Field initializers run before this constructor's body, so the first
                // invalidateAll replaces the all-ones start value with 0x1.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flags stay non-zero from construction or invalidateAll until executeBindings
            // resets them to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored; the method returns true for every variableId.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // With no bound expressions, a rebind only resets the dirty flags, under the same lock
        // that invalidateAll uses.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
