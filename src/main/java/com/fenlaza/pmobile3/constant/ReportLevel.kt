/*
 * Who a report goes to: a group's admin or the CQ admin.
 */
package com.fenlaza.pmobile3.constant

enum class ReportLevel(val nameReport: String) {
    REPORT_TO_ADMIN_GROUP("REPORT_TO_ADMIN_GROUP"),
    REPORT_TO_ADMIN_CQ("REPORT_TO_ADMIN_CQ")
}
