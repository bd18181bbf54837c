/*
 * Reports app actions to Marketo; metadata is attached and pending reports are flushed only when
 * some argument is non-empty.
 */
package com.fenlaza.pmobile3.marketo

import com.marketo.Marketo
import com.marketo.MarketoActionMetaData

object MarketoManager {
    fun sendAction(actionType: String? = null, actionName: String? = null, actionDes: String? = null){
        // If all three arguments are null or empty, the action is reported without metadata and
        // without a flush.
        if(actionType.isNullOrEmpty() && actionName.isNullOrEmpty() && actionDes.isNullOrEmpty()){
            Marketo.reportAction(actionName, null)
        }else{
            var map = MarketoActionMetaData()
            map.actionType = actionType
            if(!actionDes.isNullOrEmpty()){
                map.actionDetails = actionDes.toString()
            }
            Marketo.reportAction(actionName, map)
            Marketo.reportAll()
        }
    }
}
