/*
 * Gives each bank account format a maximum length and two or three positions named indexFirst to
 * indexThird. indexThird defaults to null, so only the two DBS entries carry a third position.
 */
package com.fenlaza.pmobile3.constant

enum class IndexLength(val maxLength: Int, val indexFirst: Int, val indexSecond: Int, val indexThird: Int? = null) {
    SRS_DBS_BANK(maxLength = 17, indexFirst = 4, indexSecond = 11, indexThird = 13),
    SRS_OCBC_BANK(maxLength = 14, indexFirst = 3, indexSecond = 10),
    UOB_BANK(maxLength = 11, indexFirst = 2, indexSecond = 9),
    CPF_DBS_BANK(maxLength = 16, indexFirst = 3, indexSecond = 10, indexThird = 12),
    CPF_OCBC_BANK(maxLength = 11, indexFirst = 3, indexSecond = 9);
}
