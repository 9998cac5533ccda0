/*
 * Picks the landing page id from config and the user's demographics. landingPageId waits for
 * onboarding to report finished, but only when the stored session count is zero. It then zips the
 * first config data with the first demographics and takes the id that matches the gender, falling
 * back to the default id.
 */
package net.solbeno.shortz.core.data.repository

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject
import net.solbeno.config.api.ConfigApi
import net.solbeno.config.api.LandingPageIds
import net.solbeno.core.api.AppPreferences
import net.solbeno.core.api.OnboardingRepository
import net.solbeno.models.profile.Demographics
import net.solbeno.models.profile.Gender

class LandingPageIdResolver
    @Inject
    constructor(
        private val configApi: ConfigApi,
        private val demographicsRepository: DemographicsRepository,
        private val onboardingRepository: OnboardingRepository,
        private val appPreferences: AppPreferences,
    ) {
        // andThen subscribes to the resolution only after the wait completes, so an error in the
        // wait means no id is emitted.
        fun landingPageId(): Single<String> {
            return waitForOnboardingCompletionIfNeeded()
                .andThen(resolveLandingPageId())
        }

        // On the very first session, hold back until onboarding has finished.
        private fun waitForOnboardingCompletionIfNeeded(): Completable {
            // Single.just reads sessionCount once, when this chain is built, not again at each
            // subscription.
            return Single
                .just(appPreferences.sessionCount)
                .flatMapCompletable { sessionCount ->
                    if (sessionCount == 0L) {
                        // Waits for the first true flag and drops false values; if the stream ends
                        // without a true, the Completable just completes.
                        onboardingRepository
                            .hasFinishedOnboarding()
                            .filter { it }
                            .firstElement()
                            .ignoreElement()
                    } else {
                        Completable.complete()
                    }
                }
        }

        private fun resolveLandingPageId(): Single<String> {
            return Single
                .zip(
                    configApi.config().configData().firstOrError(),
                    demographicsRepository.demographics().firstOrError(),
                ) { configData, demographics ->
                    chooseId(configData.landingPageIds, demographics)
                }
        }

        private fun chooseId(
            ids: LandingPageIds,
            demographics: Demographics,
        ): String {
            // Example: MALE with an empty male id returns ids.default; any gender other than MALE
            // or FEMALE goes straight to default.
            return when (demographics.gender) {
                Gender.MALE -> ids.male
                Gender.FEMALE -> ids.female
                else -> ids.default
            }.let {
                if (it.isEmpty()) ids.default else it
            }
        }
    }
