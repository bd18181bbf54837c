/*
 * Builds the home calendar binding on top of its abstract base: one pass over the root collects
 * the fifteen child views with IDs into an array, and the constructor hands them on as fields. The
 * layout declares no variables and no observed fields. Rebinding therefore only clears a dirty
 * mask, which is guarded by this instance's monitor. invalidateAll sets the mask and asks for a
 * rebind. executeBindings clears it again, and hasPendingBindings reports whether it is non-zero.
 */
package com.fenlaza.pmobile3.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenlaza.pmobile3.R;

public class LayoutHomeCalendarBindingImpl extends LayoutHomeCalendarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each child view ID to its slot in the bindings array. Slot 0 is the root and slots
        // 1 to 15 hold the children, so the array needs 16 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvTitleChildHome, 1);
        sViewsWithIds.put(R.id.ivMoveDetail, 2);
        sViewsWithIds.put(R.id.cardViewLastNews, 3);
        sViewsWithIds.put(R.id.tlCalendar, 4);
        sViewsWithIds.put(R.id.indicatorTab, 5);
        sViewsWithIds.put(R.id.llContent, 6);
        sViewsWithIds.put(R.id.rvCalendar, 7);
        sViewsWithIds.put(R.id.layoutVolatility, 8);
        sViewsWithIds.put(R.id.titleVolatility, 9);
        sViewsWithIds.put(R.id.tvHigh, 10);
        sViewsWithIds.put(R.id.tvMedium, 11);
        sViewsWithIds.put(R.id.tvLow, 12);
        sViewsWithIds.put(R.id.llEmptyData, 13);
        sViewsWithIds.put(R.id.tvTextEmptyData, 14);
        sViewsWithIds.put(R.id.progressLoading, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutHomeCalendarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's tree once and fills a 16-slot array using the ID-to-slot
        // map above. Its result feeds the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private LayoutHomeCalendarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments must follow the base constructor's parameter order, not the slot order. For
        // example, cardViewLastNews is slot 3 but the first argument, and tvTitleChildHome is slot
        // 1 but the last. The 0 passed in means no local fields are observed.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[3]
            , (android.view.View) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[8]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[6]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[13]
            , (android.widget.FrameLayout) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (com.google.android.material.tabs.TabLayout) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's own tag before setRootTag attaches this binding to the root, so a
        // later bind on the same view can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty once construction is done. By then the field initializer has
        // run, so this value replaces the all-ones start value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag used. Any non-zero value makes hasPendingBindings
                // return true until executeBindings runs.
                mDirtyFlags = 0x1L;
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
        // No variables exist for this layout, so nothing is stored whatever variableId is passed.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so binding only resets the mask under the same
            // lock that invalidateAll uses.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
