package com.fenlaza.pmobile3.model.responseapimodel.phase1

/** The community profile that is stored for the signed-in user: the user's wall data. */
typealias DataUserProfile = DataUserWall
