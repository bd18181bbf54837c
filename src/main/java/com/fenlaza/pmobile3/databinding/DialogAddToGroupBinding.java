/*
 * Binds the views of the dialog_add_to_group layout to final fields, built either by inflating
 * that layout or by wrapping an existing root through bind. Unlike the plain lookups, one field is
 * the root itself and another is the binding of an included layout, so the inner views of
 * btnCreateGroup are reached through that nested object.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class DialogAddToGroupBinding implements ViewBinding {
    /**
     * The root must be a FrameLayout. bind casts it twice, once for containerAddToGroup and once
     * for this field, so both refer to the same object.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView btnCancelGroup;

    @NonNull
    public final TextView btnConfirmGroup;

    /**
     * The binding of an included layout rather than a view, built from the view found under
     * R.id.btnCreateGroup.
     */
    @NonNull
    public final LayoutButtonOutlineBinding btnCreateGroup;

    /**
     * The same object as rootView, exposed publicly, so this field and getRoot give the same view.
     */
    @NonNull
    public final FrameLayout containerAddToGroup;

    @NonNull
    public final View horizontalLine;

    @NonNull
    public final RecyclerView rvContainerGroupItem;

    @NonNull
    public final TextView tvTitleWatchlist;

    @NonNull
    public final View verticalLine;

    private DialogAddToGroupBinding(@NonNull FrameLayout rootView, @NonNull TextView btnCancelGroup,
            @NonNull TextView btnConfirmGroup, @NonNull LayoutButtonOutlineBinding btnCreateGroup,
            @NonNull FrameLayout containerAddToGroup, @NonNull View horizontalLine,
            @NonNull RecyclerView rvContainerGroupItem, @NonNull TextView tvTitleWatchlist,
            @NonNull View verticalLine) {
        this.rootView = rootView;
        this.btnCancelGroup = btnCancelGroup;
        this.btnConfirmGroup = btnConfirmGroup;
        this.btnCreateGroup = btnCreateGroup;
        this.containerAddToGroup = containerAddToGroup;
        this.horizontalLine = horizontalLine;
        this.rvContainerGroupItem = rvContainerGroupItem;
        this.tvTitleWatchlist = tvTitleWatchlist;
        this.verticalLine = verticalLine;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogAddToGroupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAddToGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated with attach set to false even when a parent is given, so that bind receives the
        // layout root. The optional addView follows and needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_add_to_group, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAddToGroupBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        missingId: {
            id = R.id.btnCancelGroup;
            TextView btnCancelGroup = ViewBindings.findChildViewById(rootView, id);
            if (btnCancelGroup == null) {
                break missingId;
            }

            id = R.id.btnConfirmGroup;
            TextView btnConfirmGroup = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirmGroup == null) {
                break missingId;
            }

            id = R.id.btnCreateGroup;
            View btnCreateGroup = ViewBindings.findChildViewById(rootView, id);
            if (btnCreateGroup == null) {
                break missingId;
            }
            LayoutButtonOutlineBinding binding_btnCreateGroup = LayoutButtonOutlineBinding.bind(btnCreateGroup);

            // The container is the root itself, so it is cast rather than searched for. This cast
            // runs before the remaining lookups, so a root of the wrong class throws
            // ClassCastException before any missing-id error for horizontalLine onward.
            FrameLayout containerAddToGroup = (FrameLayout) rootView;

            id = R.id.horizontalLine;
            View horizontalLine = ViewBindings.findChildViewById(rootView, id);
            if (horizontalLine == null) {
                break missingId;
            }

            id = R.id.rvContainerGroupItem;
            RecyclerView rvContainerGroupItem = ViewBindings.findChildViewById(rootView, id);
            if (rvContainerGroupItem == null) {
                break missingId;
            }

            id = R.id.tvTitleWatchlist;
            TextView tvTitleWatchlist = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleWatchlist == null) {
                break missingId;
            }

            id = R.id.verticalLine;
            View verticalLine = ViewBindings.findChildViewById(rootView, id);
            if (verticalLine == null) {
                break missingId;
            }

            return new DialogAddToGroupBinding((FrameLayout) rootView, btnCancelGroup, btnConfirmGroup,
                    binding_btnCreateGroup, containerAddToGroup, horizontalLine, rvContainerGroupItem,
                    tvTitleWatchlist, verticalLine);
        }
        // id still holds the last id tried, so the message names the exact view that is missing.
        // For example, an absent verticalLine reports a resource name ending in id/verticalLine.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
