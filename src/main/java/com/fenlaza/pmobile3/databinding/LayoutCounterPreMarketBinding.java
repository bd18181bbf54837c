/*
 * Binds the pre-market layout: a root container, a data container, an included shimmer placeholder
 * and four text views, stored in typed fields. As in the other bindings, both inflate overloads
 * end in bind. bind looks up each required view by ID in order and throws on the first one
 * missing. The shimmer include is handled differently from the others: its root is found as a
 * plain View and then wrapped in its own LayoutShimmerList2LineBinding, so this binding holds a
 * nested binding.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class LayoutCounterPreMarketBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout ctPreMarket;

    @NonNull
    public final ConstraintLayout layoutData;

    /**
     * A nested binding for the included layout rather than a view, and its child views are reached
     * through that object's fields.
     */
    @NonNull
    public final LayoutShimmerList2LineBinding layoutShimmer;

    @NonNull
    public final AppCompatTextView tvPreMarket;

    @NonNull
    public final AppCompatTextView tvPremarketChange;

    @NonNull
    public final AppCompatTextView tvPremarketChangePercent;

    @NonNull
    public final AppCompatTextView tvPremarketLastDone;

    /**
     * Private, and called only from bind after every lookup has succeeded, including the nested
     * shimmer bind.
     */
    private LayoutCounterPreMarketBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout ctPreMarket, @NonNull ConstraintLayout layoutData, @NonNull LayoutShimmerList2LineBinding layoutShimmer, @NonNull AppCompatTextView tvPreMarket, @NonNull AppCompatTextView tvPremarketChange, @NonNull AppCompatTextView tvPremarketChangePercent, @NonNull AppCompatTextView tvPremarketLastDone) {
        this.rootView = rootView;
        this.ctPreMarket = ctPreMarket;
        this.layoutData = layoutData;
        this.layoutShimmer = layoutShimmer;
        this.tvPreMarket = tvPreMarket;
        this.tvPremarketChange = tvPremarketChange;
        this.tvPremarketChangePercent = tvPremarketChangePercent;
        this.tvPremarketLastDone = tvPremarketLastDone;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutCounterPreMarketBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutCounterPreMarketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only to generate LayoutParams. When attachToParent is true, the view
        // is attached by the explicit addView call.
        View root = inflater.inflate(R.layout.layout_counter_pre_market, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutCounterPreMarketBinding bind(@NonNull View rootView) {
        // The root itself becomes ctPreMarket, and a root that is not a ConstraintLayout throws
        // ClassCastException here.
        ConstraintLayout ctPreMarket = (ConstraintLayout) rootView;

        int id;
        missingId:
        {
            id = R.id.layoutData;
            ConstraintLayout layoutData = ViewBindings.findChildViewById(rootView, id);
            if (layoutData == null) {
                break missingId;
            }

            // The include is looked up by its own ID as a generic View. Its inner views are
            // resolved by the nested bind below, not here.
            id = R.id.layoutShimmer;
            View layoutShimmer = ViewBindings.findChildViewById(rootView, id);
            if (layoutShimmer == null) {
                break missingId;
            }
            // Runs only after the include root was found. If one of the shimmer layout's own views
            // is missing, that bind throws with its own ID, and this method's error path is never
            // reached.
            LayoutShimmerList2LineBinding binding_layoutShimmer = LayoutShimmerList2LineBinding.bind(layoutShimmer);

            id = R.id.tvPreMarket;
            AppCompatTextView tvPreMarket = ViewBindings.findChildViewById(rootView, id);
            if (tvPreMarket == null) {
                break missingId;
            }

            id = R.id.tvPremarketChange;
            AppCompatTextView tvPremarketChange = ViewBindings.findChildViewById(rootView, id);
            if (tvPremarketChange == null) {
                break missingId;
            }

            id = R.id.tvPremarketChangePercent;
            AppCompatTextView tvPremarketChangePercent = ViewBindings.findChildViewById(rootView, id);
            if (tvPremarketChangePercent == null) {
                break missingId;
            }

            id = R.id.tvPremarketLastDone;
            AppCompatTextView tvPremarketLastDone = ViewBindings.findChildViewById(rootView, id);
            if (tvPremarketLastDone == null) {
                break missingId;
            }

            // rootView is passed both as the root and as ctPreMarket, since both hold the same
            // object.
            return new LayoutCounterPreMarketBinding((ConstraintLayout) rootView, ctPreMarket, layoutData, binding_layoutShimmer, tvPreMarket, tvPremarketChange, tvPremarketChangePercent, tvPremarketLastDone);
        }
        // id holds the last ID assigned before the break, which is the first view found to be
        // missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
