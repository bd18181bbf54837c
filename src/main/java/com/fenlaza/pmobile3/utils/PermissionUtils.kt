/*
 * Works out which image-read permissions apply on the running API level and reduces what is
 * granted to an ImagePermissionResult that callers branch on. readImagesPermission gives the set
 * to request. getImagePermissionResult tests grants in a fixed order: full media images from API
 * 33, user-selected photos from API 34, legacy external storage below 33. checkImagePermissions
 * and isPermissionReadWriteExternal then treat any result except PERMISSION_DENIED as access.
 */
package com.fenlaza.pmobile3.utils

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

object PermissionUtils {

    /** The permissions that let the gallery read the user's images on this API level. */
    val readImagesPermission: Array<String>
        get() = when {
            // From API 34 both are requested, so the user may grant only selected photos instead
            // of the whole library.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE -> arrayOf(
                Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED
            )
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> arrayOf(Manifest.permission.READ_MEDIA_IMAGES)
            else -> arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
        }

    private fun Context.isGranted(permission: String): Boolean =
        ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED

    /** Full or partly granted (selected photos) image access, or none. */
    fun getImagePermissionResult(context: Context): ImagePermissionResult = when {
        // Full access is tested first, so when both grants are present the result is
        // PERMISSION_GRANTED_ALL, not SELECTED.
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                context.isGranted(Manifest.permission.READ_MEDIA_IMAGES) -> ImagePermissionResult.PERMISSION_GRANTED_ALL
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE &&
                context.isGranted(Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED) -> ImagePermissionResult.PERMISSION_GRANTED_SELECTED
        Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU &&
                context.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE) -> ImagePermissionResult.PERMISSION_GRANTED_ALL
        else -> ImagePermissionResult.PERMISSION_DENIED
    }

    /** Runs [hasPermissionCallback] when images can be read, else [noPermissionCallback]. */
    fun checkImagePermissions(
        context: Context,
        hasPermissionCallback: () -> Unit,
        noPermissionCallback: () -> Unit = {}
    ) {
        // A selected-photos-only grant also counts as permission, so the callback may run with
        // only part of the gallery readable.
        if (getImagePermissionResult(context) == ImagePermissionResult.PERMISSION_DENIED) {
            noPermissionCallback()
        } else {
            hasPermissionCallback()
        }
    }

    fun shouldShowRequestPermissionRationaleImages(fragment: Fragment): Boolean =
        readImagesPermission.any { fragment.shouldShowRequestPermissionRationale(it) }

    fun isPermissionCallPhone(context: Context?): Boolean =
        context?.isGranted(Manifest.permission.CALL_PHONE) == true

    /**
     * Only image read access is checked here; partial access returns true as well.
     */
    fun isPermissionReadWriteExternal(context: Context): Boolean =
        getImagePermissionResult(context) != ImagePermissionResult.PERMISSION_DENIED
}
