/*
 * Supplies the concrete binding for the fragment_fractional_share_otp_in_screen layout. The public
 * constructor calls mapBindings, which walks the inflated tree once and fills a 14-slot array,
 * using sIncludes for the included shimmer layout and sViewsWithIds for views found by id. The
 * private constructor then casts the slots into the parent's fields. The layout has no variables
 * or observed fields, so its only binding work is the included LayoutListShimmerBinding.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings all pass through to it,
 * while mDirtyFlags, read and written under the lock on this, records whether this binding still
 * owes a pass.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentFractionalShareOtpInScreenBindingImpl extends FragmentFractionalShareOtpInScreenBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        // Slot 1, the shimmer view, contains the layout_list_shimmer include, whose binding is
        // stored in slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"layout_list_shimmer"},
            new int[] {2},
            new int[] {com.fenlaza.pmobile3.R.layout.layout_list_shimmer});
        // Views with these ids go to slots 3 to 13; slot 0 is the root, and slots 1 and 2 come
        // from the include table.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.fenlaza.pmobile3.R.id.toolBar, 3);
        sViewsWithIds.put(com.fenlaza.pmobile3.R.id.ivBack, 4);
        sViewsWithIds.put(com.fenlaza.pmobile3.R.id.tvHeaderTitle, 5);
        sViewsWithIds.put(com.fenlaza.pmobile3.R.id.contentContainer, 6);
        sViewsWithIds.put(com.fenlaza.pmobile3.R.id.icon, 7);
        sViewsWithIds.put(com.fenlaza.pmobile3.R.id.message, 8);
        sViewsWithIds.put(com.fenlaza.pmobile3.R.id.termContainer, 9);
        sViewsWithIds.put(com.fenlaza.pmobile3.R.id.webViewContent, 10);
        sViewsWithIds.put(com.fenlaza.pmobile3.R.id.checkBox, 11);
        sViewsWithIds.put(com.fenlaza.pmobile3.R.id.cancelButton, 12);
        sViewsWithIds.put(com.fenlaza.pmobile3.R.id.confirmButton, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final com.fenlaza.pmobile3.databinding.LayoutListShimmerBinding mboundView1;

    public FragmentFractionalShareOtpInScreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentFractionalShareOtpInScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent's constructor takes views in field order, not slot order: cancelButton is
        // slot 12 but comes first, and shimmer is slot 1.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.webkit.WebView) bindings[10]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags mapBindings read here and on the shimmer view below, leaving them free
        // for other use.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.fenlaza.pmobile3.databinding.LayoutListShimmerBinding) bindings[2];
        // Registers the include as contained by this binding, so its rebind requests are routed
        // through this one.
        setContainedBinding(this.mboundView1);
        this.shimmer.setTag(null);
        // Stores this binding on the root, so DataBindingUtil can return it for that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Invalidates the include too, so both bindings run on the next pass.
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView1.hasPendingBindings()) {
            return true;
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
        // Forwards the owner so the include observes with the same lifecycle as this binding.
        mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered (local field count 0), so there is no change to
        // react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the include's pending bindings as part of this binding's pass.
        executeBindingsOn(mboundView1);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
