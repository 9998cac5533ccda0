/*
 * Lets Glide decode a ComponentName into an icon Drawable by asking PackageManager for the
 * activity's info and loading the icon of the application that owns it. The icon is wrapped in a
 * resource whose size is its bitmap's byte count, so Glide's memory cache can weigh it.
 */
package net.solbeno.media.impl.glide

import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.ResourceDecoder
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.drawable.DrawableResource
import com.bumptech.glide.util.Util
import timber.log.Timber

internal class GlideAppIconDecoder(private val context: Context) :
    ResourceDecoder<ComponentName, Drawable> {

    override fun decode(
        source: ComponentName,
        width: Int,
        height: Int,
        options: Options
    ): Resource<Drawable>? {
        val packageManager = context.packageManager
        return try {
            val icon = packageManager.getActivityInfo(source, 0)
                .applicationInfo
                .loadIcon(packageManager)
            IconResource(icon)
        } catch (e: PackageManager.NameNotFoundException) {
            Timber.w(e)
            null
        }
    }

    override fun handles(source: ComponentName, options: Options) = true

    private class IconResource(icon: Drawable) : DrawableResource<Drawable>(icon) {

        override fun getResourceClass(): Class<Drawable> = Drawable::class.java

        override fun getSize(): Int {
            val bitmap = drawable
            // Drawables that are not bitmaps report a size of 1 byte, so they still count in the
            // cache.
            return if (bitmap is BitmapDrawable) {
                Util.getBitmapByteSize(bitmap.bitmap)
            } else {
                1
            }
        }

        /**
         * Does nothing, leaving the icon drawable untouched when Glide releases the resource.
         */
        override fun recycle() = Unit
    }
}
