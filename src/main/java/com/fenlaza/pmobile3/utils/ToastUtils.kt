/*
 * Shows one toast at a time. Each call cancels the last toast before making a new one from the
 * application context, so rapid calls replace each other rather than queue.
 */
package com.fenlaza.pmobile3.utils

import android.content.Context
import android.widget.Toast

object ToastUtils {

    private var toast: Toast? = null

    fun show(context: Context, idMess: Int, time: Int) {

        toast?.cancel()

        toast = Toast.makeText(context.applicationContext, idMess, time)

        toast?.show()
    }

    fun show(context: Context, mess: String, time: Int) {

        toast?.cancel()

        toast = Toast.makeText(context.applicationContext, mess, time)

        toast?.show()
    }

}
