package com.quamera.enets.utils.creditcardtextview;

import java.util.regex.Pattern;

/**
 * Stand-in: part of the eNETS payment SDK that the first commit lacks, written from its callers.
 * Card brands told apart by the first digits of the number, with the length of their numbers and
 * where the number is spaced for reading.
 */
public enum CardType {
    VISA("^4\\d*", 13, 19, new int[]{4, 8, 12}),
    MASTERCARD("^(5[1-5]|222[1-9]|22[3-9]|2[3-6]|27[01]|2720)\\d*", 16, 16, new int[]{4, 8, 12}),
    AMEX("^3[47]\\d*", 15, 15, new int[]{4, 10}),
    UNKNOWN("\\d+", 12, 19, new int[]{4, 8, 12}),
    EMPTY("^$", 12, 19, new int[]{4, 8, 12});

    private final Pattern pattern;
    private final int minCardLength;
    private final int maxCardLength;
    private final int[] spaceIndices;

    CardType(String regex, int minCardLength, int maxCardLength, int[] spaceIndices) {
        this.pattern = Pattern.compile(regex);
        this.minCardLength = minCardLength;
        this.maxCardLength = maxCardLength;
        this.spaceIndices = spaceIndices;
    }

    /** The brand of a (possibly partly typed) number; spaces are ignored. */
    public static CardType forCardNumber(String cardNumber) {
        String digits = cardNumber == null ? "" : cardNumber.replace(" ", "");
        for (CardType type : values()) {
            if (type != UNKNOWN && type != EMPTY && type.pattern.matcher(digits).matches()) {
                return type;
            }
        }
        return digits.isEmpty() ? EMPTY : UNKNOWN;
    }

    public int getMaxCardLength() {
        return maxCardLength;
    }

    public int getMinCardLength() {
        return minCardLength;
    }

    public int[] getSpaceIndices() {
        return spaceIndices;
    }

    /** A number of this brand, of an allowed length, that passes the Luhn check. */
    public boolean validate(String cardNumber) {
        String digits = cardNumber == null ? "" : cardNumber.replace(" ", "");
        if (this == EMPTY || this == UNKNOWN || !pattern.matcher(digits).matches()) return false;
        if (digits.length() < minCardLength || digits.length() > maxCardLength) return false;
        int sum = 0;
        boolean doubleIt = false;
        for (int i = digits.length() - 1; i >= 0; i--) {
            int d = digits.charAt(i) - '0';
            if (doubleIt) {
                d *= 2;
                if (d > 9) d -= 9;
            }
            sum += d;
            doubleIt = !doubleIt;
        }
        return sum % 10 == 0;
    }
}
