package com.fenlaza.pmobile3.adapter

/** A row of the intraday cash balance list (CrashBalanceAdapter shows only its position). */
class CrashBalanceModel
