package com.fenlaza.pmobile3.adapter.robo.intoduceRoboAdapter

import android.content.Context
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.model.uiState.robo.NoteIntroduceRoboUiSate

/** The phone number of the robo note: a tap runs the note's phone action. */
class NoteTextClickSpan(
    private val data: NoteIntroduceRoboUiSate,
    private val context: Context
) : ClickableSpan() {

    override fun onClick(widget: View) {
        data.callbackPhone?.invoke()
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.color = ContextCompat.getColor(context, R.color.colorHighLight)
        ds.isUnderlineText = false
    }
}

/** The e-mail address of the robo note: a tap runs the note's e-mail action. */
class NoteTextLinkSpan(
    private val data: NoteIntroduceRoboUiSate,
    private val context: Context
) : ClickableSpan() {

    override fun onClick(widget: View) {
        data.callbackEmail?.invoke()
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.color = ContextCompat.getColor(context, R.color.blue2571E7)
        ds.isUnderlineText = true
    }
}
