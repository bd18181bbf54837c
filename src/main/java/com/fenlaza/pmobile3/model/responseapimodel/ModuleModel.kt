package com.fenlaza.pmobile3.model.responseapimodel

/**
 * A module of the app the client has access to.
 */
class ModuleModel
