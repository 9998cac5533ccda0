/*
 * Keeps the onboarding-finished flag in memory as a relay field of this singleton. The relay
 * starts at false, so every new subscriber gets false at once. After notifyOnboardingFinished has
 * run, subscribers get true instead.
 */
package net.solbeno.onboarding.ui

import com.jakewharton.rxrelay3.BehaviorRelay
import io.reactivex.rxjava3.core.Flowable
import javax.inject.Inject
import javax.inject.Singleton
import net.solbeno.core.api.FlowableProcessorFacade
import net.solbeno.core.api.OnboardingRepository
import net.solbeno.core.ktx.toSerializedBuffered

@Singleton
class RamOnboardingRepository @Inject constructor() : OnboardingRepository {

    private val finishedOnboardingRelay: FlowableProcessorFacade<Boolean> =
        BehaviorRelay.createDefault(false).toSerializedBuffered()

    /**
     * distinctUntilChanged drops repeated values, so calling notifyOnboardingFinished twice still
     * emits true only once.
     */
    override fun hasFinishedOnboarding(): Flowable<Boolean> =
            finishedOnboardingRelay.asFlowable().distinctUntilChanged()

    override fun notifyOnboardingFinished() {
        finishedOnboardingRelay.onNext(true)
    }

}
