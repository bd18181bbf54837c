package com.fenlaza.pmobile3.ui.customview

/** The string without the characters that match predicate ("1,234".remove { it == ',' } is "1234"). */
inline fun String.remove(predicate: (Char) -> Boolean): String = filterNot(predicate)
