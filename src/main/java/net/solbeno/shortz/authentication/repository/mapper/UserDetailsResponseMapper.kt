/*
 * Copies a UserDetailsResponse field by field into AccountDetails, including its nested personal
 * profile, and turns the birthday into a LocalDate.
 */
package net.solbeno.shortz.authentication.repository.mapper

import net.solbeno.shortz.authentication.model.AccountDetails
import net.solbeno.shortz.authentication.service.model.details.UserDetailsResponse
import org.threeten.bp.Instant
import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneOffset
import javax.inject.Inject

internal class UserDetailsResponseMapper @Inject constructor() {

    fun mapToAccountDetails(response: UserDetailsResponse) =
        AccountDetails(
            userId = response.id,
            username = response.username,
            personalProfile = AccountDetails.PersonalProfile(
                id = response.personalProfile.id,
                username = response.personalProfile.username,
                avatarImageUrl = response.personalProfile.avatarImageUrl,
            ),
            email = response.email,
            avatarImageUrl = response.avatarImageUrl,
            hasPassword = response.hasPassword,
            marketingConsent = response.marketingConsent,
            birthday = response.birthday?.toLong()?.let { millis ->
                Instant.ofEpochMilli(millis)
                    .atZone(ZoneOffset.UTC)
                    .toLocalDate()
            },
            grants = response.grants,
        )
}
