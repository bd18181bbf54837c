/*
 * Concrete binding for fragment_search_counter_fund_screen. mapBindings walks the inflated tree
 * and fills an 11-slot array, using sViewsWithIds to decide where each view goes. The private
 * constructor turns slots 1 to 10 into the base class's fields and binds each included layout
 * through that layout's own bind method. Slot 0, the root, is kept as mboundView0, and this
 * binding is attached to it. One dirty-flag long tracks whether a rebind is pending;
 * executeBindings only clears it.
 */
package com.fenlaza.pmobile3.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenlaza.pmobile3.R;

public class FragmentSearchCounterFundScreenBindingImpl extends FragmentSearchCounterFundScreenBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Values are array slots. For example, R.id.iclTopCounter lands in bindings[6], which the
        // constructor passes to FragmentTopDetailUTCounterBinding.bind.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.frgTrailerFee, 1);
        sViewsWithIds.put(R.id.iclDividendSearch, 2);
        sViewsWithIds.put(R.id.iclFundSourceSearch, 3);
        sViewsWithIds.put(R.id.iclMinInvestSearch, 4);
        sViewsWithIds.put(R.id.iclPaymentSearch, 5);
        sViewsWithIds.put(R.id.iclTopCounter, 6);
        sViewsWithIds.put(R.id.layoutShimmer, 7);
        sViewsWithIds.put(R.id.rvDocumentFund, 8);
        sViewsWithIds.put(R.id.tvItemChildTradeTicket, 9);
        sViewsWithIds.put(R.id.tvNote, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentSearchCounterFundScreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the root slot 0 plus the ten IDs registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentSearchCounterFundScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // An included layout is wrapped in its binding only when its slot is non-null, so a
        // missing include leaves that field null instead of throwing. Plain views are cast
        // directly, so a view of the wrong type throws ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.fragment.app.FragmentContainerView) bindings[1]
            , (bindings[2] != null) ? LayoutFundSourceBinding.bind((android.view.View) bindings[2]) : null
            , (bindings[3] != null) ? LayoutTextviewTradeTicketBinding.bind((android.view.View) bindings[3]) : null
            , (bindings[4] != null) ? LayoutInvestmentAmountBinding.bind((android.view.View) bindings[4]) : null
            , (bindings[5] != null) ? LayoutFundSourceBinding.bind((android.view.View) bindings[5]) : null
            , (bindings[6] != null) ? FragmentTopDetailUTCounterBinding.bind((android.view.View) bindings[6]) : null
            , (bindings[7] != null) ? LayoutShimmerListBinding.bind((android.view.View) bindings[7]) : null
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.EditText) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        // The root LinearLayout from slot 0 has its tag cleared. setRootTag then records this
        // binding on the root so it can be looked up from the view.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves a rebind pending right after construction, so the first frame runs
        // executeBindings once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit used and stands for invalidating the whole binding.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flag is read under the same lock that invalidateAll and executeBindings use to
            // write it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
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
            // Resetting to 0 marks the rebind as done; no views are updated because this binding
            // has no expressions.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
