package com.fenlaza.pmobile3.adapter

/** The detail grid of an eNETS history entry: its labels and values, three to a row. */
class EnetHistoryDetailAdapter : DialogTradePositionDetailAdapter()
