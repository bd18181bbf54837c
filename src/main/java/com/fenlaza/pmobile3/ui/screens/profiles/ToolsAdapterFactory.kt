/*
 * Creates a fresh ProfileItemAdapter each time it is invoked, for use as a zero-argument adapter
 * producer.
 */
package com.fenlaza.pmobile3.ui.screens.profiles

import com.fenlaza.pmobile3.adapter.ProfileItemAdapter
import kotlin.jvm.internal.Lambda

internal object ToolsAdapterFactory : Lambda<ProfileItemAdapter>(0), Function0<ProfileItemAdapter> {
    override fun invoke(): ProfileItemAdapter = ProfileItemAdapter()
}
