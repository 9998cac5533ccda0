/*
 * Toggles and observes an expanded flag that is held in a processor facade owned by the caller.
 * toggle turns requests into flips of the facade's current value, and expanded drops repeated
 * values and delivers on the main scheduler. The Completable returned by toggle only does work
 * while it is subscribed.
 */
package net.solbeno.story.episodes.interactor

import com.jakewharton.rxrelay3.Relay
import dagger.Reusable
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import net.solbeno.core.api.FlowableProcessorFacade
import net.solbeno.core.api.RxSchedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject

@Reusable
class EpisodesExpandedStateInteractor @Inject constructor(
    private val schedulers: RxSchedulers
) {

    companion object;

    /**
     * Requests that downstream cannot yet accept are dropped. Each remaining request reads the
     * facade's first value and writes its negation, so true becomes false. If the facade never
     * emits, that request changes nothing.
     */
    fun toggle(
        requests: Relay<Unit>,
        expanded: FlowableProcessorFacade<Boolean>
    ): Completable =
        requests.toFlowable(BackpressureStrategy.DROP)
            // Ignore requests that follow each other too closely
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .flatMapMaybe { expanded.asFlowable().firstElement() }
            .doOnNext { wasExpanded -> expanded.onNext(!wasExpanded) }
            .ignoreElements()

    /**
     * Suppresses consecutive equal values so that observers see only real changes.
     */
    fun expanded(baseStream: Flowable<Boolean>): Flowable<Boolean> = baseStream
        .distinctUntilChanged()
        .observeOn(schedulers.main())
}
