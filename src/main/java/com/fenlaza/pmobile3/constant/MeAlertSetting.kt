/*
 * Row view types of the alert settings list, from the page title down to the setting rows.
 */
package com.fenlaza.pmobile3.constant

enum class MeAlertSetting(val viewType: Int) {
    TITLE_PAGE_TYPE(0),
    TITLE_TYPE(1),
    SETTING_TYPE(2)
}
