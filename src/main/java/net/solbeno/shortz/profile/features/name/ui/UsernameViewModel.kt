/*
 * Holds the username screen's Compose state and passes user actions to UsernameInteractor through
 * relays. Text input drives the interactor's state pipeline, and submit requests trigger saves.
 * Both paths write mutableState and emit view effects, which the view collects on the main thread.
 */
package net.solbeno.shortz.profile.features.name.ui

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import com.jakewharton.rxrelay3.BehaviorRelay
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import javax.inject.Inject
import net.solbeno.core.api.RxSchedulers
import net.solbeno.core.ktx.toSerializedBuffered
import net.solbeno.shortz.profile.features.name.logic.UsernameInteractor
import net.solbeno.shortz.profile.features.name.model.UsernameState
import net.solbeno.shortz.profile.features.name.model.UsernameViewEffect

class UsernameViewModel @Inject constructor(
    private val interactor: UsernameInteractor,
    private val schedulers: RxSchedulers,
) : ViewModel() {

    private val viewEffectsRelay = PublishRelay.create<UsernameViewEffect>()
        .toSerializedBuffered()

    /**
     * The state is seeded from the interactor when the view model is created, so the first
     * composition shows that state before any pipeline runs.
     */
    private val mutableState = mutableStateOf<UsernameState>(
        value = interactor.initialState(),
    )

    /**
     * A BehaviorRelay keeps the latest text, unlike the publish relays used for saves and effects.
     */
    private val inputRelay = BehaviorRelay.create<String>()
        .toSerializedBuffered()
    private val saveRequestsRelay = PublishRelay.create<Unit>()
        .toSerializedBuffered()

    fun state(): State<UsernameState> {
        return mutableState
    }

    fun observeState(): Completable {
        return interactor.observeState(
            inputRelay = inputRelay,
            state = mutableState,
            submitViewEffect = viewEffectsRelay::onNext,
        ).mergeWith(
            saveRequestsRelay.asFlowable()
                .switchMapCompletable {
                    interactor.saveUsername(
                        state = mutableState,
                        submitViewEffect = viewEffectsRelay::onNext,
                    )
                }
        )
    }

    fun viewEffects(): Flowable<UsernameViewEffect> {
        return viewEffectsRelay.asFlowable().observeOn(schedulers.main())
    }

    fun onTextInput(text: String) {
        inputRelay.onNext(text)
    }

    fun onSubmit() {
        saveRequestsRelay.onNext(Unit)
    }

    /**
     * Cancel skips the interactor and asks the view to exit at once.
     */
    fun onCancel() {
        viewEffectsRelay.onNext(UsernameViewEffect.ExitScreen)
    }
}
