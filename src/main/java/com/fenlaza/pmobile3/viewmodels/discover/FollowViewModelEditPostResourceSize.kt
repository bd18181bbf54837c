/*
 * Measures one image by passing its uri to getImageInfo as a one-item list.
 */
package com.fenlaza.pmobile3.viewmodels.discover

import android.net.Uri

suspend fun FollowViewModel.editPostResourceSize(uri: Uri) =
        getImageInfo(listOf(uri))
