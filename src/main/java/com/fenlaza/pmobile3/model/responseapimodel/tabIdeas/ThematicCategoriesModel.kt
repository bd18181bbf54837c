package com.fenlaza.pmobile3.model.responseapimodel.tabIdeas

class ThematicCategoriesModel
