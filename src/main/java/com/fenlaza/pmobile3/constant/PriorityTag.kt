/*
 * Tags that mark an item as hot or new, by their upper-case strings.
 */
package com.fenlaza.pmobile3.constant

enum class PriorityTag(val value: String) {
    HOT("HOT"),
    NEW("NEW")
}
