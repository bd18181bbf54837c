package com.fenlaza.pmobile3.constant

/**
 * Animation of an alert dialog.
 */
enum class AnomationDialog {
    NONE,
    SUCCESS,
    FAIL
}
