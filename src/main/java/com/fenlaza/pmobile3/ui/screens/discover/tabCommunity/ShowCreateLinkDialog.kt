/*
 * Opens the create-link dialog on the screen's child fragment manager with the editor's selection
 * start and end, which are equal when nothing is selected.
 */
package com.fenlaza.pmobile3.ui.screens.discover.tabCommunity

import com.fenlaza.pmobile3.databinding.FragmentWritePostScreenBinding
import com.fenlaza.pmobile3.ui.common.DialogCreateLink

fun showCreateLinkDialog(binding: FragmentWritePostScreenBinding, screen: WritePostScreen) {
    DialogCreateLink.newInstance(
        binding.edtWritePost.selectionStart,
        binding.edtWritePost.selectionEnd
    ).show(screen.childFragmentManager, "WritePostScreen")
}
