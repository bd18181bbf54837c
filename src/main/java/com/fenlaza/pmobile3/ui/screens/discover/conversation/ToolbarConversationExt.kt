package com.fenlaza.pmobile3.ui.screens.discover.conversation

import androidx.core.view.isVisible
import com.fenlaza.pmobile3.databinding.LayoutToolbarConversationCreateMessageBinding
import com.fenlaza.pmobile3.extensions.hideKeyboardNow
import com.fenlaza.pmobile3.extensions.watchText

/**
 * The conversation toolbar shows a title, or a search box opened by its search button.
 */
fun LayoutToolbarConversationCreateMessageBinding.initListener() {
    edtSearch.isVisible = false
    btnSearch.setOnClickListener {
        edtSearch.isVisible = true
        txtTitleContact.isVisible = false
        btnSearch.isVisible = false
        edtSearch.requestFocus()
    }
}

fun LayoutToolbarConversationCreateMessageBinding.setTitle(title: String) {
    txtTitleContact.text = title
}

/**
 * Back first closes an open search box, running onCloseSearch; only then does it leave through
 * onBack.
 */
fun LayoutToolbarConversationCreateMessageBinding.setOnBackPress(
    onCloseSearch: (() -> Unit)? = null,
    onBack: () -> Unit
) {
    btnBack.setOnClickListener {
        if (edtSearch.isVisible) {
            edtSearch.hideKeyboardNow()
            edtSearch.isVisible = false
            txtTitleContact.isVisible = true
            btnSearch.isVisible = true
            onCloseSearch?.invoke()
        } else {
            onBack()
        }
    }
}

fun LayoutToolbarConversationCreateMessageBinding.onWatchText(onTextChanged: (String) -> Unit) {
    edtSearch.watchText { onTextChanged(it.toString()) }
}
