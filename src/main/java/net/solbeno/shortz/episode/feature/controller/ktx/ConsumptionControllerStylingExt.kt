/*
 * Writes a millisecond value into a TextView as a zero-padded mm:ss label, or clears the label
 * when the value is null.
 */
package net.solbeno.shortz.episode.feature.controller.ktx

import android.annotation.SuppressLint
import android.widget.TextView

@SuppressLint("SetTextI18n")
internal fun TextView.displayTime(time: Long?) {
    if (time == null) {
        text = ""
    } else {
        // Round to the nearest second before formatting as mm:ss
        val minutes = (time + 500) / (1000 * 60)
        val seconds = (time + 500) / 1000 % 60

        text = "${minutes.toString().padStart(2, '0')}:${seconds.toString().padStart(2, '0')}"
    }
}
