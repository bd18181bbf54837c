package com.fenlaza.pmobile3.utils

/**
 * Reads a bundled file from the class path, for code that runs without an application context.
 */
object ReadFileFromResource {
    fun readFile(path: String): String? =
        javaClass.classLoader?.getResourceAsStream(path)?.bufferedReader()?.use { it.readText() }
}
