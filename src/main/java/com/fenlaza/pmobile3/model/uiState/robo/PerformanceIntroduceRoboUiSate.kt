package com.fenlaza.pmobile3.model.uiState.robo

class PerformanceIntroduceRoboUiSate
