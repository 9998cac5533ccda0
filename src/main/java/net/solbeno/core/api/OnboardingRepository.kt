/*
 * Onboarding completion state as a stream, plus a call to mark onboarding finished.
 */
package net.solbeno.core.api

import io.reactivex.rxjava3.core.Flowable

interface OnboardingRepository {
    fun hasFinishedOnboarding(): Flowable<Boolean>
    fun notifyOnboardingFinished()
}
