/*
 * Lets the screen reach navigation state and one config flag. Every navigation call is passed
 * straight to the shared InitialNavigationPhaseHolder. The holder's internal stream runs from this
 * ViewModel's construction until onCleared.
 */
package net.solbeno.shortz.ui.main

import androidx.lifecycle.ViewModel
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject
import net.solbeno.config.api.ConfigApi
import net.solbeno.shortz.ui.model.InitialNavigationPhase
import net.solbeno.shortz.ui.model.MainScreenOrigin

class MainViewModel
@Inject
constructor(
    private val configApi: ConfigApi,
    private val initialNavigationPhaseHolder: InitialNavigationPhaseHolder,
) : ViewModel() {

    // Each new instance starts a fresh internal stream on the same singleton holder, so this must
    // stay paired with the clear in onCleared.
    init {
        initialNavigationPhaseHolder.init()
    }

    override fun onCleared() {
        initialNavigationPhaseHolder.clear()
    }

    fun getInitialNavigationPhase(): Flowable<InitialNavigationPhase> {
        return initialNavigationPhaseHolder.getPhase()
    }

    fun showInterestsPickerInOnboarding(): Single<Boolean> {
        // Only the first config emission is used; the Single fails if configData completes without
        // emitting.
        return configApi.config().configData().firstOrError().map { it.showInterestsPicker }
    }

    fun setSplashAnimationShouldShow(value: Boolean) {
        initialNavigationPhaseHolder.setSplashAnimationShouldShow(value)
    }

    fun startSplashAnimation(duration: Long) {
        initialNavigationPhaseHolder.startSplashAnimation(duration)
    }

    fun openMainScreen() {
        initialNavigationPhaseHolder.openMainScreen()
    }

    fun setMainScreenOrigin(origin: MainScreenOrigin) {
        initialNavigationPhaseHolder.setMainScreenOrigin(origin)
    }
}
