/*
 * Data binding implementation for the result edit screener layout. A static table maps view ids to
 * slots in a 31-entry array, and mapBindings fills that array from the inflated tree. The
 * constructor casts each slot to its widget type and passes them to the base binding class. No
 * variable or observed field is stored, so the rebind cycle only sets and clears a dirty mask and
 * never touches a view.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenlaza.pmobile3.R;

public class FragmentResultEditScreenerScreenBindingImpl extends FragmentResultEditScreenerScreenBinding {

    /**
     * No includes are registered through this table; the included header in slot 2 is wrapped by
     * hand in the constructor instead.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry maps a view id to its index in the bindings array, covering indices 2 to 30.
        // Slots 0 and 1 have no id here, so mapBindings fills them from the views' binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layoutDetailFilterScreenerHeaderName, 2);
        sViewsWithIds.put(R.id.layoutTop, 3);
        sViewsWithIds.put(R.id.btnBack, 4);
        sViewsWithIds.put(R.id.tvToolbarTitle, 5);
        sViewsWithIds.put(R.id.imvShowFilter, 6);
        sViewsWithIds.put(R.id.btnSearch, 7);
        sViewsWithIds.put(R.id.flInstrument, 8);
        sViewsWithIds.put(R.id.ctnFilter, 9);
        sViewsWithIds.put(R.id.rvResultEditScreenerFilterList, 10);
        sViewsWithIds.put(R.id.ivResultEditScreenerViewMoreInstrument, 11);
        sViewsWithIds.put(R.id.glResultEditScreenerV66, 12);
        sViewsWithIds.put(R.id.layoutHeaderDynamic, 13);
        sViewsWithIds.put(R.id.layoutHeaderColumn, 14);
        sViewsWithIds.put(R.id.vResultEditScreenerStaticHeaderLine, 15);
        sViewsWithIds.put(R.id.vResultEditScreenerDynamicHeaderLine, 16);
        sViewsWithIds.put(R.id.scrollViewListResult, 17);
        sViewsWithIds.put(R.id.clResultEditScreenerCounterList, 18);
        sViewsWithIds.put(R.id.glResultEditScreenerCounterListV66, 19);
        sViewsWithIds.put(R.id.rcvStaticColumn, 20);
        sViewsWithIds.put(R.id.horizontalColumn, 21);
        sViewsWithIds.put(R.id.rcvDynamicColumn, 22);
        sViewsWithIds.put(R.id.pbResultEditScreenerLoadMore, 23);
        sViewsWithIds.put(R.id.btnClearResult, 24);
        sViewsWithIds.put(R.id.tvClearResult, 25);
        sViewsWithIds.put(R.id.llResultEditScreenerBottomButton, 26);
        sViewsWithIds.put(R.id.tvDetailFilterScreenerSave, 27);
        sViewsWithIds.put(R.id.tvDetailFilterScreenerEdit, 28);
        sViewsWithIds.put(R.id.llListEmpty, 29);
        sViewsWithIds.put(R.id.tvPageNotData, 30);
    }
    /**
     * The root layout (slot 0) and the container in slot 1 are kept only here, because neither is
     * among the views handed to the base class.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public FragmentResultEditScreenerScreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 31 is the array length, one more than the highest index (30) in sViewsWithIds. A view
        // given index 31 or higher would also need this count raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private FragmentResultEditScreenerScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable local fields, which agrees with onFieldChange never
        // reporting a change. Each cast index must match the base constructor's parameter order,
        // or a field gets the wrong view or a ClassCastException. Slot 2 is wrapped in its own
        // binding, or left null when no view with that id was found.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (com.nex3z.flowlayout.FlowLayout) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[19]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (com.fenlaza.pmobile3.ui.customview.LockableHorizontalScrollView) bindings[21]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , bindings[2] != null ? com.fenlaza.pmobile3.databinding.LayoutHeaderStaticColumnScreenerBinding.bind((android.view.View) bindings[2]) : null
            , (android.widget.LinearLayout) bindings[14]
            , (com.fenlaza.pmobile3.ui.customview.LockableHorizontalScrollView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[29]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[26]
            , (android.widget.ProgressBar) bindings[23]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.core.widget.NestedScrollView) bindings[17]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[27]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[30]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[15]
            );
        // The tags mapBindings used to locate these two views are cleared once the views are
        // captured.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial all-ones mask with a single bit. Any nonzero value keeps
                // hasPendingBindings true until executeBindings clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the mask under the same lock that invalidateAll and executeBindings write it
        // under.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true for every id and value, including null.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so no change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the mask is the only work done here; no view is updated.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set so the binding counts as pending even before the constructor's
     * invalidateAll narrows the mask to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
