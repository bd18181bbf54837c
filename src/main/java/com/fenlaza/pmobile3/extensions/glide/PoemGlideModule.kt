/*
 * Declares the application Glide module behind the GlideApp calls.
 */
package com.fenlaza.pmobile3.extensions.glide

import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.module.AppGlideModule

@GlideModule
class PoemGlideModule : AppGlideModule()
