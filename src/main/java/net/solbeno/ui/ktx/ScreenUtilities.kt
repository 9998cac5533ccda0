/*
 * Derives portrait image sizes from the device width. Previews are width by 1.5 times width,
 * thumbs halve both preview sides with integer division, and featured images use 1.4 times width.
 * A width of 1080 gives a 1080×1620 preview and a 540×810 thumb.
 */
package net.solbeno.ui.ktx

import android.content.Context
import android.util.Size
import net.solbeno.core.ktx.getDeviceWidthPixels

fun getPortraitPreviewImageSize(context: Context): Size {
    val deviceWidth = context.getDeviceWidthPixels()
    val deviceHeight = (1.5 * deviceWidth).toInt()
    return Size(deviceWidth, deviceHeight)
}

fun getPortraitThumbImageSize(context: Context): Size {
    val previewImageSize = getPortraitPreviewImageSize(context)
    val width = previewImageSize.width / 2
    val height = previewImageSize.height / 2

    return Size(width, height)
}

fun getFeaturedImageSize(context: Context): Size {
    val deviceWidth = context.getDeviceWidthPixels()
    val deviceHeight = (1.4 * deviceWidth).toInt()
    return Size(deviceWidth, deviceHeight)
}
