/*
 * A single callback run on each view the inflater creates, with its attributes.
 */
package net.solbeno.inflater

import android.util.AttributeSet
import android.view.View

fun interface InflateViewHook {
    fun apply(view: View, attrs: AttributeSet)
}
