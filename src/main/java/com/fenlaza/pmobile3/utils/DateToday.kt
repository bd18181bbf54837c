package com.fenlaza.pmobile3.utils

/**
 * Today as dd/MM/yyyy, the form the daily check-in date is stored in.
 */
val dateToday: String
    get() = getDateToday()
