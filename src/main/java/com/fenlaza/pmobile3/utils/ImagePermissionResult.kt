package com.fenlaza.pmobile3.utils

// Represents the result of an image permission request
enum class ImagePermissionResult {
    PERMISSION_DENIED,
    /**
     * Kept apart from ALL so callers can tell partial grants from full ones.
     */
    PERMISSION_GRANTED_SELECTED,
    PERMISSION_GRANTED_ALL,
}
