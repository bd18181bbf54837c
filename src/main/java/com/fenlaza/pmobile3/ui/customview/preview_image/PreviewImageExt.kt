/*
 * On API 28 only, a Uri becomes a File built from its path before Glide loads it; other values
 * pass through.
 */
package com.fenlaza.pmobile3.ui.customview.preview_image

import android.net.Uri
import android.os.Build
import java.io.File

/**
 * Map image Uri to photoFile
 */
fun Any?.mapGlideDataLoad(): Any? {
    return if (this is Uri && Build.VERSION.SDK_INT == 28) {
        this.path?.let { File(it) }
    } else {
        this
    }
}
