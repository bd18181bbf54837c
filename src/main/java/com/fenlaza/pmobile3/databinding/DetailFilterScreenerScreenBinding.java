/*
 * Binds the views of the detail_filter_screener_screen layout to typed, final fields so callers
 * reach them without doing their own lookups. A caller gets an instance in one of two ways: from
 * an inflate method, which inflates the layout and passes its root to bind, or from bind directly
 * with a root it already holds. bind finds each field beneath that root and wraps one included
 * sub-layout in its own binding. Only then does it call the private constructor, so a returned
 * object never holds a null field. If the layout lacks any listed id, bind throws instead of
 * returning.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;
import com.fenlaza.pmobile3.ui.customview.LockableHorizontalScrollView;

/**
 * Holds references only: nothing here adds listeners or changes view state, so what the screen
 * shows still comes from the layout and from the code that uses these fields.
 */
public final class DetailFilterScreenerScreenBinding implements ViewBinding {
    /**
     * The root of the bound layout, kept private and exposed through getRoot. bind casts it to
     * ConstraintLayout, so the layout's top element must be of that class.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Declared as a ConstraintLayout because bind assigns the lookup under R.id.btnClearResult to
     * this class. A view of another class under that id fails the assignment with a
     * ClassCastException.
     */
    @NonNull
    public final ConstraintLayout btnClearResult;

    @NonNull
    public final ConstraintLayout clDetailFilterScreenerContainer;

    @NonNull
    public final ConstraintLayout clDetailFilterScreenerMainContent;

    @NonNull
    public final ConstraintLayout ctnHeader;

    /**
     * Both guidelines are looked up like any other view. Removing either from the layout makes
     * bind throw, even though a guideline draws nothing.
     */
    @NonNull
    public final Guideline glDetailFilterScreenerCounterListV66;

    @NonNull
    public final Guideline glDetailFilterScreenerV66;

    /**
     * An instance of the project's own LockableHorizontalScrollView class. bind only finds it by
     * id and does not configure it.
     */
    @NonNull
    public final LockableHorizontalScrollView horizontalColumn;

    @NonNull
    public final LinearLayout layoutCreateScreener;

    /**
     * Not a view but the binding of an included layout. It is built by passing the view found
     * under R.id.layoutDetailFilterScreenerHeaderName to
     * LayoutHeaderStaticColumnScreenerBinding.bind, and the included views are reached through
     * this object.
     */
    @NonNull
    public final LayoutHeaderStaticColumnScreenerBinding layoutDetailFilterScreenerHeaderName;

    @NonNull
    public final LinearLayout layoutHeaderColumn;

    /**
     * A second LockableHorizontalScrollView, separate from horizontalColumn; each is found under
     * its own id.
     */
    @NonNull
    public final LockableHorizontalScrollView layoutHeaderDynamic;

    @NonNull
    public final LinearLayoutCompat llListEmpty;

    @NonNull
    public final NestedScrollView nsvDetailFilterScreener;

    @NonNull
    public final ProgressBar pbDetailFilterScreenerLoadMore;

    /**
     * rcvDynamicColumn and rcvStaticColumn are stored exactly as found. bind sets no adapter or
     * layout manager on either list.
     */
    @NonNull
    public final RecyclerView rcvDynamicColumn;

    @NonNull
    public final RecyclerView rcvStaticColumn;

    @NonNull
    public final TextView tvClearResult;

    @NonNull
    public final TextView tvCreateNewScreen;

    @NonNull
    public final TextView tvDetailFilterScreenerDescription;

    /**
     * Typed as AppCompatTextView, unlike the plain TextView fields. bind assigns each lookup to
     * its declared class, so this view, tvDetailFilterScreenerSave and tvPageNotData must be that
     * class or a subclass.
     */
    @NonNull
    public final AppCompatTextView tvDetailFilterScreenerEdit;

    @NonNull
    public final TextView tvDetailFilterScreenerHeader;

    @NonNull
    public final TextView tvDetailFilterScreenerNonDataDes;

    @NonNull
    public final AppCompatTextView tvDetailFilterScreenerSave;

    @NonNull
    public final AppCompatTextView tvPageNotData;

    /**
     * The three View fields are typed only as View, so any view class in the layout satisfies
     * them.
     */
    @NonNull
    public final View vDetailFilterScreenerDynamicHeader;

    @NonNull
    public final View vDetailFilterScreenerStaticHeader;

    @NonNull
    public final View vSpaceCenterManager;

