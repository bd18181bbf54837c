/*
 * Adds an attachToDebugger extension to Application whose body performs no action.
 */
package com.fenlaza.pmobile3

import android.app.Application

fun Application.attachToDebugger() {
}
