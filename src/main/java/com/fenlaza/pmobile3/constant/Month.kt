/*
 * Numbers the calendar months 1 to 12 and converts such a number back into an entry.
 */
package com.fenlaza.pmobile3.constant

enum class Month(val value: Int) {
    JAN(1),
    FEB(2),
    MAR(3),
    APR(4),
    MAY(5),
    JUN(6),
    JUL(7),
    AUG(8),
    SEP(9),
    OCT(10),
    NOV(11),
    DEC(12);

    companion object {
        /**
         * Scans the entries for a match, so 1 gives JAN and 12 gives DEC. Any value outside 1 to
         * 12, such as 0 or 13, also yields DEC rather than an error.
         */
        fun fromInt(value: Int): Month {
            for (month: Month in values()) {
                if (month.value == value) {
                    return month
                }
            }
            return DEC
        }
    }
}
