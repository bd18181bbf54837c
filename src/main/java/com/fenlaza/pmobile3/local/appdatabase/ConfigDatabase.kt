/*
 * Supplies AppDatabase's file name, schema version and schema-export flag.
 */
package com.fenlaza.pmobile3.local.appdatabase

const val POEMS3_DB = "POEMS3_DB"
const val VERSION = 13
const val EXPORT_SCHEMA = false
