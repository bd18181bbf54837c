/*
 * Keeps at most one checkable child checked and records its id. Each toggle child added gets an id
 * if it has none, plus the shared childListener; a child added already checked becomes the
 * selection. Taps, check() and clearCheck() all go through setCheckedId, which sets every
 * checkable child and then tells the group listener only when the id really changed. The updating
 * flag stops the child callbacks fired by those setChecked calls from re-entering.
 */
package com.fenlaza.pmobile3.ui.customview.radiomaterial;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

/**
 * A row (wrapping like FlowLayout) of toggle buttons of which at most one is checked, like a
 * radio group. check(id) checks a child by its id and reports the change to the listener.
 */
public class SingleSelectToggleGroup extends FlowLayout {

    public interface OnCheckedChangeListener {
        void onCheckedChanged(SingleSelectToggleGroup group, int checkedId);
    }

    private int checkedId = View.NO_ID;
    private SingleSelectToggleGroup.OnCheckedChangeListener onCheckedChangeListener;
    private boolean updating = false;

    private final FlowLayout.OnCheckedChangeListener childListener = new FlowLayout.OnCheckedChangeListener() {
        @Override
        public <T extends View & Checkable> void onCheckedChanged(T view, boolean isChecked) {
            if (updating) return;
            if (isChecked) {
                // A child checked by a tap becomes the selection, and setCheckedId unchecks the
                // others.
                setCheckedId(view.getId());
            } else if (view.getId() == checkedId) {
                // A tap on the checked button keeps it checked, as in a radio group.
                updating = true;
                view.setChecked(true);
                updating = false;
            }
        }
    };

    public SingleSelectToggleGroup(Context context) {
        super(context);
    }

    public SingleSelectToggleGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (child.getId() == View.NO_ID) {
            // A generated id lets the child be selected and reported by id even when the layout
            // gives it none.
            child.setId(View.generateViewId());
        }
        if (child instanceof FlowLayout.ToggleButton) {
            ((FlowLayout.ToggleButton) child).setOnCheckedChangeListener(childListener);
            if (((Checkable) child).isChecked()) {
                setCheckedId(child.getId());
            }
        }
    }

    public void setOnCheckedChangeListener(SingleSelectToggleGroup.OnCheckedChangeListener listener) {
        onCheckedChangeListener = listener;
    }

    public int getCheckedId() {
        return checkedId;
    }

    public void check(int id) {
        // Checking the id that is already checked does nothing. check(View.NO_ID) still runs and
        // unchecks every child.
        if (id != View.NO_ID && id == checkedId) return;
        setCheckedId(id);
    }

    public void clearCheck() {
        setCheckedId(View.NO_ID);
    }

    private void setCheckedId(int id) {
        updating = true;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof Checkable) {
                ((Checkable) child).setChecked(child.getId() == id);
            }
        }
        updating = false;
        // The listener hears only real changes. For example, clearCheck() with nothing checked
        // still sets the children but reports nothing.
        if (checkedId == id) return;
        checkedId = id;
        if (onCheckedChangeListener != null) {
            onCheckedChangeListener.onCheckedChanged(this, id);
        }
    }
}
