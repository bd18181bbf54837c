/*
 * An empty class with no fields, methods or declared supertype.
 */
package com.fenlaza.pmobile3.model.usso.response

class TransferSubmissionModel
