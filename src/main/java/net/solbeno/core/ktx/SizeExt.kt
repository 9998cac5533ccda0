/*
 * Joins width and height with a plus: 640 by 480 gives "640+480".
 */
package net.solbeno.core.ktx

import android.util.Size

fun Size.toRequestParamString() = "${width}+${height}"
