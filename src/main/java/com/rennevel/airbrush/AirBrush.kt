/*
 * Blurs on RenderScript: the bitmap is scaled, wrapped in input and output allocations, run
 * through the intrinsic blur and copied back into a new ARGB_8888 bitmap. The RenderScript context
 * serves one call and is destroyed in finally, even when a step throws.
 */
package com.rennevel.airbrush

import android.content.Context
import android.graphics.Bitmap
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RSRuntimeException
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import kotlin.math.roundToInt

/**
 * Gaussian blur on RenderScript's intrinsic blur. Where RenderScript can't run it throws
 * RSRuntimeException, so callers can fall back to a software blur.
 */
object AirBrush {

    /**
     * Scales the bitmap by [scale], then blurs it with [radius] (RenderScript takes 0 < radius <= 25)
     * into a new bitmap.
     */
    fun blur(context: Context, bitmap: Bitmap, scale: Float, radius: Float): Bitmap {
        // A LinkageError while loading the runtime is turned into RSRuntimeException, so every
        // failure to start RenderScript surfaces as that one exception.
        val rs = try {
            RenderScript.create(context)
        } catch (e: LinkageError) {
            null
        } ?: throw RSRuntimeException("RenderScript is unavailable")
        try {
            // Scaling first shrinks the work: a 200x100 bitmap at scale 0.25 gives 50x25, and a
            // scale that rounds to 0 still gives 1 pixel.
            val width = maxOf(1, (bitmap.width * scale).roundToInt())
            val height = maxOf(1, (bitmap.height * scale).roundToInt())
            val input = Bitmap.createScaledBitmap(bitmap, width, height, true)
            val output = Bitmap.createBitmap(input.width, input.height, Bitmap.Config.ARGB_8888)
            val inAllocation = Allocation.createFromBitmap(rs, input)
            val outAllocation = Allocation.createFromBitmap(rs, output)
            ScriptIntrinsicBlur.create(rs, Element.U8_4(rs)).apply {
                setRadius(radius.coerceIn(0.1f, 25f))
                setInput(inAllocation)
                forEach(outAllocation)
            }
            outAllocation.copyTo(output)
            return output
        } finally {
            rs.destroy()
        }
    }
}
