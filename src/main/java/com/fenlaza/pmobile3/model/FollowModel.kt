package com.fenlaza.pmobile3.model

import com.fenlaza.pmobile3.model.responseapimodel.posts.PostModel

/** The community post shared into a chat: the same object the screens hand on as a PostModel. */
typealias FollowModel = PostModel
