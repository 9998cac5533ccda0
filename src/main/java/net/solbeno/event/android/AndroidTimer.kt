package net.solbeno.event.android

import android.os.SystemClock
import net.solbeno.zeppa.event.core.Timer

/**
 * Elapsed time comes from a monotonic clock, and wall-clock time is used only as a fallback.
 */
class AndroidTimer : Timer {

    /**
     * @return milliseconds elapsed since boot, including time spent in sleep.
     */
    override fun elapsedMillisecondsFromReferencePoint(): Long {
        // This keeps counting through deep sleep and is unaffected by wall-clock changes, so
        // durations stay valid.
        return SystemClock.elapsedRealtime()
    }

    override fun fallbackEpochMillisecondsNow(): Long = System.currentTimeMillis()
}
