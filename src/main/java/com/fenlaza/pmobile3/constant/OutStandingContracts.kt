/*
 * Outstanding contract filters with the codes they carry, found by list position.
 */
package com.fenlaza.pmobile3.constant

enum class OutStandingContracts(val value: String) {
    ALL("ALL"),
    CONTRA_GAIN("GAIN"),
    CONTRA_LOSS("LOSS");

    companion object {
        /**
         * Uses declaration order, so 1 gives CONTRA_GAIN, while 3 or -1 yields null instead of
         * throwing.
         */
        fun toEnum(position: Int): OutStandingContracts? = values().getOrNull(position)
    }
}
