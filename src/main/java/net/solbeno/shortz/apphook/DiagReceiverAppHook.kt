/*
 * Registers this object as a broadcast receiver for DIAG_ACTION when the app starts. On each
 * broadcast it checks that the signature of the "date" extra equals the "time" extra. On a match
 * it takes the first emission of the feature flags, the config data and the zid, combines them
 * with several preference and build values into one JSON object, and logs it under TAG. Otherwise
 * it logs a fixed no-issues line. The received intent is kept in a field so that formatting can
 * later read its "trim" extra.
 */
package net.solbeno.shortz.apphook

import android.annotation.SuppressLint
import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.util.Log
import javax.inject.Inject
import net.solbeno.config.api.AppConfig
import net.solbeno.config.api.AppHook
import net.solbeno.config.api.FeatureFlags
import net.solbeno.core.api.AppPreferences
import net.solbeno.core.api.BuildInfo
import net.solbeno.core.api.SolbenoId
import net.solbeno.network.impl.Signer
import org.json.JSONObject

/**
 * Dumps some debug information to logcat if triggered by a secret intent.
 */
class DiagReceiverAppHook @Inject constructor(
    private val appConfig: AppConfig,
    private val solbenoId: SolbenoId,
    private val preferenceHelper: AppPreferences,
    private val buildInfo: BuildInfo,
) : BroadcastReceiver(), AppHook {

    /**
     * This reads the most recently stored intent, so it works only after onReceive has set that
     * field; before then the lateinit access throws.
     */
    private val condensedFormat: Boolean get() = intent.hasExtra("trim")

    private lateinit var intent: Intent

    override fun invoke(app: Application) {
        // On API 33 and above a runtime receiver needs an export flag, and RECEIVER_EXPORTED lets
        // broadcasts from other apps reach it.
        if (Build.VERSION.SDK_INT >= 33) app.registerReceiver(this, IntentFilter(DIAG_ACTION), Context.RECEIVER_EXPORTED)
        else app.registerReceiver(this, IntentFilter(DIAG_ACTION))
    }

    override fun onReceive(context: Context, intent: Intent) {
        this.intent = intent
        // A failed check on either the action or the secret produces the same fixed line, so the
        // log output does not say why the dump was skipped.
        if (intent.action == DIAG_ACTION && intent.hasValidSecret) {
            logDiag()
        } else {
            logDecoy()
        }
    }

    @SuppressLint("CheckResult", "LogNotTimber")
    private fun logDiag() {
        featureFlagsOnce()
            .map { flags ->
                mapOf(
                    "featureFlags" to flags.toJson(),
                    "showEpisodeOnboarding" to preferenceHelper.showEpisodeOnboarding,
                    "showAppOnboarding" to preferenceHelper.showAppOnboarding,
                    "sessionCount" to preferenceHelper.sessionCount,
                    "tosAccepted" to when {
                        // An empty hash is logged as "(not accepted)" instead of an empty value.
                        preferenceHelper.tosAcceptedHash.isEmpty() -> "(not accepted)"
                        else -> preferenceHelper.tosAcceptedHash
                    },
                    "appVersion" to buildInfo.versionName,
                    "appVersionCode" to buildInfo.versionCode
                )
            }
            .flatMap { map ->
                configOnce().map { data -> map + ("experimentId" to data.experimentId) }
            }
            .flatMap { map ->
                zidOnce().map {
                    map + ("zid" to it)
                }
            }
            .map { it.toJson() }
            .onErrorComplete()
            .subscribe { json ->
                Log.i(TAG, "Diag: ${json.toFormattedString()}")
            }
    }

    private fun zidOnce() = solbenoId.zid().firstElement()

    private fun featureFlagsOnce() = appConfig.featureFlags().firstElement()

    private fun configOnce() = appConfig.configData().firstElement()

    private fun JSONObject.toFormattedString() = when {
        condensedFormat -> toString()
        else -> toString(2)
    }

    /**
     * The check passes only when Signer.sign over the UTF-8 bytes of the "date" extra equals the
     * "time" extra exactly; a missing extra is replaced by an empty string before comparing.
     */
    private val Intent.hasValidSecret: Boolean
        get() {
            val date = getStringExtra("date") ?: ""
            val time = getStringExtra("time") ?: ""
            return Signer.sign(date.toByteArray()) == time
        }

    @SuppressLint("LogNotTimber")
    private fun logDecoy() = Log.i(TAG, "Diag: No issues found.")

    private fun FeatureFlags.toJson(): JSONObject = JSONObject().also {
        // Every method declared on FeatureFlags is called reflectively with no arguments, and its
        // result is stored under its JVM method name. A declared method that needs parameters
        // would make invoke throw.
        FeatureFlags::class.java.declaredMethods.forEach { method ->
            it.put(method.name, method.invoke(this))
        }
    }

    private fun Map<String, Any>.toJson(): JSONObject = JSONObject().also {
        for ((key, value) in this) {
            it.put(key, value)
        }
    }

    companion object {
        const val DIAG_ACTION = "net.solbeno.shortz.intent.DIAG"
        const val TAG = "DiagReceiver"
    }
}
