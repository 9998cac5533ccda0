package com.rennevel.airbrush.loaders

/**
 * Glide model of a micro thumbnail sent inline by the API (`imageMicrothumb`): a small image file
 * (JPEG, PNG or WebP) in Base64. Equal thumbs give equal cache keys.
 */
data class TinyThumb(val thumb: String, val options: BlurOptions? = null)
