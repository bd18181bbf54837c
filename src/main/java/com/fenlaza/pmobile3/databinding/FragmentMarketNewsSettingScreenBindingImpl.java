/*
 * Connects the market news setting screen layout to the data binding runtime. It maps layout ids
 * to binding slots, hands the found views to the superclass, and keeps the included shimmer list
 * layout's binding in step with its own. The static tables tell mapBindings which of the 11 slots
 * hold the include and which hold views with ids. Dirty bits record pending work: invalidateAll
 * and onFieldChange set them, and executeBindings clears them and forwards the rebind to the
 * shimmer binding. No view property of this layout is set here.
 */
package com.fenlaza.pmobile3.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenlaza.pmobile3.R;
import com.fenlaza.pmobile3.ui.customview.fix.FixConstraintLayout;

public class FragmentMarketNewsSettingScreenBindingImpl extends FragmentMarketNewsSettingScreenBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eleven slots: 0 is the root, 1 is the included shimmer layout, and 2 to 10 are the views
        // listed below. The count must match the 11 passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // Declares that the view in slot 0 contains the include layout_list_shimmer, whose binding
        // goes into slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"layout_list_shimmer"},
            new int[] {1},
            new int[] {com.fenlaza.pmobile3.R.layout.layout_list_shimmer});
        // Maps each view id to its slot in the bindings array. The constructor reads the same
        // indices, so changing one side without the other hands the wrong view to the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.containerHeader, 2);
        sViewsWithIds.put(R.id.imageBack, 3);
        sViewsWithIds.put(R.id.tvMarketNewsSettingBack, 4);
        sViewsWithIds.put(R.id.layoutMarketNewsSetting, 5);
        sViewsWithIds.put(R.id.tvGeneralNewsSetting, 6);
        sViewsWithIds.put(R.id.tvSubjectNewsSetting, 7);
        sViewsWithIds.put(R.id.tvIndustryNewsSetting, 8);
        sViewsWithIds.put(R.id.tvCountryNewsSetting, 9);
        sViewsWithIds.put(R.id.viewPagerMarketNewsSetting, 10);
    }
    @NonNull
    private final FixConstraintLayout boundRootLayout;

    public FragmentMarketNewsSettingScreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree and returns the 11-element array that the private
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentMarketNewsSettingScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, here only the shimmer binding, which is why
        // onFieldChange handles only id 0. Slots are passed in the superclass's parameter order,
        // not slot order; slot 9, for example, comes before slot 6.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (com.fenlaza.pmobile3.ui.customview.radiomaterial.SingleSelectToggleGroup) bindings[5]
            , (com.fenlaza.pmobile3.databinding.LayoutListShimmerBinding) bindings[1]
            , (com.fenlaza.pmobile3.ui.customview.radiomaterial.CustomMaterialToggleButton) bindings[9]
            , (com.fenlaza.pmobile3.ui.customview.radiomaterial.CustomMaterialToggleButton) bindings[6]
            , (com.fenlaza.pmobile3.ui.customview.radiomaterial.CustomMaterialToggleButton) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (com.fenlaza.pmobile3.ui.customview.radiomaterial.CustomMaterialToggleButton) bindings[7]
            , (androidx.viewpager2.widget.ViewPager2) bindings[10]
            );
        // Links the shimmer binding to this one as its container. This must follow super, which
        // assigns marketNewsSettingShimmer.
        setContainedBinding(this.marketNewsSettingShimmer);
        this.boundRootLayout = (FixConstraintLayout) bindings[0];
        // Clears the tag on the root layout; setRootTag then tags the root view with this binding.
        this.boundRootLayout.setTag(null);
        setRootTag(root);
        // This overwrites the all-ones initial flags with 0x2 and schedules the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every method here reads and writes the flags only under this lock, so a bit set in
        // onChangeMarketNewsSettingShimmer cannot be lost against the clear in executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The include is invalidated too, so a full rebind also refreshes the shimmer views.
        marketNewsSettingShimmer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending here even when this binding's own flags
        // are 0.
        if (marketNewsSettingShimmer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id and stores nothing, as no field here holds a variable.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the included binding uses the same lifecycle owner.
        marketNewsSettingShimmer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the only observed field, matching the count of 1 given to super.
        switch (localFieldId) {
            case 0 :
                return onChangeMarketNewsSettingShimmer((com.fenlaza.pmobile3.databinding.LayoutListShimmerBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMarketNewsSettingShimmer(com.fenlaza.pmobile3.databinding.LayoutListShimmerBinding MarketNewsSettingShimmer, int fieldId) {
        // field id 0 means any change in the included binding
        if (fieldId == 0) {
            synchronized(this) {
                    // Sets bit 0x1, the shimmer bit in the flag map. Returning true reports that a
                    // rebind is needed.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared before the work runs, so a change arriving during the pass sets a fresh bit
            // instead of being wiped.
            mDirtyFlags = 0;
        }
        // The only binding work done here: it runs the shimmer binding's pending bindings,
        // whichever bits were set.
        executeBindingsOn(marketNewsSettingShimmer);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): MarketNewsSettingShimmer
        flag 1 (0x2L): null
    flag mapping end*/
}
