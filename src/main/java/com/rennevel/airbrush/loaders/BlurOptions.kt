package com.rennevel.airbrush.loaders

/**
 * How a [TinyThumb] is blurred after decoding.
 */
data class BlurOptions(val radius: Float, val sampleSize: Int)
