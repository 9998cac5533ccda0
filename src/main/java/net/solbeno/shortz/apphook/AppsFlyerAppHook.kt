/*
 * Starts the AppsFlyer SDK, records a one-time install event from its conversion data, and routes
 * AppsFlyer deep links into the app's navigator. invoke initialises the SDK, registers the
 * lifecycle callbacks and subscribes for deep links. onActivityCreated later starts tracking for
 * MainActivity once the terms of service are accepted. logInstallReferrerData stores a timestamp
 * in AppPreferences, and isInstalledTracked checks it so the install event is not logged again.
 */
package net.solbeno.shortz.apphook

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.RemoteException
import androidx.lifecycle.LifecycleOwner
import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.AppsFlyerLib
import com.appsflyer.deeplink.DeepLink
import com.appsflyer.deeplink.DeepLinkResult
import io.reactivex.rxjava3.disposables.Disposable
import java.util.Date
import javax.inject.Inject
import javax.inject.Singleton
import net.solbeno.arch.ktx.addTo
import net.solbeno.config.api.AppHook
import net.solbeno.config.api.TermsOfService
import net.solbeno.core.api.AppPreferences
import net.solbeno.event.schema.Event
import net.solbeno.event.schema.log
import net.solbeno.nav.api.Navigator
import net.solbeno.shortz.ui.main.InitialNavigationPhaseHolder
import net.solbeno.shortz.ui.main.MainActivity
import net.solbeno.shortz.ui.model.InitialNavigationPhase
import net.solbeno.zeppa.event.core.EventLogger
import timber.log.Timber

/**
 * AppHook which looks at installation data and reports it as an install event
 */
