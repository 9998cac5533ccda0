/*
 * Runs the launch sequence as a state machine over a caller-owned relay of InitialNavigationPhase
 * values. Callers push phases through the setter methods. The internal stream turns splash phases
 * into navigation arguments and pushes them back into the same relay. The external stream shows
 * the deduplicated phases on the main thread. The interactor keeps no state of its own, so every
 * call must get the same relay, and argument phases appear only while the internal stream is
 * subscribed.
 */
package net.solbeno.shortz.interactor

import dagger.Reusable
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.math.max
import net.solbeno.config.api.ConfigApi
import net.solbeno.core.api.FlowableProcessorFacade
import net.solbeno.core.api.RxSchedulers
import net.solbeno.nav.api.arguments.LandingArguments
import net.solbeno.nav.api.arguments.SplashArguments
import net.solbeno.shortz.ui.model.InitialNavigationPhase
import net.solbeno.shortz.ui.model.MainScreenOrigin

@Reusable
class InitialNavigationInteractor @Inject constructor(
    private val configApi: ConfigApi,
    private val schedulers: RxSchedulers,
) {

    /**
     * switchMapMaybe disposes any pending resolution when a newer phase arrives. For example, a
     * SplashFinished arriving during a SplashRunning wait restarts resolution with no delay. Every
     * other phase, including the ArgumentsReady ones fed back through doOnNext, yields nothing, so
     * feedback cannot loop.
     */
    fun buildInternalStream(
        relay: FlowableProcessorFacade<InitialNavigationPhase>,
        mainScreenOrigin: Single<MainScreenOrigin>,
        now: () -> Long,
    ): Flowable<InitialNavigationPhase> = relay
        .asFlowable()
        .switchMapMaybe { phase ->
            when (phase) {
                is InitialNavigationPhase.SplashRequested -> resolveSplashArguments()
                is InitialNavigationPhase.SplashRunning -> resolveMainArguments(mainScreenOrigin, phase.duration, now)
                is InitialNavigationPhase.SplashFinished -> resolveMainArguments(mainScreenOrigin, 0L, now)
                else -> Maybe.empty()
            }
        }
        .doOnNext { relay.onNext(it) }

    /**
     * Consecutive equal phases reach observers only once, as judged by the phase type's equals.
     */
    fun buildExternalStream(relay: FlowableProcessorFacade<InitialNavigationPhase>): Flowable<InitialNavigationPhase> = relay
        .asFlowable()
        .distinctUntilChanged()
        .observeOn(schedulers.main())

    fun setSplashAnimationShouldShow(
        relay: FlowableProcessorFacade<InitialNavigationPhase>,
        shouldShow: Boolean,
    ) {
        // False skips the splash, and the internal stream turns SplashFinished into main arguments
        // with zero delay.
        val value = if (shouldShow) InitialNavigationPhase.SplashRequested else InitialNavigationPhase.SplashFinished
        relay.onNext(value)
    }

    fun startSplashAnimation(
        relay: FlowableProcessorFacade<InitialNavigationPhase>,
        duration: Long,
    ) {
        // The duration is in milliseconds and sets how long main navigation waits.
        relay.onNext(InitialNavigationPhase.SplashRunning(duration))
    }

    fun openMainScreen(relay: FlowableProcessorFacade<InitialNavigationPhase>) {
        relay.onNext(InitialNavigationPhase.MainScreenOpened)
    }

    private fun resolveSplashArguments(): Maybe<InitialNavigationPhase> {
        val args = SplashArguments()
        return Maybe.just(InitialNavigationPhase.SplashArgumentsReady(args))
    }

    private fun resolveMainArguments(
        mainScreenOrigin: Single<MainScreenOrigin>,
        duration: Long,
        now: () -> Long,
    ): Maybe<InitialNavigationPhase> {
        // The start time is taken when resolution begins, so loading the origin counts against the
        // splash. With duration 1500 and an origin ready after 400, the wait is 1100; a 2000 load
        // clamps the wait to 0.
        val start = now()
        // The origin loads on the io scheduler, and Completable.timer then waits on RxJava's
        // computation scheduler.
        return mainScreenOrigin
            .subscribeOn(schedulers.io())
            .map { LandingArguments(it.loggableValue) }
            .flatMap { args ->
                // Wait out whatever is left of the splash animation
                val remainingDelay = max(duration - now() + start, 0L)
                Completable
                    .timer(remainingDelay, TimeUnit.MILLISECONDS)
                    .andThen(Single.just(args))
            }
            .map<InitialNavigationPhase> { InitialNavigationPhase.MainArgumentsReady(it) }
            .toMaybe()
    }

}
