package com.fenlaza.pmobile3.model.robo

class CioMessageModel
