/*
 * Keeps the profile screen's state in one relay and drives it from account details, user actions
 * and refresh checks. Interactors get stateRelay or its Flowable, plus callbacks into the effect
 * and refresh relays, and write their results back through them. Nothing runs until state() is
 * subscribed, because the three observe pipelines are merged into that stream.
 */
package net.solbeno.shortz.profile.features.user.ui

import androidx.lifecycle.ViewModel

import com.jakewharton.rxrelay3.BehaviorRelay
import com.jakewharton.rxrelay3.PublishRelay

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.disposables.Disposable

import java.io.File

import javax.inject.Inject

import net.solbeno.core.api.RxSchedulers
import net.solbeno.core.ktx.toSerializedBuffered
import net.solbeno.shortz.profile.features.user.avatar.AvatarInteractor
import net.solbeno.shortz.profile.features.user.connect.ConnectProfileInteractor
import net.solbeno.shortz.profile.features.user.details.UserAccountDetailsInteractor
import net.solbeno.shortz.profile.features.user.manage.ManageAccountInteractor
import net.solbeno.shortz.profile.features.user.model.UserProfileAction
import net.solbeno.shortz.profile.features.user.model.UserProfileState
import net.solbeno.shortz.profile.features.user.model.UserProfileViewEffect

class UserProfileViewModel @Inject constructor(
    private val accountDetailsInteractor: UserAccountDetailsInteractor,
    private val loginInteractor: ConnectProfileInteractor,
    private val manageAccountInteractor: ManageAccountInteractor,
    private val avatarInteractor: AvatarInteractor,
    private val schedulers: RxSchedulers,
) : ViewModel() {

    private val viewEffectsRelay = PublishRelay.create<UserProfileViewEffect>().toSerializedBuffered()
    private val checkRefreshStateRelay = PublishRelay.create<Unit>().toSerializedBuffered()
    /**
     * Starts at false; manageAccount writes it and observeStateRefreshRequests reads it.
     */
    private val shouldRefreshStateRelay = BehaviorRelay.createDefault(false).toSerializedBuffered()
    private val actionsRelay = PublishRelay.create<UserProfileAction>().toSerializedBuffered()
    /**
     * Starts as Loading, so the first subscriber of state() gets a value at once.
     */
    private val stateRelay = BehaviorRelay.createDefault<UserProfileState>(UserProfileState.Loading)
        .toSerializedBuffered()

    /**
     * The merged Completables emit no items; they only run work that writes into stateRelay, so
     * subscribers see stateRelay's values. replay(1) with autoConnect(1) connects on the first
     * subscriber, passes the connection Disposable to addConnection so the caller controls its
     * lifetime, and replays the latest state to later subscribers. An error from any merged
     * Completable ends this stream.
     */
    fun state(addConnection: (Disposable) -> Unit): Flowable<UserProfileState> =
        stateRelay.asFlowable()
            .mergeWith(observeAccountDetailsState())
            .mergeWith(observeActions())
            .mergeWith(observeStateRefreshRequests())
            .replay(1)
            .autoConnect(1, addConnection)
            .observeOn(schedulers.main())

    fun viewEffects(): Flowable<UserProfileViewEffect> =
        viewEffectsRelay.asFlowable()
            .observeOn(schedulers.main())

    fun submitAction(action: UserProfileAction) {
        actionsRelay.onNext(action)
    }

    fun notifyScreenVisible() {
        checkRefreshStateRelay.onNext(Unit)
    }

    /**
     * View effects raised while loading details go straight to viewEffectsRelay, and each emitted
     * state replaces the current one.
     */
    private fun observeAccountDetailsState(): Completable =
        accountDetailsInteractor
            .observeAccountDetailsState(viewEffectsRelay::onNext)
            .doOnNext(stateRelay::onNext)
            .ignoreElements()

    /**
     * concatMapCompletable handles actions one at a time in arrival order, so an action submitted
     * while another runs waits until that Completable completes.
     */
    private fun observeActions(): Completable =
        actionsRelay.asFlowable()
            .concatMapCompletable {
                when (it) {
                    is UserProfileAction.ConnectAccount -> connectAccount()
                    is UserProfileAction.LogOut -> logOut()
                    is UserProfileAction.ManageAccount -> manageAccount()
                    is UserProfileAction.UpdateAvatar -> updateAvatar(it.file)
                }
            }

    private fun connectAccount(): Completable =
        loginInteractor.logIn(
            state = stateRelay.asFlowable(),
            submitViewEffect = viewEffectsRelay::onNext,
        )

    private fun logOut(): Completable =
        loginInteractor.logOut(state = stateRelay.asFlowable())

    private fun manageAccount(): Completable =
        manageAccountInteractor.manageAccount(stateRelay, shouldRefreshStateRelay::onNext)

    private fun updateAvatar(file: File): Completable =
        avatarInteractor.updateAvatar(
            file = file,
            uiStateRelay = stateRelay,
            submitViewEffect = viewEffectsRelay::onNext
        )

    /**
     * notifyScreenVisible emissions arrive here as requests, next to the refresh flag that
     * manageAccount sets.
     */
    private fun observeStateRefreshRequests(): Completable =
        manageAccountInteractor.observeStateRefreshRequests(
            requests = checkRefreshStateRelay.asFlowable(),
            uiStateRelay = stateRelay,
            shouldRefreshStateRelay = shouldRefreshStateRelay,
        )
}
