/*
 * Holds a user's demographics while they are edited and saved. The stored value is read once from
 * the repository into two relays: one keeps that starting value, the other a working copy that age
 * and gender selections replace. The age and gender streams, saving and the change check all read
 * the shared demographics stream. hasValidChanges compares the working copy with the starting
 * value, and the shared subscription is dropped when the ViewModel is cleared.
 */
package net.solbeno.shortz.profile.features.demograph.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import com.jakewharton.rxrelay3.BehaviorRelay
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Inject
import net.solbeno.core.api.FlowableProcessorFacade
import net.solbeno.core.api.OnboardingRepository
import net.solbeno.core.api.RxSchedulers
import net.solbeno.core.ktx.toSerializedBuffered
import net.solbeno.models.profile.AgeRange
import net.solbeno.models.profile.Demographics
import net.solbeno.models.profile.Gender
import net.solbeno.shortz.core.data.repository.DemographicsRepository
import net.solbeno.shortz.profile.features.demograph.logging.DemographicsLogger
import timber.log.Timber

class DemographicsViewModel @Inject constructor(
    private val schedulers: RxSchedulers,
    private val demographicsLogger: DemographicsLogger,
    private val demographicsRepository: DemographicsRepository,
    private val onboardingRepository: OnboardingRepository,
) : ViewModel() {

    /**
     * Holds the value first read from the repository, the baseline that edits are compared
     * against.
     */
    private val initialDemographicsRelay: FlowableProcessorFacade<Demographics> = BehaviorRelay
        .create<Demographics>()
        .toSerializedBuffered()
    /**
     * Working copy: each edit pushes a new Demographics here, which demographics then re-emits to
     * every subscriber.
     */
    private val demographicsRelay: FlowableProcessorFacade<Demographics> = BehaviorRelay
        .create<Demographics>()
        .toSerializedBuffered()
    private val hasValidChangesState: MutableState<Boolean> = mutableStateOf(false)
    private val disposable = CompositeDisposable()

    // Seeds both relays with the stored demographics once, then follows the edited value
    val demographics: Flowable<Demographics> = demographicsRepository.demographics()
        .firstElement()
        .doOnSuccess { profile -> initialDemographicsRelay.onNext(profile) }
        .doOnSuccess { profile -> demographicsRelay.onNext(profile) }
        .flatMapPublisher { demographicsRelay.asFlowable() }
        .replay(1)
        .autoConnect(1, disposable::add)
        .subscribeOn(schedulers.io())
        .observeOn(schedulers.main())

    val age: Flowable<AgeRange> = demographics.map(Demographics::age)

    val gender: Flowable<Gender> = demographics.map(Demographics::gender)

    val hasValidChanges: State<Boolean> = hasValidChangesState

    /**
     * The flag is true only when the predicate holds for the current value and it differs from the
     * baseline, so choosing a new age and then the stored age again sets it back to false. The
     * caller must keep this subscribed for the flag to update.
     */
    fun observeValidChanges(isDetailsSet: Demographics.() -> Boolean): Completable =
        Flowable.combineLatest(
            initialDemographicsRelay.asFlowable(),
            demographics,
        ) { initialDemographics, currentDemographics ->
            isDetailsSet(currentDemographics) && initialDemographics != currentDemographics
        }
            .doOnNext { hasChanges -> hasValidChangesState.value = hasChanges }
            .ignoreElements()

    fun onAgeSelected(age: AgeRange): Completable = onDemographicsChanged { copy(age = age) }

    fun onGenderSelected(gender: Gender): Completable = onDemographicsChanged { copy(gender = gender) }

    /**
     * Errors from logging or saving are logged and then swallowed, so callers never see a failed
     * save.
     */
    fun onClickSave(origin: String): Completable = demographics.firstElement()
        .doOnSuccess { demographicsLogger.logDemographicsUpdate(it, origin) }
        .flatMapCompletable { demographicsRepository.saveDemographics(it) }
        .doOnError { Timber.d(it, "Failed to save profile data") }
        .onErrorComplete()
        .observeOn(schedulers.main())

    fun onOnboardingExit() {
        onboardingRepository.notifyOnboardingFinished()
    }

    /**
     * Applies the change to the latest working copy, not the stored value, so successive
     * selections add up.
     */
    private fun onDemographicsChanged(applyChange: Demographics.() -> Demographics): Completable =
        demographics.firstElement()
            .doOnSuccess { demographicsRelay.onNext(it.applyChange()) }
            .ignoreElement()
            .subscribeOn(schedulers.computation())
            .observeOn(schedulers.main())

    /**
     * Cancels the connection made by autoConnect, ending the repository read and the replay that
     * the other streams share.
     */
    override fun onCleared() {
        disposable.clear()
    }
}
