/*
 * Contract for fluent image loading. A Builder produces an ImageLoader, optionally bound to a
 * Fragment. load(url) returns a Request whose options each return the Request so they chain. The
 * chain ends in into, intoSmallIcon or asBitmapTarget.
 */
package net.solbeno.media.api

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.fragment.app.Fragment
import java.util.concurrent.ExecutionException

interface ImageLoader {

    interface Builder {

        fun build(): ImageLoader

        fun build(fragment: Fragment): ImageLoader
    }

    interface Request {
        fun blur(radius: Int, sampling: Int): Request
        fun centerCrop(): Request
        /**
         * Only thumb is required; radius defaults to -1F and sampleSize to 6.
         */
        fun tinyThumb(
            thumb: String?,
            radius: Float = -1F,
            sampleSize: Int = 6
        ): Request

        fun listener(listener: Listener): Request

        fun fallback(@DrawableRes resId: Int): Request

        fun placeholder(@DrawableRes resId: Int): Request

        fun placeholder(drawable: Drawable): Request

        fun placeholderScaleType(scaleType: ImageView.ScaleType): Request

        fun imageScaleType(scaleType: ImageView.ScaleType): Request

        fun withCrossFade(): Request

        fun withAlwaysCrossFade(): Request

        fun intoSmallIcon()

        fun into(view: ImageView)

        fun asBitmapTarget(): Target<Bitmap>
    }

    /**
     * Both callbacks have empty default bodies, so an implementer overrides only the one it needs.
     */
    interface Listener {
        fun onResourceReady(resource: Drawable) {}
        fun onResourceFailed(t: Throwable?) {}
    }

    /**
     * The Target returned by asBitmapTarget exposes get and clear.
     */
    interface Target<R> {
        /**
         * get is declared to throw these checked exceptions so that Java callers must handle them.
         */
        @Throws(InterruptedException::class, ExecutionException::class)
        fun get(): R
        fun clear()
    }

    fun load(url: String): Request
}
