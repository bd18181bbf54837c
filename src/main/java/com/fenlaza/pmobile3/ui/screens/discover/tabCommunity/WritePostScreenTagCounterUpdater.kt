/*
 * Function object that passes each received TagCounterModel, null included, to the post editor's
 * updateTagCounter through the screen's binding.
 */
package com.fenlaza.pmobile3.ui.screens.discover.tabCommunity

import com.fenlaza.pmobile3.model.TagCounterModel

/**
 * Local class to replace lambda
 */
internal class WritePostScreenTagCounterUpdater(
        private val screen: WritePostScreen
) : (TagCounterModel?) -> Unit {
    override fun invoke(tagCounterModel: TagCounterModel?) {
        screen.mBinding.edtWritePost.updateTagCounter(tagCounterModel)
    }
}
