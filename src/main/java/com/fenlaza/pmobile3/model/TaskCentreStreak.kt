package com.fenlaza.pmobile3.model

/** A day of the check-in streak: its label, its status ("COMPLETED" once checked in) and its coins. */
data class TaskCentreStreak(
    val day: String? = null,
    val status: String? = null,
    val point: TaskCentrePointStreak? = null
)
