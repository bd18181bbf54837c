/*
 * Numeric card number field that re-detects the card type from its text after every edit and
 * updates its look to match. afterTextChanged drives each pass: it clears earlier spacing spans
 * and runs updateCardType, which notifies listeners and resets the length limit when the type
 * changes. It then picks an end icon from the detected type and the payment-method flags in
 * PaymentMethodsListFragment, and re-applies spacing spans at the type's space positions. Finally
 * it calls focusNextView once the cursor reaches the type's maximum length. Validation and the
 * error message come from the detected CardType and from whether the text is empty.
 */
package com.quamera.enets.utils.creditcardtextview;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.core.widget.TextViewCompat;

import com.quamera.enets.R;
import com.quamera.enets.view.PaymentMethodsListFragment;

/**
 * <h1>CreditCardEditText</h1>
 * <p>
 * <b>displays Card Icon.</b> Card number input field that shows the icon of the detected card type.
 *
 */
public class CreditCardEditText extends ErrorEditText implements TextWatcher {

    /**
     * When false, setCardIcon always clears the end drawable, whatever drawable is asked for.
     */
    private boolean showCardIcon = true;
    /**
     * Null until the first updateCardType call in init, so that first call always counts as a
     * change and installs a length filter.
     */
    private CardType cardType;
    private CreditCardChangeListener cardChangeListener;
    private OnCardTypeChangedListener cardTypeChangedListener;

    public CreditCardEditText(Context context) {
        super(context);
        init();
    }

    public CreditCardEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CreditCardEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * Each index marks where a gap appears: a SpaceSpan is set over the character just before that
     * index. For example, index 4 on six typed digits covers characters 3 to 4. Indices beyond the
     * current text length are skipped, so short input only gets the gaps it has reached.
     */
    private void applySpaceSpans(Editable text, int[] spaceIndices) {
        int textLength = text.length();

        for (int spaceIndex : spaceIndices) {
            if (spaceIndex <= textLength) {
                text.setSpan(new SpaceSpan(), spaceIndex - 1, spaceIndex,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }

    /**
     * updateCardType runs once here so cardType is set before afterTextChanged, getCardType or
     * isValid read it.
     */
    private void init() {
        setInputType(InputType.TYPE_CLASS_NUMBER);

        setCardIcon(R.drawable.credit_card);
        addTextChangedListener(this);
        updateCardType();
    }

    private void updateCardType() {
        CardType newType = CardType.forCardNumber(getText().toString());

        // The change listener hears every pass, even when the type stays the same.
        if (cardChangeListener != null) {
            cardChangeListener.onCardChange(newType);
        }

        if (cardType != newType) {
            cardType = newType;
            // setFilters replaces all existing filters on the view, so the length limit becomes
            // the only filter and tracks the new type's maximum.
            setFilters(new InputFilter[]{new InputFilter.LengthFilter(cardType.getMaxCardLength())});
            invalidate();
            if (cardTypeChangedListener != null) {
                cardTypeChangedListener.onCardTypeChanged(cardType);
            }
        }
    }

    private void setCardIcon(int drawableId) {
        // Text length is checked at call time, so an empty field shows no icon whatever drawable
        // is requested.
        if (showCardIcon && getText().length() != 0) {
            TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(this, 0, 0, drawableId, 0);
        } else {
            TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(this, 0, 0, 0, 0);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Old spans are removed first because this edit may have changed the type, and with it the
        // space positions.
        Object[] spansToRemove = editable.getSpans(0, editable.length(), SpaceSpan.class);
        for (Object span : spansToRemove) {
            editable.removeSpan(span);
        }
        updateCardType();
        // A brand icon appears only when the matching flag is set and the type matches. Every
        // other combination gets the generic card drawable.
        if (PaymentMethodsListFragment.is_Visa_Master && (cardType.name().equals("VISA") || cardType.name().equals("MASTERCARD"))) {
            if (cardType.name().equals("VISA")) {
                setCardIcon(R.drawable.visa_small);
            } else if (cardType.name().equals("MASTERCARD")) {
                setCardIcon(R.drawable.mastercard_small);
            }
        } else if (PaymentMethodsListFragment.is_Amex && cardType.name().equals("AMEX")) {
            setCardIcon(R.drawable.amex_small);
        } else {
            setCardIcon(R.drawable.credit_card);
        }
        applySpaceSpans(editable, cardType.getSpaceIndices());

        // Compares the cursor position, not the text length. For example, with a maximum of 16 it
        // advances only when the cursor sits right after the sixteenth character.
        if (cardType.getMaxCardLength() == getSelectionStart()) {
            focusNextView();
        }
    }

    public void displayCardTypeIcon(boolean show) {
        showCardIcon = show;
        if (!showCardIcon) {
            // With showCardIcon now false, setCardIcon takes its clearing branch, so -1 is never
            // used as a drawable. Turning the icon back on shows nothing until the next edit.
            setCardIcon(-1);
        }
    }

    public CardType getCardType() {
        return cardType;
    }

    @Override
    public String getErrorMessage() {
        if (TextUtils.isEmpty(getText())) {
            return getContext().getString(R.string.bt_card_number_required);
        }
        return getContext().getString(R.string.bt_card_number_invalid);
    }

    @Override
    public boolean isValid() {
        // An optional field passes regardless of its content.
        return isOptional() || cardType.validate(getText().toString());
    }

    public void setCardChangeListener(CreditCardChangeListener cardChangeListener) {
        this.cardChangeListener = cardChangeListener;
    }

    public void setOnCardTypeChangedListener(OnCardTypeChangedListener listener) {
        cardTypeChangedListener = listener;
    }

    public interface OnCardTypeChangedListener {

        public void onCardTypeChanged(CardType type);
    }


}
