/*
 * Builds the profile screen's state stream from login changes, account details, demographics and
 * interests. Each login-state emission triggers an account-details query, then switchMap attaches
 * the latest demographics and interests, so a new upstream value cancels the previous inner
 * stream. Available details become ProfileConnected with avatar and username, Unavailable becomes
 * NoProfile, and the mapper turns the rest into display text. Any error sends NavigateBack through
 * the caller's callback and completes the stream instead of failing it.
 */
package net.solbeno.shortz.profile.features.user.details

import dagger.Reusable
import io.reactivex.rxjava3.core.Flowable
import javax.inject.Inject
import net.solbeno.models.profile.Demographics
import net.solbeno.models.service.story.Interest
import net.solbeno.shortz.authentication.api.AuthApi
import net.solbeno.shortz.authentication.model.AccountDetails
import net.solbeno.shortz.authentication.model.AccountDetailsState
import net.solbeno.shortz.core.data.repository.DemographicsRepository
import net.solbeno.shortz.core.data.repository.InterestsRepository
import net.solbeno.shortz.profile.features.user.model.UserProfileState
import net.solbeno.shortz.profile.features.user.model.UserProfileViewEffect

/**
 * Holds no mutable state, so Dagger may share one instance across injections.
 */
@Reusable
class UserAccountDetailsInteractor @Inject constructor(
    private val authApi: AuthApi,
    private val interestsRepository: InterestsRepository,
    private val demographicsRepository: DemographicsRepository,
    private val mapper: UserAccountDetailsMapper,
) {

    /**
     * The callback is only invoked on error, just before the returned Flowable completes.
     */
    fun observeAccountDetailsState(
        submitViewEffect: (UserProfileViewEffect) -> Unit
    ): Flowable<UserProfileState> {
        // flatMapSingle does not cancel an account-details query when a newer login state arrives,
        // so overlapping queries can both emit.
        return authApi
            .loginState()
            .flatMapSingle { authApi.accountDetailsState() }
            .switchMap { details ->
                demographicsRepository.demographics().map { demographics -> details to demographics }
            }
            .switchMap { (details, demographics) ->
                interestsRepository.interests()
                    .map { interests -> Triple(details, demographics, interests) }
            }
            .map { (details, demographics, interests) ->
                when (details) {
                    is AccountDetailsState.Available -> buildProfileConnectedState(
                        details.accountDetails,
                        demographics,
                        interests,
                    )

                    is AccountDetailsState.Unavailable -> buildNoProfileState(
                        demographics,
                        interests,
                    )
                }
            }
            .doOnError {
                // Runs before onErrorComplete turns the error into plain completion, so the screen
                // is told to leave while the state stream simply ends.
                submitViewEffect(UserProfileViewEffect.NavigateBack)
            }
            .onErrorComplete()
    }

    /**
     * Avatar and username come from the personal profile; age, gender and interests go through the
     * mapper exactly as in buildNoProfileState.
     */
    private fun buildProfileConnectedState(
        details: AccountDetails,
        demographics: Demographics,
        interests: Collection<Interest>,
    ): UserProfileState {
        return UserProfileState.ProfileConnected(
            imageUrl = details.personalProfile.avatarImageUrl,
            username = details.personalProfile.username,
            age = mapper.ageToString(demographics.age),
            gender = mapper.genderToString(demographics.gender),
            interests = mapper.interestsToString(interests),
        )
    }

    /**
     * NoProfile carries no image or username, only the demographic and interest strings.
     */
    private fun buildNoProfileState(
        demographics: Demographics,
        interests: Collection<Interest>,
    ): UserProfileState {
        return UserProfileState.NoProfile(
            age = mapper.ageToString(demographics.age),
            gender = mapper.genderToString(demographics.gender),
            interests = mapper.interestsToString(interests),
        )
    }
}
