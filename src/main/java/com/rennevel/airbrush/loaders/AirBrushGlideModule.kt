/*
 * Registers a pass-through loader for TinyThumb models in Glide's registry; the image itself comes
 * from a decoder registered for the same data type.
 */
package com.rennevel.airbrush.loaders

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.load.model.UnitModelLoader
import com.bumptech.glide.module.LibraryGlideModule

/**
 * Lets Glide load a [TinyThumb] model: it is passed on as its own data, for the app's
 * [TinyThumbDecoder] to decode.
 */
@GlideModule
class AirBrushGlideModule : LibraryGlideModule() {
    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        // append places it after any earlier TinyThumb loader, so those are tried first.
        registry.append(TinyThumb::class.java, TinyThumb::class.java, UnitModelLoader.Factory.getInstance<TinyThumb>())
    }
}
