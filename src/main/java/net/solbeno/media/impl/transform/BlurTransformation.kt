/*
 * Glide transformation that blurs a bitmap. It draws the source at 1/sampling size onto a bitmap
 * from the pool, blurs that smaller copy with the blur extension, and wraps the result in a
 * resource backed by the same pool.
 */
package net.solbeno.media.impl.transform

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import com.bumptech.glide.Glide
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapResource
import java.security.MessageDigest
import net.solbeno.core.ktx.blur

class BlurTransformation
@JvmOverloads
constructor(
    context: Context,
    private val radius: Int,
    private val sampling: Int,
    private val bitmapPool: BitmapPool = Glide.get(context).bitmapPool
) : Transformation<Bitmap> {

    override fun transform(
        context: Context,
        resource: Resource<Bitmap>,
        outWidth: Int,
        outHeight: Int
    ): Resource<Bitmap> {
        val source = resource.get()

        val width = source.width
        val height = source.height

        // Integer division, so a 1000x600 source with sampling 4 gives a 250x150 target.
        val scaledWidth = width / sampling
        val scaledHeight = height / sampling

        val bitmap = bitmapPool.getDirty(scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888)

        val canvas = Canvas(bitmap)
        // Scaling the canvas by 1/sampling makes the full-size source, drawn at the origin, fill
        // the smaller target.
        canvas.scale(1f / sampling, 1f / sampling)
        val paint = Paint()
        // Filtering smooths the downscale before the blur.
        paint.flags = Paint.FILTER_BITMAP_FLAG
        canvas.drawBitmap(source, 0f, 0f, paint)

        val blurred = bitmap!!.blur(radius, true)

        // When obtain returns null, the untransformed input resource is returned instead.
        return BitmapResource.obtain(blurred, bitmapPool) ?: resource
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {}
}
