/*
 * Two date kinds, today's orders or subscription orders, with no carried value.
 */
package com.fenlaza.pmobile3.constant

enum class TypeDate {
    TODAY_ORDER,
    SUBSCRIPTION_ORDER
}
