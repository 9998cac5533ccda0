/*
 * Fetches the config from the server, checks it, stamps local build info onto it, stores it and
 * reports progress through the store's state relay. Any failure in the chain, including a failed
 * check, is logged, published as Failure and then swallowed, so the returned Completable completes
 * without error.
 */
package net.solbeno.config.impl.json

import io.reactivex.rxjava3.core.Completable
import javax.inject.Inject
import javax.inject.Singleton
import net.solbeno.config.api.AppConfig.State
import net.solbeno.config.api.ConfigTrigger
import net.solbeno.config.impl.ConfigFetcher
import net.solbeno.config.impl.ConfigRequestBody
import net.solbeno.core.api.BuildInfo
import timber.log.Timber

@Singleton
class JsonConfigFetcher @Inject constructor(
    private val service: JsonConfigService,
    private val configStore: JsonConfigStore,
    private val configRequestBody: ConfigRequestBody,
    private val buildInfo: BuildInfo
) : ConfigFetcher {

    override fun fetch(trigger: ConfigTrigger): Completable =
            configRequestBody.obtainInitialBody()
                    .flatMap(service::appconfig)
                    .doOnSuccess { Timber.d("CONFIG SUCCESS: $it") }
                    .doOnError { Timber.d("CONFIG FAILED: $it") }
                    .doOnSuccess {
                        // require throws IllegalArgumentException, turning a disabled config, or
                        // one with an empty acceptTos, into the error path before anything is
                        // stored.
                        require(it.enabled) { "The config is disabled!"}
                    }
                    .doOnSuccess {
                        require(it.acceptTos.isNotEmpty()) { "acceptTos is empty"}
                    }
                    // Stamp the local build's version info onto the fetched config.
                    .map {
                        it.copy(
                                appVersionCode = buildInfo.versionCode,
                                osApiVersion = buildInfo.osApiVersion)
                    }
                    .flatMap { configStore.store(it) }
                    .doOnSuccess {
                        // Success is published only after the store step finishes.
                        configStore.stateRelay.offer(State.Success)
                    }
                    .doOnError {
                        configStore.stateRelay.offer(State.Failure(it))
                    }
                    .doOnError {
                        Timber.e(it, "Failed to fetch config.")
                    }
                    .ignoreElement()
                    .onErrorComplete()
                    .doOnSubscribe {
                        // Loading is published as soon as a subscriber arrives, before the request
                        // body is built.
                        configStore.stateRelay.offer(State.Loading)
                    }
                    .doOnDispose {
                        // If disposed mid-request, state returns to Idle; a Success or Failure
                        // already published is left alone.
                        if (configStore.stateRelay.value is State.Loading) {
                            configStore.stateRelay.offer(State.Idle)
                        }
                    }
}
