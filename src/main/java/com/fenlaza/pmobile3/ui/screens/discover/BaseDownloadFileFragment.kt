/*
 * Sends download and cancel requests to FileDownloadService as intents and watches its shared
 * progress LiveData to see downloads end. Subclasses supply both callbacks. A download counts as
 * finished once its progress reaches 100, while a cancel calls onDownloadFinished at once without
 * waiting for the service.
 */
package com.fenlaza.pmobile3.ui.screens.discover

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.viewbinding.ViewBinding
import com.fenlaza.pmobile3.model.FileDownloadModel
import com.fenlaza.pmobile3.model.responseapimodel.posts.ResourceModel
import com.fenlaza.pmobile3.ui.screens.base.BaseCacheFragment
import com.fenlaza.pmobile3.ui.screens.discover.tabGroups.FileDownloadService

/**
 * A list screen whose posts carry files: it starts and cancels downloads in FileDownloadService
 * and hands their progress and end to the subclass.
 */
abstract class BaseDownloadFileFragment<T : ViewBinding> : BaseCacheFragment<T>() {

    abstract fun updateDownloadProgress(resourceId: String?, postId: String?, progress: Float)

    abstract fun onDownloadFinished(resourceId: String?, postId: String?)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A download is finished once its progress reaches 100 percent.
        FileDownloadService.progressChangeLiveData.observe(viewLifecycleOwner) {
            // first is the progress in percent; second and third are passed on as the resource id
            // and post id.
            if (it.first >= 100f) onDownloadFinished(it.second, it.third)
        }
    }

    fun actionDownload(resource: ResourceModel, postId: String?, isCancel: Boolean) {
        val context = context ?: return
        // The resource's flags are changed in place, so the caller's model shows the new state
        // before the service answers. A cancel also resets its progress to 0.
        resource.isDownloading = !isCancel
        if (isCancel) resource.downloadProgress = 0f
        val intent = Intent(context, FileDownloadService::class.java)
            .putExtra(
                FileDownloadService.KEY_FILE_DOWNLOAD_MODEL,
                FileDownloadModel(resource.url, resource.name, resource.resourceId, postId)
            )
            .putExtra(FileDownloadService.KEY_FILE_IS_CANCEL, isCancel)
        context.startService(intent)
        if (isCancel) onDownloadFinished(resource.resourceId, postId)
    }
}
