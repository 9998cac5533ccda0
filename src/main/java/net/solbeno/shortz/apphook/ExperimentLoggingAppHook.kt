/*
 * Watches the config stream on the io scheduler and compares each experimentId with the one stored
 * in preferences. On a change it saves the new id, then logs a stop for the old id and a start for
 * the new one, skipping empty ids.
 */
package net.solbeno.shortz.apphook

import android.app.Application
import javax.inject.Inject
import net.solbeno.config.api.AppConfig
import net.solbeno.config.api.AppHook
import net.solbeno.core.api.AppPreferences
import net.solbeno.core.api.RxSchedulers
import net.solbeno.shortz.taxonomy.ExperimentLogger

class ExperimentLoggingAppHook @Inject constructor(
    private val appConfig: AppConfig,
    private val logger: ExperimentLogger,
    private val appPreferences: AppPreferences,
    private val schedulers: RxSchedulers,
) : AppHook {

    override fun invoke(app: Application) {
        appConfig.configData()
            .map { appPreferences.lastExperimentId to it.experimentId }
            .filter { (last, current) -> last != current }
            .doOnNext { (_, current) -> appPreferences.lastExperimentId = current }
            .doOnNext { (last, current) ->
                if (last.isNotEmpty()) logger.logStopExperiment(last)
                // For example, with "a" stored and config emitting "b", it logs a stop for "a" and
                // a start for "b". The stored id becomes "b", so a repeated "b" is filtered out.
                if (current.isNotEmpty()) logger.logStartExperiment(current)
            }
            .subscribeOn(schedulers.io())
            .subscribe()
    }
}
