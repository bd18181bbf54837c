package com.fenlaza.pmobile3.model.responseapimodel.posts

class TagPeople
