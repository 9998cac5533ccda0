/*
 * Turns episode arguments into a cached stream of the current consumption mode, seeded from each
 * set of arguments and then fed by the shared processor.
 */
package net.solbeno.shortz.episode.feature.episode.interactor

import dagger.Reusable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import net.solbeno.core.api.FlowableProcessorFacade
import net.solbeno.models.service.episode.ConsumptionMode
import net.solbeno.nav.api.arguments.EpisodeArguments
import javax.inject.Inject

/** Responsible for caching the current consumptionMode value */
@Reusable
class EpisodeConsumptionModeInteractor @Inject constructor() {

    fun consumptionModeCache(
        arguments: Flowable<EpisodeArguments>,
        consumptionMode: FlowableProcessorFacade<ConsumptionMode>,
        disposable: CompositeDisposable,
    ): Flowable<ConsumptionMode> {
        // Each arguments item pushes its mode before switchMap follows the processor; repeats are
        // dropped, the latest mode replays to late subscribers, and upstream connects on the first
        // subscriber, with its subscription added to disposable.
        return arguments
            .doOnNext { args -> consumptionMode.onNext(args.consumptionMode) }
            .switchMap { consumptionMode.asFlowable() }
            .distinctUntilChanged()
            .replay(1)
            .autoConnect(1, disposable::add)
    }
}
