/*
 * Keeps the picker state in a Compose state holder that the UI reads. The first repository
 * emission seeds both the state and a relay of initial interests. Each clicked interest is then
 * paired with those initial interests and toggled by the mapper against the current state. Both
 * sources merge into one replayed stream, which observeState starts and which is kept until
 * onCleared. Submitting saves the picked interests of a Ready state.
 */
package net.solbeno.shortz.profile.features.interest.ui

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import com.jakewharton.rxrelay3.BehaviorRelay
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Inject
import net.solbeno.core.api.RxSchedulers
import net.solbeno.core.ktx.addTo
import net.solbeno.core.ktx.toSerializedBuffered
import net.solbeno.models.service.story.Interest
import net.solbeno.shortz.core.data.repository.InterestsRepository
import net.solbeno.shortz.profile.features.interest.logging.InterestsLogger
import net.solbeno.shortz.profile.features.interest.mapper.InterestsPickerStateMapper
import net.solbeno.shortz.profile.features.interest.model.InterestsPickerState
import net.solbeno.shortz.profile.features.interest.model.InterestsPickerState.Ready

class InterestsViewModel @Inject constructor(
    private val repository: InterestsRepository,
    private val stateMapper: InterestsPickerStateMapper,
    private val logger: InterestsLogger,
    private val schedulers: RxSchedulers
) : ViewModel() {

    private val mutableState = mutableStateOf(stateMapper.initialState())
    val state: State<InterestsPickerState> = mutableState

    private val disposable = CompositeDisposable()
    /**
     * A behavior relay, so a click waiting in toggledState still gets the initial collection
     * whenever it arrives, before or after the click.
     */
    private val initialInterestsRelay =
        BehaviorRelay.create<Collection<Interest>>().toSerializedBuffered()
    private val toggleRequestsRelay = PublishRelay.create<Interest>().toSerializedBuffered()

    override fun onCleared() {
        disposable.clear()
    }

    fun observeState() {
        stateUpdates()
            .subscribe()
            .addTo(disposable)
    }

    fun onInterestClick(interest: Interest) {
        toggleRequestsRelay.onNext(interest)
    }

    /**
     * Snapshots the state at call time; when it is not Ready the result completes without logging
     * or saving.
     */
    fun onSubmit(): Completable =
        Single.just(state.value)
            .filter { it is Ready }
            .cast(Ready::class.java)
            .doOnSuccess { logger.logPickInterests(it.pickedInterests) }
            .flatMapCompletable { repository.saveInterests(it.pickedInterests) }
            .observeOn(schedulers.main())

    /**
     * Only the first emission is used, and it is also pushed to initialInterestsRelay; an empty
     * source ends in an error instead of a state.
     */
    private fun initialState(): Single<InterestsPickerState> =
        repository
            .interests()
            .firstOrError()
            .doOnSuccess { initialInterestsRelay.onNext(it) }
            .map(stateMapper::fromInitialCollection)

    /**
     * Each click waits for the initial interests, then is toggled against state.value as read at
     * that moment, which stateUpdates keeps current.
     */
    private fun toggledState(): Flowable<InterestsPickerState> =
        toggleRequestsRelay
            .asFlowable()
            .flatMapMaybe { clickedInterest ->
                initialInterestsRelay
                    .asFlowable()
                    .firstElement()
                    .map { it to clickedInterest }
            }
            .map { (initialInterests, clickedInterest) ->
                stateMapper.toggle(
                    initialInterests,
                    state.value,
                    clickedInterest
                )
            }
            .subscribeOn(schedulers.computation())

    // Shares the latest state; the upstream connection lives as long as the view model.
    private fun stateUpdates(): Flowable<InterestsPickerState> =
        toggledState()
            .mergeWith(initialState())
            .doOnNext { mutableState.value = it }
            .replay(1)
            .autoConnect(1) { disposable.add(it) }
            .observeOn(schedulers.main())
}
