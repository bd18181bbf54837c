package com.fenlaza.pmobile3.ui.customview

/** The side a CustomSwitch animates to: checked (ENABLE) or unchecked (DISABLE). */
enum class SwitchViewState {
    ENABLE,
    DISABLE
}
