package com.quamera.enets.utils.creditcardtextview;

/**
 * Stand-in: part of the eNETS payment SDK that the first commit lacks, written from its callers.
 * Told the brand of the card number after every change of the text.
 */
public interface CreditCardChangeListener {
    void onCardChange(CardType cardType);
}
