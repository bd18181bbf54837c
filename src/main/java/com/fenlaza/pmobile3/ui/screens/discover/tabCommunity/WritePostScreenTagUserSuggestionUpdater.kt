/*
 * Function object that turns a TagUserModel's users into people-type suggestion tags. It loads
 * them into the screen's suggestion adapter and the editor's user list. It then sets a click
 * handler that records the chosen tag on the post model and re-highlights the editor.
 */
package com.fenlaza.pmobile3.ui.screens.discover.tabCommunity

import com.fenlaza.pmobile3.constant.TagType
import com.fenlaza.pmobile3.model.SuggestionTagModel
import com.fenlaza.pmobile3.model.TagUserModel

/**
 * Local class to replace lambda
 */
internal class WritePostScreenTagUserSuggestionUpdater(
        private val screen: WritePostScreen
) : (TagUserModel?) -> Unit {
    override fun invoke(mTagUser: TagUserModel?) {
        // A null model yields an empty list, and every step below still runs with it.
        val listUser: ArrayList<SuggestionTagModel> = arrayListOf()
        mTagUser?.let {
            it.data.response.forEach { user ->
                listUser.add(
                        SuggestionTagModel(
                                TagType.PEOPLE.value,
                                user.userId,
                                user.displayName,
                                user.avatar,
                                user.categoryCd
                        )
                )
            }
        }
        // The adapter gets a copy, so it does not share listUser with the editor's own list.
        screen.suggestionTagAdapter?.addList(ArrayList(listUser))
        screen.mBinding.edtWritePost.setThreshold(3)
        screen.mBinding.edtWritePost.listUserSuggestion.clear()
        screen.mBinding.edtWritePost.listUserSuggestion.addAll(listUser)
        screen.mBinding.edtWritePost.setAdapter(screen.suggestionTagAdapter)
        screen.mBinding.edtWritePost.setOnItemClickListener { _, _, i, _ ->
            screen.suggestionTagAdapter?.listFilter?.getOrNull(i)?.let { tag ->
                screen.mCreatePostModel.listPeopleTag.add(tag)
            }
            screen.suggestionTagAdapter?.clearSuggestions()
            screen.mBinding.edtWritePost.listUserTag = screen.mCreatePostModel.listPeopleTag
            screen.mBinding.edtWritePost.highlightText()
        }
    }
}
