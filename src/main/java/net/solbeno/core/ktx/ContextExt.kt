/*
 * Context helpers for checking a runtime permission, reading the low-RAM flag from
 * ActivityManager, looking up theme attributes through a new TypedValue, and finding the shorter
 * screen side. Each call works on its own and keeps no state.
 */
package net.solbeno.core.ktx

import android.app.ActivityManager
import android.content.Context
import android.content.pm.PackageManager
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.core.app.ActivityManagerCompat
import androidx.core.content.ContextCompat

fun Context.checkPermissionGranted(permission: String): Boolean {
    return ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED
}

fun Context.isLowRamDevice(): Boolean {
    val activityManager = this.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    return ActivityManagerCompat.isLowRamDevice(activityManager)
}

@ColorInt fun Context.getThemeColor(@AttrRes attribute: Int): Int {
    val typedValue = TypedValue()
    // The Boolean from resolveAttribute is ignored, so an attribute missing from the theme is not
    // reported to the caller. Passing true follows references to the final value.
    theme.resolveAttribute(attribute, typedValue, true)
    return typedValue.data
}

fun Context.getThemeResource(@AttrRes attribute: Int): Int {
    val typedValue = TypedValue()
    theme.resolveAttribute(attribute, typedValue, true)
    return typedValue.resourceId
}

fun Context.getDeviceWidthPixels(): Int {
    val displayMetrics = resources.displayMetrics
    val width = displayMetrics.widthPixels
    val height = displayMetrics.heightPixels
    // Returns the smaller side, so a 1080x2340 screen gives 1080 in both portrait and landscape.
    return if (width < height) width else height
}
