package com.fenlaza.pmobile3.constant

/**
 * Fund sources of unit trusts: fundSource is the code of the API, value the index of the picker.
 */
enum class FundSourceUT(val fundSource: String, val value: Int) {
    CASH("CASH", 0),
    SRS("SRS", 1),
    CPFOA("CPFOA", 2),
    CPFSA("CPFSA", 3),
    SRS_IA("SRS_IA", 4),
    CPFOA_IA("CPFOA_IA", 5),
    CPFSA_IA("CPFSA_IA", 6),
    SRSIA("SRSIA", 7),
    CPFOAIA("CPFOAIA", 8),
    CPFSAIA("CPFSAIA", 9);

    companion object {
        /**
         * Trailer fees apply to cash and SRS purchases only, the source given by its name or its value.
         */
        fun isShowTrailerFee(fundSource: String?): Boolean =
            listOf(CASH, SRS).any { fundSource == it.fundSource || fundSource == it.value.toString() }
    }
}