@Singleton
class AppsFlyerAppHook @Inject constructor(
    private val eventLogger: EventLogger,
    private val preferences: AppPreferences,
    private val navigator: Navigator,
    private val termsOfService: dagger.Lazy<TermsOfService>,
    private val initialNavigationPhaseHolder: InitialNavigationPhaseHolder
) : AppHook, Application.ActivityLifecycleCallbacks {

    companion object {
        /**
         * installReferrerSuccess holds this value until an install event has been logged. After
         * that it holds the time of logging in milliseconds.
         */
        const val NEVER_SET = 0L
        const val INSTALL_CONVERSION_STATUS = "af_status"
        const val INSTALL_CONVERSION_CAMPAIGN = "campaign"
        const val INSTALL_CONVERSION_MEDIA_SOURCE = "media_source"
        const val INSTALL_CONVERSION_PID = "pid"
        const val INSTALL_CONVERSION_CHANNEL = "af_channel"
        const val INSTALL_CONVERSION_ADGROUP_NAME = "af_adset_id"
        const val INSTALL_CONVERSION_CREATIVE_NAME = "af_ad_id"
    }

    /**
     * The two attribution callbacks only write to the log; the two conversion-data callbacks also
     * log the install event while none has been recorded.
     */
    private val conversionDataListener: AppsFlyerConversionListener =
        object : AppsFlyerConversionListener {
            override fun onConversionDataSuccess(conversionData: Map<String, Any>?) {
                conversionData?.onEach {
                    Timber.d("conversion_attribute:  ${it.key} = ${it.value}")
                }
                // Non-String values are dropped, so {"campaign" to "x", "is_first_launch" to true}
                // becomes {"campaign" to "x"}. A null map logs nothing and leaves the install
                // untracked, so a later callback can still log it.
                if (!isInstalledTracked()) {
                    conversionData?.mapNotNull {
                        val value = it.value
                        if (value is String) {
                            it.key to value
                        } else {
                            null
                        }
                    }?.toMap()?.let { installData ->
                        logInstallReferrerData(installData)
                    }
                }
            }

            override fun onConversionDataFail(errorMessage: String?) {
                Timber.e("AppsFlyer: error onConversionDataFail $errorMessage")
                // On failure the install event is still logged, but it carries only the install
                // date and no referrer properties.
                if (!isInstalledTracked()) {
                    logInstallReferrerData()
                }
            }

            override fun onAppOpenAttribution(conversionData: Map<String, String>?) {
                conversionData?.onEach {
                    Timber.d("onAppOpen_attribute: ${it.key} = ${it.value}")
                }
            }

            override fun onAttributionFailure(errorMessage: String?) {
                Timber.e("AppsFlyer: error onAttributionFailure $errorMessage")
            }
        }

    /**
     * The callbacks are registered here, so only activities created after this hook runs reach
     * onActivityCreated.
     */
    override fun invoke(app: Application) {
        AppsFlyerLib.getInstance().init("YOUR_APPSFLYER_DEV_KEY", conversionDataListener, app)
        app.registerActivityLifecycleCallbacks(this)
        AppsFlyerLib.getInstance().subscribeForDeepLink { result ->
            Timber.d("AppsFlyer deeplink: $result")
            if (deepLinkFound(result)) {
                openDeepLink(result.deepLink)
            }
        }
    }

    /**
     * A FOUND status alone is not enough: a null deep link or a null deep link value counts as no
     * link.
     */
    private fun deepLinkFound(result: DeepLinkResult): Boolean {
        return result.status == DeepLinkResult.Status.FOUND &&
            result.deepLink?.deepLinkValue != null
    }

    private var openDeepLinkSubscription: Disposable? = null

    /**
     * Disposing the previous subscription means a newer link replaces one that is still waiting
     * for the main screen. If the phase stream ends without a MainScreenOpened value, the empty
     * result still completes and navigation runs.
     */
    private fun openDeepLink(deeplink: DeepLink) {
        val uri = Uri.parse(deeplink.deepLinkValue)
        val intent = Intent(Intent.ACTION_VIEW, uri)
        openDeepLinkSubscription?.dispose()
        openDeepLinkSubscription = initialNavigationPhaseHolder
            .getPhase()
            .filter { it is InitialNavigationPhase.MainScreenOpened }
            .firstElement()
            .ignoreElement()
            .andThen(navigator.navigate(intent))
            .doOnComplete {
                // Clears the field once navigation completes, so it only ever refers to a link
                // that is still pending.
                openDeepLinkSubscription?.dispose()
                openDeepLinkSubscription = null
            }
            .subscribe()
    }

    /**
     * A null referrer logs the event with only the install date, which is the path taken after a
     * conversion failure.
     */
    fun logInstallReferrerData(referrer: Map<String, String>? = null) {
        Timber.d("AppsFlyer: Install solbeno")
        try {
            eventLogger.log(Event.INSTALL_APP) {
                userProperties {
                    appInstallDate(Date())
                    if (referrer != null) {
                        installPid(referrer[INSTALL_CONVERSION_PID])
                        installCampaign(referrer[INSTALL_CONVERSION_CAMPAIGN])
                        installAdgroup(referrer[INSTALL_CONVERSION_ADGROUP_NAME])
                        installChannel(referrer[INSTALL_CONVERSION_CHANNEL])
                        installCreative(referrer[INSTALL_CONVERSION_CREATIVE_NAME])
                        installStatus(referrer[INSTALL_CONVERSION_STATUS])
                        installMediaSource(referrer[INSTALL_CONVERSION_MEDIA_SOURCE])
                    }
                }
            }.also {
                // This runs only if log returns without throwing. A RemoteException therefore
                // leaves the install untracked, so a later conversion callback can try again.
                preferences.installReferrerSuccess = System.currentTimeMillis()
            }
        } catch (e: RemoteException) {
            Timber.e(e)
        }
    }

    private fun isInstalledTracked(): Boolean {
        return preferences.installReferrerSuccess != NEVER_SET
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // Only MainActivity starts tracking. Each time it is created, recreation included, it
        // waits again for the first true tosAccepted value, and addTo ties that wait to the
        // activity.
        if (activity !is MainActivity) {
            return
        }
        // Start AppsFlyer only once the terms of service have been accepted
        termsOfService.get().tosAccepted()
            .filter { it }
            .firstOrError()
            .doOnSuccess {
                AppsFlyerLib.getInstance().start(activity)
            }
            .subscribe().addTo(activity as LifecycleOwner)
    }

    /**
     * The remaining lifecycle callbacks are required by the interface, but this hook does nothing
     * in them.
     */
    override fun onActivityDestroyed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {

    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }
}
