/*
 * Lists six two-factor screen destinations, identified only by name and ordinal.
 */
package com.fenlaza.pmobile3.constant

enum class TWOFANavigateScreen {
    DASH_BOARD,
    SET_UP_PROCESS,
    SET_UP_TOKEN,
    SET_UP_RECREATE_TOKEN,
    POEMS_TOKEN,
    AUTHENTICATE_TWO_FA
}
