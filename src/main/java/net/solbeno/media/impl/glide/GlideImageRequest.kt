/*
 * Runs one Glide image load for a single URL. The setter methods only record settings: option
 * lambdas go into optionsHooks and request-builder lambdas go into requestHooks. Nothing loads
 * until into, intoSmallIcon or asBitmapTarget replays those hooks onto a fresh Glide request, so
 * every setter call must come before the terminal call. The class is also Glide's RequestListener.
 * Success and failure come back through onResourceReady and onLoadFailed, which set the final
 * scale type and forward to the caller's ImageLoader.Listener.
 */
package net.solbeno.media.impl.glide

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.widget.ImageView
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.FutureTarget
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.target.ViewTarget
import com.bumptech.glide.request.transition.DrawableCrossFadeTransition
import com.bumptech.glide.request.transition.Transition
import com.bumptech.glide.request.transition.TransitionFactory
import com.bumptech.glide.signature.ObjectKey
import com.rennevel.airbrush.loaders.BlurOptions
import com.rennevel.airbrush.loaders.TinyThumb
import net.solbeno.core.api.BuildInfo
import net.solbeno.core.ktx.isLowRamDevice
import net.solbeno.media.api.ImageLoader
import net.solbeno.media.impl.transform.BlurTransformation
import timber.log.Timber
import java.util.concurrent.TimeUnit

