package com.fenlaza.pmobile3.adapter

import android.content.Context
import android.widget.ArrayAdapter
import androidx.annotation.LayoutRes

/** The options of the alert spinner, each shown in the given row layout (text in android:id/text1). */
class AlertArrayAdapter(context: Context, @LayoutRes resource: Int, list: List<String>) :
    ArrayAdapter<String>(context, resource, list) {

    init {
        setDropDownViewResource(resource)
    }
}
