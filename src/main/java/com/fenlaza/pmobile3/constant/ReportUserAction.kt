/*
 * Whether a report on a user is made or withdrawn.
 */
package com.fenlaza.pmobile3.constant

enum class ReportUserAction(val action: String) {
    DO("DO"),
    UNDO("UNDO")
}
