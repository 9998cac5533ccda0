/*
 * Loads one backend image three ways into three 60×60 views on the landing screen: plain, blurred,
 * and from a url with no image but with a tiny thumb. The pixels down each bitmap's middle column
 * are compared. The plain image shows exactly two colours, while blurring adds mixed ones. The
 * backend's recorded requests confirm both image paths were asked for.
 */
package net.solbeno.platform

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import net.solbeno.media.api.MediaApi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.GraphicsMode

/** Pixels are read, so bitmaps are decoded for real (native graphics). */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ImageLoadingTest : PlatformTest() {

    /**
     * Null when the view shows nothing, or shows a drawable that is not a BitmapDrawable.
     */
    private fun ImageView.bitmap(): Bitmap? = (drawable as? BitmapDrawable)?.bitmap

    /** The distinct colours down the middle column. */
    private fun Bitmap.columnColours(): Set<Int> = (0 until height).map { getPixel(width / 2, it) }.toSet()

    @Test
    fun imagesLoadPlainBlurredAndAsTinyThumbs() {
        val activity = launchToLanding()
        // Each view is laid out at 60×60, so the loader has a target size.
        val views = List(3) { ImageView(activity) }
        activity.addContentView(LinearLayout(activity).apply { views.forEach { addView(it, LinearLayout.LayoutParams(60, 60)) } },
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        val loader = app.lookup(MediaApi::class.java)!!.imageLoader()
        val key = "story-night-shift"

        loader.load(backend.content.imageUrl(key, 60, 60)).into(views[0])
        // Same url as the first view, but blurred with the arguments (4, 1).
        loader.load(backend.content.imageUrl(key, 60, 60)).blur(4, 1).into(views[1])
        // The image itself can't be had: its tiny thumb stays in its place.
        loader.load("${backend.baseUrl}media/$key.jpg").tinyThumb(backend.content.microthumb(key)).into(views[2])
        // Waits until every view shows a bitmap, including the third view's thumb.
        waitUntil("the images") { views.all { it.bitmap() != null } }

        val plain = views[0].bitmap()!!.columnColours()
        // Two colours is exactly what the plain image must show.
        assertEquals("the image's colour and its lighter band", 2, plain.size)
        assertTrue("blurring mixes the two", views[1].bitmap()!!.columnColours().size > 2)
        // The third view shows the thumb decoded from the text the API sent (its blur is
        // RenderScript's, which Robolectric runs without effect), as its image was not found.
        assertTrue(backend.received("/media/$key.png").isNotEmpty() && backend.received("/media/$key.jpg").isNotEmpty())
    }
}
