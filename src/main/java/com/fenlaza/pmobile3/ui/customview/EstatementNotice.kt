/*
 * Shows a notice text with a close icon inside a frame layout. The icon's click handler calls
 * whatever onClose holds at click time, and that does nothing until a caller assigns it.
 */
package com.fenlaza.pmobile3.ui.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.fenlaza.pmobile3.databinding.ViewEstatementNoticeBinding
import com.fenlaza.pmobile3.extensions.setOnSafeclickListener

class EstatementNotice @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private val binding: ViewEstatementNoticeBinding

    init {
        // Passing this view as root attaches the inflated layout directly to the frame layout.
        binding = ViewEstatementNoticeBinding.inflate(LayoutInflater.from(context), this)
        binding.estatementNoticeCloseIcon.setOnSafeclickListener {
            onClose()
        }
    }

    fun setContent(content: String?) {
        binding.estatementNoticeContent.text = content
    }

    var onClose: () -> Unit = {}
}
