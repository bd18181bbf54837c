/*
 * Waits, then focuses the post editor and clears its first-time flag before showing the keyboard.
 * It must be called from a coroutine.
 */
package com.fenlaza.pmobile3.ui.screens.discover.tabCommunity

import com.fenlaza.pmobile3.databinding.FragmentWritePostScreenBinding
import com.fenlaza.pmobile3.extensions.showKeyBoard
import kotlinx.coroutines.delay

/**
 * Focus editor after 500 ms
 *
 */
suspend fun focusEditorAfterDelay(binding: FragmentWritePostScreenBinding, screen: WritePostScreen) {
    delay(500L)
    binding.edtWritePost.apply {
        requestFocus()
        setIsFirstTime(false)
    }
    // Appends the counter tag with both position arguments 0, only when a counter is attached and
    // isCheckBackCounter is false.
    if ((screen.counterDetail != null) && !screen.isCheckBackCounter) {
        binding.edtWritePost.appendTagCounter(screen.counterDetail, 0, 0)
    }
    binding.edtWritePost.showKeyBoard()
}
