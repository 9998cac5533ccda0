/*
 * Software blur for bitmaps: blur picks the bitmap to write into, copies its pixels to an int
 * array, runs boxBlur along rows and then columns twice, and writes the array back. boxBlur sets
 * each ARGB channel to the mean over a window reaching radius pixels each side.
 */
package net.solbeno.core.ktx

import android.graphics.Bitmap

/**
 * A blurred copy of the bitmap (a box blur of [radius] pixels, run twice each way); the bitmap
 * itself is blurred and returned when [canReuseInBitmap] is set and it is mutable.
 */
fun Bitmap.blur(radius: Int, canReuseInBitmap: Boolean): Bitmap {
    val target = if (canReuseInBitmap && isMutable) this else copy(Bitmap.Config.ARGB_8888, true)
    // A radius below 1 returns the target unblurred, which is still a new copy unless reuse
    // applies.
    if (radius < 1) return target
    val width = target.width
    val height = target.height
    val pixels = IntArray(width * height)
    target.getPixels(pixels, 0, width, 0, 0, width, height)
    repeat(2) {
        boxBlur(pixels, width, height, radius, horizontal = true)
        boxBlur(pixels, width, height, radius, horizontal = false)
    }
    target.setPixels(pixels, 0, width, 0, 0, width, height)
    return target
}

private fun boxBlur(pixels: IntArray, width: Int, height: Int, radius: Int, horizontal: Boolean) {
    val lines = if (horizontal) height else width
    val length = if (horizontal) width else height
    val line = IntArray(length)
    for (l in 0 until lines) {
        val index = { i: Int -> if (horizontal) l * width + i else i * width + l }
        // The line is copied first because pixels is overwritten as the loop goes, and later
        // windows must read the values from before this pass.
        for (i in 0 until length) line[i] = pixels[index(i)]
        for (i in 0 until length) {
            var a = 0; var r = 0; var g = 0; var b = 0
            // Near an edge the window is clipped: with radius 2 at i = 0 it spans 0..2, so n is 3
            // rather than 5.
            val from = maxOf(0, i - radius)
            val to = minOf(length - 1, i + radius)
            for (j in from..to) {
                val c = line[j]
                a += c ushr 24; r += (c shr 16) and 0xff; g += (c shr 8) and 0xff; b += c and 0xff
            }
            val n = to - from + 1
            pixels[index(i)] = (a / n shl 24) or (r / n shl 16) or (g / n shl 8) or (b / n)
        }
    }
}
