package com.fenlaza.pmobile3.adapter

/** A partial rebind of a list row, named by what changed (passed to notifyItemChanged). */
data class Payload(val name: String)
