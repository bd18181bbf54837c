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
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iclAccNo, 1);
        sViewsWithIds.put(R.id.iclDividendSearch, 2);
        sViewsWithIds.put(R.id.iclFundSourceSearch, 3);
        sViewsWithIds.put(R.id.iclMinInvest, 4);
        sViewsWithIds.put(R.id.iclMinInvestSearch, 5);
        sViewsWithIds.put(R.id.iclMinSubInvest, 6);
        sViewsWithIds.put(R.id.iclPaymentSearch, 7);
        sViewsWithIds.put(R.id.iclRSP, 8);
        sViewsWithIds.put(R.id.iclSAleCharge, 9);
        sViewsWithIds.put(R.id.iclTopCounter, 10);
        sViewsWithIds.put(R.id.layoutShimmer, 11);
        sViewsWithIds.put(R.id.rvDocumentFund, 12);
        sViewsWithIds.put(R.id.tvItemChildTradeTicket, 13);
        sViewsWithIds.put(R.id.tvNote, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentSearchCounterFundScreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentSearchCounterFundScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (bindings[1] != null) ? IclMinSubInvestBinding.bind((android.view.View) bindings[1]) : null
            , (android.widget.ImageView) bindings[2]
            , (bindings[3] != null) ? LayoutTextviewTradeTicketBinding.bind((android.view.View) bindings[3]) : null
            , (bindings[4] != null) ? IclMinInvestBinding.bind((android.view.View) bindings[4]) : null
            , (bindings[5] != null) ? LayoutInvestmentAmountBinding.bind((android.view.View) bindings[5]) : null
            , (bindings[6] != null) ? IclMinSubInvestBinding.bind((android.view.View) bindings[6]) : null
            , (bindings[7] != null) ? LayoutFundSourceBinding.bind((android.view.View) bindings[7]) : null
            , (bindings[8] != null) ? IclCallHotlineCategoryBinding.bind((android.view.View) bindings[8]) : null
            , (bindings[9] != null) ? IclMinSubInvestBinding.bind((android.view.View) bindings[9]) : null
            , (bindings[10] != null) ? FragmentTopDetailUTCounterBinding.bind((android.view.View) bindings[10]) : null
            , (bindings[11] != null) ? LayoutCounterPreMarketBinding.bind((android.view.View) bindings[11]) : null
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.EditText) bindings[13]
            , (android.widget.TextView) bindings[14]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
