package com.quamera.enets.utils.creditcardtextview;

/** Told the brand of the card number after every change of the text. */
public interface CreditCardChangeListener {
    void onCardChange(CardType cardType);
}
