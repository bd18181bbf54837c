/*
 * Ties each upcoming corporate action kind to a numeric string code from "1" to "4".
 */
package com.fenlaza.pmobile3.constant

enum class UpComingCorporateActionTypes(val value: String) {
    CAPITAL_CHANGE("1"),
    DEBT_INSTRUMENT("2"),
    DIVIDEND("3"),
    MERGES_AND_ACQUISITIONS("4")
}
