/*
 * Declares an empty class with no fields and no base type.
 */
package com.fenlaza.pmobile3.model.responseapimodel.phase1

class TwoFAUser
