/*
 * Owns two relays and one subscription. It passes the phase relay into every
 * InitialNavigationInteractor call, and those calls read and change the phase. init starts the
 * interactor's internal stream, fed with the phase relay, the first main screen origin and an
 * uptime clock; clear stops it again. Because the class is a singleton, the relays and their
 * latest values outlive any single caller, while the subscription lasts only from init to clear.
 */
package net.solbeno.shortz.ui.main

import android.os.SystemClock
import com.jakewharton.rxrelay3.BehaviorRelay
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Inject
import javax.inject.Singleton
import net.solbeno.core.api.FlowableProcessorFacade
import net.solbeno.core.ktx.addTo
import net.solbeno.core.ktx.toSerializedBuffered
import net.solbeno.shortz.interactor.InitialNavigationInteractor
import net.solbeno.shortz.ui.model.InitialNavigationPhase
import net.solbeno.shortz.ui.model.MainScreenOrigin

/**
 * Stores and exposes the state of the initial navigation process.
 */
@Singleton
class InitialNavigationPhaseHolder
@Inject
constructor(private val initialNavigationInteractor: InitialNavigationInteractor) {

    // The BehaviorRelay starts at Idle and keeps the latest phase, so the internal and external
    // streams built on it share one current value.
    private val initialNavigationPhaseRelay: FlowableProcessorFacade<InitialNavigationPhase> =
        BehaviorRelay.createDefault<InitialNavigationPhase>(InitialNavigationPhase.Idle)
            .toSerializedBuffered()

    // This relay has no default, so the firstOrError Single in init does not emit until
    // setMainScreenOrigin is first called; a later init gets the latest origin replayed.
    private val mainScreenOriginRelay: FlowableProcessorFacade<MainScreenOrigin> =
        BehaviorRelay.create<MainScreenOrigin>().toSerializedBuffered()
    private val disposable = CompositeDisposable()

    fun init() {
        val mainScreenOrigin = mainScreenOriginRelay.asFlowable().firstOrError()
        // The lambda gives the interactor SystemClock.uptimeMillis as its clock, which is
        // monotonic and does not run during deep sleep.
        initialNavigationInteractor
            .buildInternalStream(
                initialNavigationPhaseRelay,
                mainScreenOrigin,
            ) { SystemClock.uptimeMillis() }
            .subscribe()
            .addTo(disposable)
    }

    fun clear() {
        // clear, unlike dispose, leaves the CompositeDisposable usable, so init may subscribe
        // again later, while both relays keep their values.
        disposable.clear()
    }

    fun getPhase(): Flowable<InitialNavigationPhase> {
        return initialNavigationInteractor.buildExternalStream(initialNavigationPhaseRelay)
    }

    fun setSplashAnimationShouldShow(value: Boolean) {
        initialNavigationInteractor.setSplashAnimationShouldShow(initialNavigationPhaseRelay, value)
    }

    fun startSplashAnimation(duration: Long) {
        initialNavigationInteractor.startSplashAnimation(initialNavigationPhaseRelay, duration)
    }

    fun openMainScreen() {
        initialNavigationInteractor.openMainScreen(initialNavigationPhaseRelay)
    }

    fun setMainScreenOrigin(origin: MainScreenOrigin) {
        mainScreenOriginRelay.onNext(origin)
    }
}
