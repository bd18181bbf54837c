package com.fenlaza.pmobile3.model

data class TaskCentrePointStreak(
    val points: Int? = null
)
