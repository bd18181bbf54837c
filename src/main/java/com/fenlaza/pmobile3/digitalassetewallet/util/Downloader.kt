package com.fenlaza.pmobile3.digitalassetewallet.util

/**
 * Just a simple download manager
 * */
interface Downloader {
    /**
     * Returns a Long id for the download that was started.
     */
    fun downloadFile(url: String) : Long
}
