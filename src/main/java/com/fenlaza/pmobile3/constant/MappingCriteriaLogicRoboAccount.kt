/*
 * Robo account criteria codes R1 to R3, plus NO_TYPE for having no criteria code.
 */
package com.fenlaza.pmobile3.constant

enum class MappingCriteriaLogicRoboAccount(val value: String) {
    NO_TYPE(""),
    R1("R1"),
    R2("R2"),
    R3("R3")
}
