/*
 * Provides a private function object that always returns a single dash.
 */
package com.fenlaza.pmobile3.extensions

private object LinkDashFallback : () -> String {
    override fun invoke(): String = "-"
}
