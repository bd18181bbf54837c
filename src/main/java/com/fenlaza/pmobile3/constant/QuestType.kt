/*
 * Quest kinds. QUIZ is the only one and carries the code "QUIZ".
 */
package com.fenlaza.pmobile3.constant

enum class QuestType(val value: String) {
    QUIZ("QUIZ")
}
