package com.quamera.enets.utils.creditcardtextview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Stand-in: part of the eNETS payment SDK that the first commit lacks, written from its callers.
 * An input field that can validate itself and show its error message. An optional field is valid
 * when it is empty.
 */
public class ErrorEditText extends AppCompatEditText {
    private boolean optional = false;

    public ErrorEditText(Context context) {
        super(context);
    }

    public ErrorEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ErrorEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public boolean isOptional() {
        return optional;
    }

    public void setOptional(boolean optional) {
        this.optional = optional;
    }

    public boolean isValid() {
        return optional || getText() != null && getText().length() > 0;
    }

    public String getErrorMessage() {
        return null;
    }

    /** Shows the error message when the field is not valid; returns whether it is. */
    public boolean validate() {
        boolean valid = isValid();
        setError(valid ? null : getErrorMessage());
        return valid;
    }

    /**
     * Public, so that a subclass that watches its own text (a TextWatcher) takes this as its
     * onTextChanged.
     */
    @Override
    public void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
    }

    /** Moves the focus to the next field, if there is one. */
    public void focusNextView() {
        View next = focusSearch(View.FOCUS_FORWARD);
        if (next != null) {
            next.requestFocus();
        }
    }
}
