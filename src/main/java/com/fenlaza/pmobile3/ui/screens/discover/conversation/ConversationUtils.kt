/*
 * Wraps the app's common dialog helpers with the group chat texts. Each confirmation dialog runs
 * its callback only from the positive button; no callback is given for cancel. The profile option
 * sheets are DialogOption lists of MessageViewMoreProfileInGroup values, each paired with a label.
 * The caller chooses which sheet fits the member and handles the option that is picked.
 */
package com.fenlaza.pmobile3.ui.screens.discover.conversation

import android.content.Context
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.app.AppApplication
import com.fenlaza.pmobile3.constant.MessageViewMoreProfileInGroup
import com.fenlaza.pmobile3.extensions.dialog.showDialogCommonTwoOption
import com.fenlaza.pmobile3.extensions.dialog.showDialogNoteCommon
import com.fenlaza.pmobile3.model.BottomSheetOptionModel
import com.fenlaza.pmobile3.model.conversation.UserMessageModel
import com.fenlaza.pmobile3.ui.common.DialogOption

/**
 * The dialogs of a group chat: leaving, deleting, removing a member, and the option sheet of a
 * member's profile.
 */
object ConversationUtils {

    /**
     * The last admin may not leave: this only tells them to make another member admin first.
     */
    fun showDialogRequireExitGroup(context: Context) {
        // It has a single button and no callback; it only informs the user.
        context.showDialogNoteCommon(
            context.getString(R.string.conversationRequireExitGroupTitle),
            context.getString(R.string.conversationRequireExitGroupContent),
            context.getString(R.string.okLabel)
        )
    }

    fun showDialogExitGroup(context: Context, onConfirm: () -> Unit) {
        context.showDialogCommonTwoOption(
            title = context.getString(R.string.leaveGroup),
            content = context.getString(R.string.conversationExitGroupContent),
            stringNegative = context.getString(R.string.cancelString),
            stringPositive = context.getString(R.string.leaveGroupLabel),
            callBackPositive = onConfirm
        )
    }

    fun showDialogDeleteGroup(context: Context, onConfirm: () -> Unit) {
        context.showDialogCommonTwoOption(
            title = context.getString(R.string.conversationDeleteGroupTitle),
            content = context.getString(R.string.conversationDeleteGroupContent),
            stringNegative = context.getString(R.string.cancelString),
            stringPositive = context.getString(R.string.deleteLabel),
            callBackPositive = onConfirm
        )
    }

    fun showDialogRemoveUser(context: Context, user: UserMessageModel, onConfirm: () -> Unit) {
        // The member's name fills the placeholder in the content text; a null name becomes empty
        // text.
        context.showDialogCommonTwoOption(
            title = context.getString(R.string.conversationRemoveMemberTitle),
            content = context.getString(R.string.conversationRemoveMemberContent, user.name.orEmpty()),
            stringNegative = context.getString(R.string.cancelString),
            stringPositive = context.getString(R.string.removeLabel),
            callBackPositive = onConfirm
        )
    }

    /**
     * The options an admin has on another member: view, message, make admin, remove.
     */
    fun dialogProfileMemberBuilder(name: String?): DialogOption<MessageViewMoreProfileInGroup> =
        dialogProfileBuilder(name, MessageViewMoreProfileInGroup.values().toList())

    /**
     * The options on a member one cannot manage: view and message only.
     */
    fun dialogProfileAdminBuilder(name: String?): DialogOption<MessageViewMoreProfileInGroup> =
        dialogProfileBuilder(
            name,
            listOf(MessageViewMoreProfileInGroup.VIEW_PROFILE, MessageViewMoreProfileInGroup.MESSAGE_TO)
        )

    /**
     * Labels are read through the application instance, not an activity, so no live screen is
     * needed to build the sheet.
     */
    private fun dialogProfileBuilder(
        name: String?,
        options: List<MessageViewMoreProfileInGroup>
    ): DialogOption<MessageViewMoreProfileInGroup> {
        val context = AppApplication.instance
        // Options keep the order of the list passed in; for the member sheet, that is the enum's
        // declaration order.
        return DialogOption<MessageViewMoreProfileInGroup>().addOptions(options.map {
            BottomSheetOptionModel(
                it, null,
                when (it) {
                    MessageViewMoreProfileInGroup.VIEW_PROFILE -> context.getString(R.string.conversationViewProfileLabel)
                    // This is the only label that takes the member's name; a null name leaves its
                    // placeholder empty.
                    MessageViewMoreProfileInGroup.MESSAGE_TO -> context.getString(R.string.conversationMessageToLabel, name.orEmpty())
                    MessageViewMoreProfileInGroup.MAKE_GROUP_ADMIN -> context.getString(R.string.conversationMakeGroupAdminLabel)
                    // The when covers every enum value without an else. A new
                    // MessageViewMoreProfileInGroup value stops this from compiling until it gets
                    // a label.
                    MessageViewMoreProfileInGroup.REMOVE -> context.getString(R.string.conversationRemoveFromGroupLabel)
                }
            )
        })
    }
}
