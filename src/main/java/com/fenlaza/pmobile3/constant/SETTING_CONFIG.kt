/*
 * Lists setting keys; some carry "Y" as value, and the rest hold null.
 */
package com.fenlaza.pmobile3.constant

enum class SETTING_CONFIG(val value: String? = null) {
    US_EXTMARKET_ENABLE("Y"),
    US_PREMARKET_ENABLE("Y"),
    /**
     * Entries without an argument get the default null value.
     */
    RDS_TNC,
    EXTMARKET_NOPT,
    EXTMARKET_JOINT_NOPT,
    EXTMARKET_INFO,
    PREMARKET_INFO,
    PREMARKET_NOPT,
    PREMARKET_JOINT_NOPT,
    US_PTP_PTD_HEADER,
    US_PTP_INFO_BULLET_POINT,
    US_PTD_INFO_BULLET_POINT,
    FRACTIONAL_SHARE_ENABLE("Y"),
    CFD_US_EXTMARKET_ENABLE("Y"),
    CORPORATE_ACTION_ENABLE("Y"),
    SPARKCHART_ENABLE("Y")
}
