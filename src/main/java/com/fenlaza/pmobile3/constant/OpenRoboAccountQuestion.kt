/*
 * Numbers the robo account opening questions from 1 to 7, so the values are one-based, unlike
 * ordinals.
 */
package com.fenlaza.pmobile3.constant

enum class OpenRoboAccountQuestion(val index: Int) {
    QUESTION_NO1(1),
    QUESTION_NO2(2),
    QUESTION_NO3(3),
    QUESTION_NO4(4),
    QUESTION_NO5(5),
    QUESTION_NO6(6),
    QUESTION_NO7(7)
}
