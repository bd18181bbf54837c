package com.fenlaza.pmobile3.constant

/**
 * Opt-in state of extended (pre/post) market trading.
 */
enum class OTP_MARKET(val viewType: String) {
    NOT_OTP_RDS("0"),
    OTP_RDS("1"),
    JOINT_ACCOUNT("2")
}
