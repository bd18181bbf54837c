package com.fenlaza.pmobile3.model.usso.model

class IpoDataModel
