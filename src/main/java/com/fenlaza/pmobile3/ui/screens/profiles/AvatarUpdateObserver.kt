/*
 * Updates the avatar from a user wall response, storing it on the screen, in per-user preferences
 * and in the view model before rebuilding the views.
 */
package com.fenlaza.pmobile3.ui.screens.profiles

import com.fenlaza.pmobile3.extensions.appendUserId
import com.fenlaza.pmobile3.local.PrefUtil
import com.fenlaza.pmobile3.model.responseapimodel.phase1.UserWallModel
import kotlin.jvm.internal.Lambda

class AvatarUpdateObserver(private val screen: ProfileScreen) : Lambda<Unit>(1),
    Function1<UserWallModel?, Unit> {
    override fun invoke(model: UserWallModel?) {
        screen.mUserAvatar = model?.data?.avatar
        // A null avatar is persisted as an empty string.
        PrefUtil.getInstance().putValue("key_avatar".appendUserId(), screen.mUserAvatar.orEmpty())
        screen.mProfileViewModel.avatarUserInfo.value = screen.mUserAvatar
        screen.initViews()
    }
}
