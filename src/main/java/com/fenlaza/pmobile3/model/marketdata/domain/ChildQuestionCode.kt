package com.fenlaza.pmobile3.model.marketdata.domain

class ChildQuestionCode
