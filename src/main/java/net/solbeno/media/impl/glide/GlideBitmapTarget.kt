/*
 * Adapts a Glide FutureTarget to ImageLoader.Target: get blocks until the bitmap loads or the load
 * fails, and clear passes the target to the RequestManager to cancel the load and release its
 * resources.
 */
package net.solbeno.media.impl.glide

import android.graphics.Bitmap
import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.FutureTarget
import java.util.concurrent.ExecutionException
import net.solbeno.media.api.ImageLoader

internal class GlideBitmapTarget(
    private val glide: RequestManager,
    private val target: FutureTarget<Bitmap>,
) : ImageLoader.Target<Bitmap> {

    @Throws(InterruptedException::class, ExecutionException::class)
    override fun get(): Bitmap = target.get()

    override fun clear() {
        glide.clear(target)
    }
}