class GlideImageRequest(
    private val context: Context,
    private val buildInfo: BuildInfo,
    internal val glide: RequestManager,
    private val url: String,
) : ImageLoader.Request, RequestListener<Drawable> {

    /**
     * Read once at construction. It turns off tiny thumbnails and cross-fades and halves the
     * decoded size.
     */
    private val isLowRamDevice = context.isLowRamDevice()
    /**
     * Replayed in registration order after the options are applied. asBitmapTarget never replays
     * them.
     */
    private val requestHooks = mutableListOf<RequestBuilder<Drawable>.() -> Unit>()
    /**
     * The size multiplier is registered first, so it runs before any centerCrop or blur hook added
     * later. For example, 0.5f decodes a 400x400 target at 200x200.
     */
    private val optionsHooks = mutableListOf<RequestOptions.() -> Unit>(
        // Defaulting to half-sized images on low-ram devices
        { sizeMultiplier(if(isLowRamDevice) 0.5f else 1.0f) }
    )

    /**
     * Zero means no resource id. It is used only when placeholderResDrawable is null.
     */
    private var placeholderResId = 0
    private var placeholderResDrawable: Drawable? = null

    private var fallbackResId = 0

    private var imageScaleType: ImageView.ScaleType? = null
    private var placeholderScaleType: ImageView.ScaleType? = null

    private var listener: ImageLoader.Listener? = null
    /**
     * True only after tinyThumb actually registers a thumbnail. The terminal calls then skip the
     * placeholder, because the thumbnail fills the view while the full image loads.
     */
    private var hasTinyThumb = false

    /* Public facing API ************************************************ */

    override fun placeholder(resId: Int): ImageLoader.Request = apply {
        placeholderResId = resId
    }

    override fun placeholder(drawable: Drawable): ImageLoader.Request = apply {
        placeholderResDrawable = drawable
    }

    override fun fallback(resId: Int): ImageLoader.Request = apply {
        fallbackResId = resId
    }

    override fun imageScaleType(scaleType: ImageView.ScaleType): ImageLoader.Request = apply {
        this.imageScaleType = scaleType
    }

    override fun placeholderScaleType(scaleType: ImageView.ScaleType): ImageLoader.Request = apply {
        this.placeholderScaleType = scaleType
    }

    override fun tinyThumb(thumb: String?, radius: Float, sampleSize: Int): ImageLoader.Request =
        apply {
            // On a low-RAM device, or with a null or empty thumb, this call does nothing.
            // hasTinyThumb then stays false, so the normal placeholder is still shown.
            if (!isLowRamDevice && !thumb.isNullOrEmpty()) {
                requestHooks.add {
                    // A radius of zero or below gives an unblurred thumbnail. sampleSize is then
                    // ignored.
                    val blurOptions = if (radius > 0) BlurOptions(radius, sampleSize) else null
                    val request = TinyThumb(thumb, options = blurOptions)
                    // The thumbnail request uses the same listener as the main request, so the
                    // scale-type switch still happens when a thumbnail arrives.
                    thumbnail(
                        glide
                            .load(request)
                            .applyOptions {
                                // The thumbnail is rebuilt from the thumb string each time, so it
                                // is kept in neither the memory cache nor the disk cache.
                                skipMemoryCache(true)
                                diskCacheStrategy(DiskCacheStrategy.NONE)
                                centerCrop()
                            }
                    ).listener(this@GlideImageRequest)
                }
                hasTinyThumb = true
            }
        }

    override fun centerCrop(): ImageLoader.Request = apply {
        optionsHooks.add { centerCrop() }
    }

    override fun withCrossFade(): ImageLoader.Request = apply {
        // Low-RAM devices get no transition. The image then appears without a fade.
        if (!isLowRamDevice) {
            requestHooks.add { transition(DrawableTransitionOptions.withCrossFade()) }
        }
    }

    /**
     * The factory returns the same cross-fade whatever the data source, so even cached results
     * fade in.
     */
    override fun withAlwaysCrossFade(): ImageLoader.Request = apply {
        if (!isLowRamDevice) {
            requestHooks.add {
                transition(
                    DrawableTransitionOptions.with(
                        DrawableAlwaysCrossFadeFactory()
                    )
                )
            }
        }
    }

    override fun blur(radius: Int, sampling: Int): ImageLoader.Request = apply {
        optionsHooks.add {
            transform(BlurTransformation(context, radius, sampling))
        }
    }

    override fun into(view: ImageView) {
        // The placeholder scale type applies until onResourceReady switches the view to the image
        // scale type.
        placeholderScaleType?.let {
            view.scaleType = it
        }

        glide
            .load(url)
            .applyOptions {
                // Caller hooks run first, so the placeholder, fallback and signature set below
                // take effect after them.
                optionsHooks.forEach { hook -> hook() }
                if (!hasTinyThumb) {
                    // A drawable placeholder wins over a resource id. If neither was set,
                    // placeholder(0) is called.
                    placeholderResDrawable?.let(this::placeholder)
                        ?: placeholder(placeholderResId)
                }
                if (fallbackResId != 0) {
                    fallback(fallbackResId)
                }
                // Keeps the signature step last in the options, after the hooks, placeholder and
                // fallback set above.
                useElapsedRealtimeSignature()
            }
            .apply { requestHooks.forEach { hook -> hook() } }
            .listener(this)
            .into(view)
    }

    /**
     * Loads into a fixed 250x250 CustomTarget instead of a view, so the result reaches the caller
     * only through the ImageLoader.Listener. No fallback or scale type is applied here.
     */
    override fun intoSmallIcon() {
        glide.asDrawable()
            .load(url)
            .applyOptions {
                optionsHooks.forEach { hook -> hook() }
                if (!hasTinyThumb) {
                    placeholderResDrawable?.let(this::placeholder)
                        ?: placeholder(placeholderResId)
                }
                useElapsedRealtimeSignature()
            }
            .apply { requestHooks.forEach { hook -> hook() } }
            .into(
                object: CustomTarget<Drawable>(250, 250) {
                    // When the target is cleared, a non-null placeholder is passed to the listener
                    // as if it were the loaded resource.
                    override fun onLoadCleared(placeholder: Drawable?) {
                        placeholder?.let {
                            listener?.onResourceReady(it)
                        }
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        transition: Transition<in Drawable>?
                    ) {
                        listener?.onResourceReady(resource)
                    }
                }
            )
    }

    override fun listener(listener: ImageLoader.Listener): ImageLoader.Request = apply {
        this.listener = listener
    }

    /**
     * submit() starts the load at once. Only optionsHooks and the signature apply; placeholders,
     * requestHooks and this listener do not.
     */
    override fun asBitmapTarget(): ImageLoader.Target<Bitmap> {
        val task: FutureTarget<Bitmap> = glide.asBitmap()
            .load(url)
            .applyOptions {
                optionsHooks.forEach { hook -> hook() }
                useElapsedRealtimeSignature()
            }
            .submit()
        return GlideBitmapTarget(glide, task)
    }

    /* Callbacks from Glide that notify listener ************************ */
    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        // Targets that are not views return here without notifying the listener.
        val view = (target as? ViewTarget<*, *>)?.view ?: return false
        (view as? ImageView)
            ?.apply {
                // The image scale type falls back to CENTER_CROP when none was set.
                scaleType = getViewScaleType()
            }
        listener?.onResourceReady(resource)

        // Returning false lets Glide still set the drawable on the target itself.
        return false
    }

    private fun getViewScaleType() = imageScaleType ?: ImageView.ScaleType.CENTER_CROP

    override fun onLoadFailed(
        e: GlideException?,
        model: Any,
        target: Target<Drawable>,
        isFirstResource: Boolean
    ): Boolean =
        false.also {
            // Logging happens only in debug builds, but the listener is called every time.
            // Returning false leaves Glide's own failure handling in place.
            if (buildInfo.isDebug) {
                Timber.w(e, "Error loading image")
            }
            listener?.onResourceFailed(e)
        }

    /* Internals ************************** */
    private fun <T> RequestBuilder<T>.applyOptions(function: RequestOptions.() -> Unit): RequestBuilder<T> =
        apply(RequestOptions().apply(function))

    /**
     * The key is the current ten-minute bucket of elapsed realtime. For example, 1,234,567 ms /
     * 600,000 gives 2, which stays the key until 1,800,000 ms. After that the key is 3, and
     * entries cached under 2 no longer match.
     */
    private fun RequestOptions.useElapsedRealtimeSignature(): RequestOptions =
        signature(ObjectKey(SystemClock.elapsedRealtime() / CACHE_TIME_TO_LIVE_MS))

    class DrawableAlwaysCrossFadeFactory : TransitionFactory<Drawable> {
        // One 300 ms transition instance is built once and returned for every load.
        private val resourceTransition = DrawableCrossFadeTransition(300, true)
        override fun build(dataSource: DataSource?, isFirstResource: Boolean): Transition<Drawable> {
            return resourceTransition
        }
    }

    companion object {
        /**
         * 600,000 ms, the width of each signature bucket.
         */
        private val CACHE_TIME_TO_LIVE_MS = TimeUnit.MINUTES.toMillis(10)
    }
}
