package com.fenlaza.pmobile3.model.responseapimodel

/**
 * nameType holds each entry's string key, which differs from the Kotlin entry name.
 */
enum class ETypeDataSettingConfig(val nameType: String) {
    UsPremarketEnable("US_EXTMARKET_ENABLE"),
    RdsTnc("RDS_TNC"),
    PremarketInfo("EXTMARKET_INFO"),
    PremarketNopt("EXTMARKET_NOPT"),
    PremarketJointNopt("EXTMARKET_JOINT_NOPT"),
    UsPtpInfo("US_PTP_INFO"),
    None("None")
}
