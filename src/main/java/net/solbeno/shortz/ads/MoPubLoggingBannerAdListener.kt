package net.solbeno.shortz.ads

import android.os.SystemClock

import com.mopub.mobileads.MoPubErrorCode
import com.mopub.mobileads.MoPubView

import net.solbeno.event.schema.Event
import net.solbeno.event.schema.log
import net.solbeno.types.AdType
import net.solbeno.zeppa.event.core.EventLogger

/**
 * Banner listener that logs a [Event.COMPLETE_TO_LOAD_AD] event when a banner ad request completes,
 * either loaded or failed. When [onBannerLoad] was called before the request, the time to load is
 * logged as well.
 */
class MoPubLoggingBannerAdListener(
    private val adUnitId: String,
    private val eventLogger: EventLogger,
) : MoPubView.BannerAdListener {

    /**
     * Zero means no load is pending; a nonzero value marks the start of the current request.
     */
    private var adLoadTime: Long = 0L

    fun onBannerLoad() {
        adLoadTime = SystemClock.elapsedRealtime()
    }

    override fun onBannerLoaded(banner: MoPubView) {
        logAdResponse(false, null)
    }

    override fun onBannerFailed(banner: MoPubView?, errorCode: MoPubErrorCode?) {
        // A failure with NO_FILL is logged as no-fill; any other failure, including a null code,
        // is logged only by its name.
        logAdResponse(errorCode == MoPubErrorCode.NO_FILL, errorCode?.name)
    }

    private fun logAdResponse(noFill: Boolean, errorName: String?) {
        eventLogger.log(Event.COMPLETE_TO_LOAD_AD) {
            adId(adUnitId)
            adType(AdType.BANNER_AD)
            noFill(noFill)
            error(errorName)
            // Time to load is logged only when a start was recorded, then reset so one start is
            // never counted for two responses.
            adLoadTime.takeIf { it > 0L }?.also {
                timeToLoad(SystemClock.elapsedRealtime() - it)
                adLoadTime = 0L
            }
        }
    }

    override fun onBannerClicked(banner: MoPubView?) {
    }

    override fun onBannerCollapsed(banner: MoPubView?) {
    }

    override fun onBannerExpanded(banner: MoPubView?) {
    }
}
