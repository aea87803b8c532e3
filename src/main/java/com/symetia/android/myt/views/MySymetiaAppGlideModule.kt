/*
 * Declares the app's Glide module for Glide's annotation processor; it overrides no defaults.
 */
package com.symetia.android.myt.views

import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.module.AppGlideModule

@GlideModule
class MySymetiaAppGlideModule : AppGlideModule()
