/*
 * Turns the note string resource into styled text for one row of the robo intro list. Up to two
 * fixed literals found in that text get bold and custom spans, and the custom spans are built from
 * the bound NoteIntroduceRoboUiSate and the view's context. bindView styles the text only for that
 * ui state type, and createViewHolder supplies the inflated binding.
 */
package com.fenlaza.pmobile3.adapter.robo.intoduceRoboAdapter

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.databinding.LayoutNoteIntroRoboBinding
import com.fenlaza.pmobile3.model.uiState.robo.NoteIntroduceRoboUiSate

class NoteIntroRoboViewHolder(val mBinding: LayoutNoteIntroRoboBinding) :
    IntroduceRoboScreenAdapter.ViewHolder(mBinding) {
    override fun bindView(item: Any) {
        when (item) {
            is NoteIntroduceRoboUiSate -> {
                mBinding.tvNote.text = getTextNoteBottom(item, mBinding.root.context)
                // LinkMovementMethod passes touches on the text to any clickable spans in it;
                // without it, spans set in getTextNoteBottom would only change how the text is
                // drawn.
                mBinding.tvNote.movementMethod = LinkMovementMethod.getInstance()
            }
        }

    }

    /**
     * Each literal is searched case-sensitively from index 0, so only its first occurrence is
     * styled; a result of -1 (not found) skips that literal's spans.
     */
    private fun getTextNoteBottom(data: NoteIntroduceRoboUiSate, context: Context): SpannableStringBuilder {
        val string = (context.getString(R.string.noteRoboScreen))
        val spanString = SpannableStringBuilder(string)

        //part one
        val stringPartOneStart = string.indexOf("5550 0100", 0, false)

        //part two
        val stringPartTwoStart = string.indexOf("contact@brokerdesk.example", 0, false)

        // 9 is the length of the first literal, so a match at index 40 gets spans over 40 until
        // 49, end exclusive; the bounds check keeps that end within the text.
        if (stringPartOneStart >= 0 && stringPartOneStart + 9 <= spanString.length) {
            // part one
            spanString.setSpan(
                StyleSpan(Typeface.BOLD),
                stringPartOneStart,
                stringPartOneStart + 9,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            spanString.setSpan(
                NoteTextClickSpan(data, context),
                stringPartOneStart,
                stringPartOneStart + 9,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            // part two
            if (stringPartTwoStart >= 0) {
                // The bold span on the second literal sits inside this branch, so it is applied
                // only when the first literal was also found.
                spanString.setSpan(
                    StyleSpan(Typeface.BOLD),
                    stringPartTwoStart,
                    stringPartTwoStart + 26,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }

        if (stringPartTwoStart >= 0) {
            // 26 is the length of the second literal; this span is set whenever that literal is
            // found, independent of the first one.
            spanString.setSpan(
                (NoteTextLinkSpan(data, context)),
                stringPartTwoStart,
                stringPartTwoStart + 26,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        return spanString
    }

    companion object {
        fun createViewHolder(parent: ViewGroup): NoteIntroRoboViewHolder {
            return NoteIntroRoboViewHolder(
                LayoutNoteIntroRoboBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )
            )
        }
    }
}
