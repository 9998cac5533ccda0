/*
 * Configures the app's Glide instance. Glide calls applyOptions before registerComponents, and
 * that order is required because applyOptions looks up the OkHttpClient the URL loader is built
 * with. Low-RAM devices default to the 16-bit RGB_565 decode format and all others to ARGB_8888.
 * Network URLs load through OkHttp, TinyThumb models decode through a blurring decoder, and
 * ComponentName models resolve to app icons through the factory and decoder.
 */
package net.solbeno.media.impl.glide

import android.content.ComponentName
import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.renderscript.RSRuntimeException
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.module.AppGlideModule
import com.bumptech.glide.request.RequestOptions
import com.rennevel.airbrush.AirBrush
import com.rennevel.airbrush.loaders.BlurOptions
import com.rennevel.airbrush.loaders.TinyThumb
import com.rennevel.airbrush.loaders.TinyThumbDecoder
import java.io.InputStream
import net.solbeno.core.api.LookupHost
import net.solbeno.core.ktx.blur
import net.solbeno.core.ktx.isLowRamDevice
import okhttp3.OkHttpClient
import timber.log.Timber

@GlideModule
class GlideConfiguration : AppGlideModule() {

    private lateinit var okHttpClient: OkHttpClient

    override fun applyOptions(context: Context, builder: GlideBuilder) {
        // The client is looked up first on the given context, then on the application context; if
        // neither is a LookupHost that supplies one, setup fails with IllegalArgumentException.
        okHttpClient = sequenceOf(context, context.applicationContext)
            .mapNotNull { it as? LookupHost }
            .mapNotNull { it.lookup(OkHttpClient::class.java) }
            .firstOrNull() ?: throw IllegalArgumentException(
            "No such component ${OkHttpClient::class}"
        )
        if (context.isLowRamDevice()) {
            builder.setDefaultRequestOptions(RequestOptions().format(DecodeFormat.PREFER_RGB_565))
        } else {
            builder.setDefaultRequestOptions(
                RequestOptions().format(DecodeFormat.PREFER_ARGB_8888)
            )
        }
    }

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        registry.replace(
            GlideUrl::class.java,
            InputStream::class.java,
            OkHttpUrlLoader.Factory(okHttpClient)
        )
        // prepend places the TinyThumb decoder ahead of any other decoder registered for the same
        // types, so it is tried first.
        registry.prepend(
            TinyThumb::class.java, BitmapDrawable::class.java, getTinyThumbDecoder(context, glide)
        )
        registry.append(ComponentName::class.java, ComponentName::class.java, GlideAppIconFactory())
        registry.append(ComponentName::class.java, Drawable::class.java, GlideAppIconDecoder(context))
    }

    private fun getTinyThumbDecoder(context: Context, glide: Glide) = TinyThumbDecoder(
        context, glide.bitmapPool, 1
    ) { bitmap, options: BlurOptions? ->
        val radius = options?.radius ?: 20f
        try {
            AirBrush.blur(context, bitmap, 1f, radius)
        } catch (e: RSRuntimeException) {
            // Fall back to a software blur when RenderScript fails
            Timber.e(e)
            // The fallback uses a fixed radius of 15 and ignores the requested one.
            bitmap.blur(15, true)
        }
    }
}
