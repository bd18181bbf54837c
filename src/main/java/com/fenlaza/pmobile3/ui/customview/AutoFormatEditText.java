package com.fenlaza.pmobile3.ui.customview;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import java.util.ArrayList;
import java.util.List;

/**
 * Numeric input that groups the integer part with commas while the user types. precision is the
 * most digits the number may hold in all, scale the most digits after the dot (0: no dot), so
 * precision 11 and scale 2 allow up to 9 integer digits. Until a scale is set the digits after the
 * dot stay as typed (the screens limit a price's decimals themselves, formatInputToDecimalPlaces),
 * with two counted against precision. Each change is passed, formatted, to the registered watchers;
 * clearing the field calls onCleared.
 */
public class AutoFormatEditText extends AppCompatEditText {

    public interface AutoFormatEditTextWatcher {
        void onChanged(String newValue);

        default void onCleared() {
        }
    }

    private final List<AutoFormatEditTextWatcher> numericListeners = new ArrayList<>();
    private boolean isFormatting = false;
    private int precision = 11;
    private int scale = -1;

    public AutoFormatEditText(Context context) {
        super(context);
        init();
    }

    public AutoFormatEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AutoFormatEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (isFormatting) return;
                format(s);
            }
        });
    }

    public void setPrecision(int precision) {
        this.precision = precision;
        reformat();
    }

    public void setScale(int scale) {
        this.scale = Math.max(scale, 0);
        reformat();
    }

    public void addNumericValueChangedListener(AutoFormatEditTextWatcher watcher) {
        numericListeners.add(watcher);
    }

    public void removeAllNumericValueChangedListeners() {
        numericListeners.clear();
    }

    /** An autofilled value is set by the screen and can't be edited by the user. */
    public void setAutofill(boolean isAutofill) {
        setFocusable(!isAutofill);
        setFocusableInTouchMode(!isAutofill);
        setCursorVisible(!isAutofill);
        if (isAutofill) clearFocus();
    }

    /** The text without its grouping commas. */
    public String getValue() {
        Editable text = getText();
        return text == null ? "" : text.toString().replace(",", "");
    }

    private void reformat() {
        Editable text = getText();
        if (text != null && text.length() > 0) format(text);
    }

    private void format(Editable s) {
        String input = s.toString();
        int cursor = Math.min(Math.max(getSelectionStart(), 0), input.length());
        // Digits typed into a full integer part are dropped, so the number already there stays.
        int maxIntDigits = Math.max(precision - (scale < 0 ? 2 : scale), 1);
        while (cursor > 0 && Character.isDigit(input.charAt(cursor - 1))
                && (scale == 0 || input.lastIndexOf('.', cursor - 1) < 0)
                && intDigitCount(input) > maxIntDigits) {
            input = input.substring(0, cursor - 1) + input.substring(cursor);
            cursor--;
        }
        // Counts the digits and dot before the cursor so the cursor keeps its place in the number.
        int kept = 0;
        for (int i = 0; i < cursor; i++) {
            char c = input.charAt(i);
            if (Character.isDigit(c) || c == '.') kept++;
        }
        String formatted = formatNumber(input);
        if (!formatted.equals(s.toString())) {
            isFormatting = true;
            s.replace(0, s.length(), formatted);
            isFormatting = false;
        }
        int position = formatted.length();
        int count = 0;
        for (int i = 0; i < formatted.length() && count < kept; i++) {
            char c = formatted.charAt(i);
            if (Character.isDigit(c) || c == '.') count++;
            if (count == kept) position = i + 1;
        }
        if (kept == 0) position = 0;
        setSelection(Math.min(position, formatted.length()));
        for (AutoFormatEditTextWatcher listener : new ArrayList<>(numericListeners)) {
            if (formatted.isEmpty()) listener.onCleared();
            else listener.onChanged(formatted);
        }
    }

    private int intDigitCount(String input) {
        int count = 0;
        for (int i = 0; i < input.length(); i++) {
            char c = input.charAt(i);
            if (c == '.' && scale != 0) break;
            if (Character.isDigit(c) && (count > 0 || c != '0')) count++;
        }
        return count;
    }

    private String formatNumber(String input) {
        StringBuilder intPart = new StringBuilder();
        StringBuilder decPart = new StringBuilder();
        boolean hasDot = false;
        for (int i = 0; i < input.length(); i++) {
            char c = input.charAt(i);
            if (c == '.' && !hasDot && scale != 0) {
                hasDot = true;
            } else if (Character.isDigit(c)) {
                if (hasDot) {
                    if (scale < 0 || decPart.length() < scale) decPart.append(c);
                } else {
                    intPart.append(c);
                }
            }
        }
        // Leading zeros are dropped, but one zero stays before a dot or as the whole number.
        while (intPart.length() > 1 && intPart.charAt(0) == '0') intPart.deleteCharAt(0);
        if (hasDot && intPart.length() == 0) intPart.append('0');
        int maxIntDigits = Math.max(precision - (scale < 0 ? 2 : scale), 1);
        if (intPart.length() > maxIntDigits) intPart.setLength(maxIntDigits);

        StringBuilder grouped = new StringBuilder();
        int len = intPart.length();
        for (int i = 0; i < len; i++) {
            if (i > 0 && (len - i) % 3 == 0) grouped.append(',');
            grouped.append(intPart.charAt(i));
        }
        if (hasDot) grouped.append('.').append(decPart);
        return grouped.toString();
    }
}
