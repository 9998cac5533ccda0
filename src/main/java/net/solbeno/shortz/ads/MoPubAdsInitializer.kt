/*
 * Looks up the MoPub ad unit ID, then starts the MoPub SDK on the main thread. It registers a
 * listener that turns each ad impression's revenue data into an analytics event. When MoPub
 * reports that it is ready, the class observes the activity's lifecycle and forwards each callback
 * to MoPub. It also publishes the current consent links through AdConsentMutator. Accepting the
 * terms of service grants consent through MoPub's personal information manager.
 */
package net.solbeno.shortz.ads

import android.app.Activity

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import com.applovin.sdk.AppLovinSdk
import com.mopub.common.MoPub
import com.mopub.common.SdkConfiguration
import com.mopub.common.logging.MoPubLog
import com.mopub.network.ImpressionData
import com.mopub.network.ImpressionListener
import com.mopub.network.ImpressionsEmitter

import io.reactivex.rxjava3.core.Completable

import javax.inject.Inject

import net.solbeno.core.api.BuildInfo
import net.solbeno.core.api.RxSchedulers
import net.solbeno.event.schema.Event
import net.solbeno.shortz.ads.model.AdProvider
import net.solbeno.zeppa.event.core.EventLogger

class MoPubAdsInitializer @Inject constructor(
    private val buildInfo: BuildInfo,
    private val schedulers: RxSchedulers,
    private val adUnitRepository: AdUnitRepository,
    private val moPubAdConsent: AdConsentMutator,
    private val eventLogger: EventLogger,
) : AdsInitializer, DefaultLifecycleObserver {

    /**
     * Impressions without a JSON form are dropped. For missing keys, org.json returns an empty
     * string from optString, 0.0 from the explicit revenue default and 0 from optInt, so the event
     * is still logged.
     */
    private val impressionListener = ImpressionListener { adUnitId, impressionData ->
        impressionData?.jsonRepresentation?.let {
            eventLogger.log(
                Event.AD_IMPRESSION.with()
                    .adId(adUnitId)
                    .country(it.optString("country"))
                    .publisherRevenue(it.optDouble("publisher_revenue", 0.0))
                    .precision(it.optString("precision"))
                    .adFormat(it.optString("adunit_format"))
                    .adUnitName(it.optString("adunit_name"))
                    .networkName(it.optString("network_name"))
                    .placementId(it.optString("network_placement_id"))
                    .adGroupId(it.optString("adgroup_id"))
                    .adGroupName(it.optString("adgroup_name"))
                    .adGroupType(it.optString("adgroup_type"))
                    .adGroupPriority(it.optInt("adgroup_priority"))
            )
        }
    }

    override fun initialize(activity: AppCompatActivity): Completable {
        // Switching to the main scheduler matters because androidx Lifecycle.addObserver, called
        // in the init callback, must run on the main thread.
        return adUnitRepository.findAdUnitId(AdProvider.MOPUB)
            .observeOn(schedulers.main())
            .flatMapCompletable { adUnitId ->
                Completable.create { emitter ->
                    ImpressionsEmitter.addListener(impressionListener)

                    MoPub.initializeSdk(
                        activity,
                        SdkConfiguration.Builder(adUnitId)
                            .withLogLevel(
                                if (buildInfo.isDebug) MoPubLog.LogLevel.DEBUG else MoPubLog.LogLevel.NONE
                            )
                            .build()
                    ) {
                        // The observer is added only after the SDK is ready. androidx replays
                        // missed events up to the current state, so a resumed activity at once
                        // receives onCreate, onStart and onResume here.
                        activity.lifecycle.addObserver(this)
                        // Completion is signalled before the consent data is read and emitted, so
                        // downstream work can start before consent subscribers get a value.
                        emitter.onComplete()

                        // If the manager or its consent data is null, empty links are emitted
                        // instead, so consent subscribers still receive a value.
                        val consentData =
                            MoPub.getPersonalInformationManager()?.consentData?.let {
                                ConsentData(it.currentPrivacyPolicyLink, it.currentVendorListLink)
                            } ?: ConsentData("", "")
                        moPubAdConsent.emitConsentData(consentData)
                    }
                    // AppLovin starts right after the MoPub init call, without waiting for MoPub's
                    // callback, and the Completable does not wait for it.
                    AppLovinSdk.initializeSdk(activity)
                }
            }
    }

    override fun onCreate(owner: LifecycleOwner) {
        val activity = owner.asActivity()
        MoPub.onCreate(activity)
    }

    override fun onPause(owner: LifecycleOwner) {
        val activity = owner.asActivity()
        MoPub.onPause(activity)
    }

    override fun onStop(owner: LifecycleOwner) {
        val activity = owner.asActivity()
        MoPub.onStop(activity)
    }

    override fun onResume(owner: LifecycleOwner) {
        val activity = owner.asActivity()
        MoPub.onResume(activity)
    }

    override fun onStart(owner: LifecycleOwner) {
        val activity = owner.asActivity()
        MoPub.onStart(activity)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        val activity = owner.asActivity()
        MoPub.onDestroy(activity)
        // Removing the observer on destroy stops MoPub callbacks for a finished activity. A later
        // initialize call attaches to the new activity.
        owner.lifecycle.removeObserver(this)
    }

    /**
     * Any owner that is not an Activity, such as a Fragment, fails here with
     * IllegalStateException.
     */
    private fun LifecycleOwner.asActivity(): Activity {
        if (this is Activity) return this
        throw IllegalStateException("Lifecycle owner must be an Activity")
    }

    override fun onTosAccepted() {
        // Does nothing when MoPub has no personal information manager.
        MoPub.getPersonalInformationManager()?.grantConsent()
    }
}
