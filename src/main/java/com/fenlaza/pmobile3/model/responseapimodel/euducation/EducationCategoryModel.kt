package com.fenlaza.pmobile3.model.responseapimodel.euducation

class EducationCategoryModel
