/*
 * Enumerates four categories, each carrying a lowercase string form of its name.
 */
package com.fenlaza.pmobile3.model

enum class CateType(val type: String) {
    ALL("all"), GROUPS("groups"), ENGAGEMENTS("engagements"), OTHERS("others") ;
}
