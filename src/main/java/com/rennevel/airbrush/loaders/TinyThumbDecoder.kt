/*
 * Turns a TinyThumb into a drawable for Glide: the Base64 string becomes bytes, BitmapFactory
 * decodes them subsampled and mutable, and the supplied blur function gets the bitmap with the
 * thumb's BlurOptions. The result is wrapped in a Glide resource tied to the given bitmap pool.
 */
package com.rennevel.airbrush.loaders

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.util.Base64
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.ResourceDecoder
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapDrawableResource

/**
 * Decodes the Base64 image of a [TinyThumb], subsampled by [sampleSize], and hands it to [blur]
 * with the thumb's options. A string that is not Base64 or not an image fails the load.
 */
class TinyThumbDecoder(
    private val context: Context,
    private val pool: BitmapPool,
    private val sampleSize: Int,
    private val blur: (Bitmap, BlurOptions?) -> Bitmap,
) : ResourceDecoder<TinyThumb, BitmapDrawable> {

    /**
     * An empty thumb string is refused here, so decode never sees one.
     */
    override fun handles(source: TinyThumb, options: Options) = source.thumb.isNotEmpty()

    override fun decode(source: TinyThumb, width: Int, height: Int, options: Options): Resource<BitmapDrawable>? {
        val bytes = Base64.decode(source.thumb, Base64.DEFAULT)
        val decodeOptions = BitmapFactory.Options().apply {
            // An inSampleSize of 2 decodes a 64x48 image as 32x24; mutable lets a blur that edits
            // pixels in place reuse the bitmap.
            inSampleSize = sampleSize
            inMutable = true
        }
        val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size, decodeOptions) ?: return null
        return BitmapDrawableResource(BitmapDrawable(context.resources, blur(bitmap, source.options)), pool)
    }
}