    @NonNull
    public final LinearLayoutCompat viewButtonBottom;

    /**
     * Private, so instances come only from bind. It copies each argument into its field without
     * checks, relying on bind having already rejected every null lookup.
     */
    private DetailFilterScreenerScreenBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout btnClearResult,
            @NonNull ConstraintLayout clDetailFilterScreenerContainer,
            @NonNull ConstraintLayout clDetailFilterScreenerMainContent,
            @NonNull ConstraintLayout ctnHeader,
            @NonNull Guideline glDetailFilterScreenerCounterListV66,
            @NonNull Guideline glDetailFilterScreenerV66,
            @NonNull LockableHorizontalScrollView horizontalColumn,
            @NonNull LinearLayout layoutCreateScreener,
            @NonNull LayoutHeaderStaticColumnScreenerBinding layoutDetailFilterScreenerHeaderName,
            @NonNull LinearLayout layoutHeaderColumn,
            @NonNull LockableHorizontalScrollView layoutHeaderDynamic,
            @NonNull LinearLayoutCompat llListEmpty, @NonNull NestedScrollView nsvDetailFilterScreener,
            @NonNull ProgressBar pbDetailFilterScreenerLoadMore, @NonNull RecyclerView rcvDynamicColumn,
            @NonNull RecyclerView rcvStaticColumn, @NonNull TextView tvClearResult,
            @NonNull TextView tvCreateNewScreen, @NonNull TextView tvDetailFilterScreenerDescription,
            @NonNull AppCompatTextView tvDetailFilterScreenerEdit,
            @NonNull TextView tvDetailFilterScreenerHeader, @NonNull TextView tvDetailFilterScreenerNonDataDes,
            @NonNull AppCompatTextView tvDetailFilterScreenerSave, @NonNull AppCompatTextView tvPageNotData,
            @NonNull View vDetailFilterScreenerDynamicHeader, @NonNull View vDetailFilterScreenerStaticHeader,
            @NonNull View vSpaceCenterManager, @NonNull LinearLayoutCompat viewButtonBottom) {
        this.rootView = rootView;
        this.btnClearResult = btnClearResult;
        this.clDetailFilterScreenerContainer = clDetailFilterScreenerContainer;
        this.clDetailFilterScreenerMainContent = clDetailFilterScreenerMainContent;
        this.ctnHeader = ctnHeader;
        this.glDetailFilterScreenerCounterListV66 = glDetailFilterScreenerCounterListV66;
        this.glDetailFilterScreenerV66 = glDetailFilterScreenerV66;
        this.horizontalColumn = horizontalColumn;
        this.layoutCreateScreener = layoutCreateScreener;
        this.layoutDetailFilterScreenerHeaderName = layoutDetailFilterScreenerHeaderName;
        this.layoutHeaderColumn = layoutHeaderColumn;
        this.layoutHeaderDynamic = layoutHeaderDynamic;
        this.llListEmpty = llListEmpty;
        this.nsvDetailFilterScreener = nsvDetailFilterScreener;
        this.pbDetailFilterScreenerLoadMore = pbDetailFilterScreenerLoadMore;
        this.rcvDynamicColumn = rcvDynamicColumn;
        this.rcvStaticColumn = rcvStaticColumn;
        this.tvClearResult = tvClearResult;
        this.tvCreateNewScreen = tvCreateNewScreen;
        this.tvDetailFilterScreenerDescription = tvDetailFilterScreenerDescription;
        this.tvDetailFilterScreenerEdit = tvDetailFilterScreenerEdit;
        this.tvDetailFilterScreenerHeader = tvDetailFilterScreenerHeader;
        this.tvDetailFilterScreenerNonDataDes = tvDetailFilterScreenerNonDataDes;
        this.tvDetailFilterScreenerSave = tvDetailFilterScreenerSave;
        this.tvPageNotData = tvPageNotData;
        this.vDetailFilterScreenerDynamicHeader = vDetailFilterScreenerDynamicHeader;
        this.vDetailFilterScreenerStaticHeader = vDetailFilterScreenerStaticHeader;
        this.vSpaceCenterManager = vSpaceCenterManager;
        this.viewButtonBottom = viewButtonBottom;
    }

    /**
     * Returns the same object that was passed to bind; on the inflate paths that is the freshly
     * inflated layout root.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching. The root therefore gets no layout params from
     * a parent, and the caller must add it to a hierarchy.
     */
    @NonNull
    public static DetailFilterScreenerScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DetailFilterScreenerScreenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes the parent so the root's layout params are resolved against it, but always with
        // attach set to false. With attach true, inflate would return the parent, and bind must
        // receive the layout root; attaching is done separately below.
        View root = inflater.inflate(R.layout.detail_filter_screener_screen, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in the order the fields are declared. The root is cast to ConstraintLayout only
     * after all of them succeed, so a missing id is reported before a wrong root class would be.
     */
    @NonNull
    public static DetailFilterScreenerScreenBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        // The labeled block lets every failed lookup jump past the return to the shared error code
        // that follows the block.
        missingId: {
            // id is set before each search so that, after a break, it still names the view that
            // was not found.
            id = R.id.btnClearResult;
            ConstraintLayout btnClearResult = ViewBindings.findChildViewById(rootView, id);
            if (btnClearResult == null) {
                break missingId;
            }

            id = R.id.clDetailFilterScreenerContainer;
            ConstraintLayout clDetailFilterScreenerContainer = ViewBindings.findChildViewById(rootView, id);
            if (clDetailFilterScreenerContainer == null) {
                break missingId;
            }

            id = R.id.clDetailFilterScreenerMainContent;
            ConstraintLayout clDetailFilterScreenerMainContent = ViewBindings.findChildViewById(rootView, id);
            if (clDetailFilterScreenerMainContent == null) {
                break missingId;
            }

            id = R.id.ctnHeader;
            ConstraintLayout ctnHeader = ViewBindings.findChildViewById(rootView, id);
            if (ctnHeader == null) {
                break missingId;
            }

            id = R.id.glDetailFilterScreenerCounterListV66;
            Guideline glDetailFilterScreenerCounterListV66 = ViewBindings.findChildViewById(rootView, id);
            if (glDetailFilterScreenerCounterListV66 == null) {
                break missingId;
            }

            id = R.id.glDetailFilterScreenerV66;
            Guideline glDetailFilterScreenerV66 = ViewBindings.findChildViewById(rootView, id);
            if (glDetailFilterScreenerV66 == null) {
                break missingId;
            }

            id = R.id.horizontalColumn;
            LockableHorizontalScrollView horizontalColumn = ViewBindings.findChildViewById(rootView, id);
            if (horizontalColumn == null) {
                break missingId;
            }

            id = R.id.layoutCreateScreener;
            LinearLayout layoutCreateScreener = ViewBindings.findChildViewById(rootView, id);
            if (layoutCreateScreener == null) {
                break missingId;
            }

            id = R.id.layoutDetailFilterScreenerHeaderName;
            View layoutDetailFilterScreenerHeaderName = ViewBindings.findChildViewById(rootView, id);
            if (layoutDetailFilterScreenerHeaderName == null) {
                break missingId;
            }
            // The nested binding is built as soon as its view is found. It is therefore created
            // even if a later lookup fails and bind then throws.
            LayoutHeaderStaticColumnScreenerBinding binding_layoutDetailFilterScreenerHeaderName = LayoutHeaderStaticColumnScreenerBinding.bind(layoutDetailFilterScreenerHeaderName);

            id = R.id.layoutHeaderColumn;
            LinearLayout layoutHeaderColumn = ViewBindings.findChildViewById(rootView, id);
            if (layoutHeaderColumn == null) {
                break missingId;
            }

            id = R.id.layoutHeaderDynamic;
            LockableHorizontalScrollView layoutHeaderDynamic = ViewBindings.findChildViewById(rootView, id);
            if (layoutHeaderDynamic == null) {
                break missingId;
            }

            id = R.id.llListEmpty;
            LinearLayoutCompat llListEmpty = ViewBindings.findChildViewById(rootView, id);
            if (llListEmpty == null) {
                break missingId;
            }

            id = R.id.nsvDetailFilterScreener;
            NestedScrollView nsvDetailFilterScreener = ViewBindings.findChildViewById(rootView, id);
            if (nsvDetailFilterScreener == null) {
                break missingId;
            }

            id = R.id.pbDetailFilterScreenerLoadMore;
            ProgressBar pbDetailFilterScreenerLoadMore = ViewBindings.findChildViewById(rootView, id);
            if (pbDetailFilterScreenerLoadMore == null) {
                break missingId;
            }

            id = R.id.rcvDynamicColumn;
            RecyclerView rcvDynamicColumn = ViewBindings.findChildViewById(rootView, id);
            if (rcvDynamicColumn == null) {
                break missingId;
            }

            id = R.id.rcvStaticColumn;
            RecyclerView rcvStaticColumn = ViewBindings.findChildViewById(rootView, id);
            if (rcvStaticColumn == null) {
                break missingId;
            }

            id = R.id.tvClearResult;
            TextView tvClearResult = ViewBindings.findChildViewById(rootView, id);
            if (tvClearResult == null) {
                break missingId;
            }

            id = R.id.tvCreateNewScreen;
            TextView tvCreateNewScreen = ViewBindings.findChildViewById(rootView, id);
            if (tvCreateNewScreen == null) {
                break missingId;
            }

            id = R.id.tvDetailFilterScreenerDescription;
            TextView tvDetailFilterScreenerDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvDetailFilterScreenerDescription == null) {
                break missingId;
            }

            id = R.id.tvDetailFilterScreenerEdit;
            AppCompatTextView tvDetailFilterScreenerEdit = ViewBindings.findChildViewById(rootView, id);
            if (tvDetailFilterScreenerEdit == null) {
                break missingId;
            }

            id = R.id.tvDetailFilterScreenerHeader;
            TextView tvDetailFilterScreenerHeader = ViewBindings.findChildViewById(rootView, id);
            if (tvDetailFilterScreenerHeader == null) {
                break missingId;
            }

            id = R.id.tvDetailFilterScreenerNonDataDes;
            TextView tvDetailFilterScreenerNonDataDes = ViewBindings.findChildViewById(rootView, id);
            if (tvDetailFilterScreenerNonDataDes == null) {
                break missingId;
            }

            id = R.id.tvDetailFilterScreenerSave;
            AppCompatTextView tvDetailFilterScreenerSave = ViewBindings.findChildViewById(rootView, id);
            if (tvDetailFilterScreenerSave == null) {
                break missingId;
            }

            id = R.id.tvPageNotData;
            AppCompatTextView tvPageNotData = ViewBindings.findChildViewById(rootView, id);
            if (tvPageNotData == null) {
                break missingId;
            }

            id = R.id.vDetailFilterScreenerDynamicHeader;
            View vDetailFilterScreenerDynamicHeader = ViewBindings.findChildViewById(rootView, id);
            if (vDetailFilterScreenerDynamicHeader == null) {
                break missingId;
            }

            id = R.id.vDetailFilterScreenerStaticHeader;
            View vDetailFilterScreenerStaticHeader = ViewBindings.findChildViewById(rootView, id);
            if (vDetailFilterScreenerStaticHeader == null) {
                break missingId;
            }

            id = R.id.vSpaceCenterManager;
            View vSpaceCenterManager = ViewBindings.findChildViewById(rootView, id);
            if (vSpaceCenterManager == null) {
                break missingId;
            }

            id = R.id.viewButtonBottom;
            LinearLayoutCompat viewButtonBottom = ViewBindings.findChildViewById(rootView, id);
            if (viewButtonBottom == null) {
                break missingId;
            }

            // Reached only when all 28 lookups have returned non-null views.
            return new DetailFilterScreenerScreenBinding((ConstraintLayout) rootView, btnClearResult,
                    clDetailFilterScreenerContainer, clDetailFilterScreenerMainContent, ctnHeader,
                    glDetailFilterScreenerCounterListV66, glDetailFilterScreenerV66, horizontalColumn,
                    layoutCreateScreener, binding_layoutDetailFilterScreenerHeaderName, layoutHeaderColumn,
                    layoutHeaderDynamic, llListEmpty, nsvDetailFilterScreener, pbDetailFilterScreenerLoadMore,
                    rcvDynamicColumn, rcvStaticColumn, tvClearResult, tvCreateNewScreen,
                    tvDetailFilterScreenerDescription, tvDetailFilterScreenerEdit, tvDetailFilterScreenerHeader,
                    tvDetailFilterScreenerNonDataDes, tvDetailFilterScreenerSave, tvPageNotData,
                    vDetailFilterScreenerDynamicHeader, vDetailFilterScreenerStaticHeader, vSpaceCenterManager,
                    viewButtonBottom);
        }
        // Turns the numeric id into its full resource name, in the package:type/entry form. For
        // example, a missing llListEmpty gives a name ending in id/llListEmpty, so the message
        // names the layout id rather than a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure surfaces as a NullPointerException carrying that name, and the caller gets
        // no partially built binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
