/*
 * Matches a LocalMedia whose path equals the resource's uri as text; a null uri becomes the string
 * "null".
 */
package com.fenlaza.pmobile3.ui.screens.discover.tabCommunity

import com.luck.picture.lib.entity.LocalMedia
import com.fenlaza.pmobile3.model.responseapimodel.posts.ResourcePost

class ResourceUriFilter(
    private val post: ResourcePost
) : (LocalMedia) -> Boolean {
    override fun invoke(localMedia: LocalMedia): Boolean = localMedia.path == "${post.uri}"
}
