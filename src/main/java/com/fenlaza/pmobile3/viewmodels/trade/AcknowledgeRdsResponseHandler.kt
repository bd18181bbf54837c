/*
 * Passes a Retrofit response's parsed CFDNoteResponse body to the callback; when body() is null,
 * nothing is called.
 */
package com.fenlaza.pmobile3.viewmodels.trade

import com.fenlaza.pmobile3.model.CFDNoteResponse
import retrofit2.Response

internal class AcknowledgeRdsResponseHandler(private val callBack: (CFDNoteResponse) -> Unit) : (Response<CFDNoteResponse>) -> Unit {
    override fun invoke(it: Response<CFDNoteResponse>) {
        it.body()?.also { res ->
            callBack.invoke(res)
        }
    }
}
