/*
 * Checks a username for a letter, allowed characters and minimum length, collecting every failed
 * rule; an empty username yields only NO_USERNAME.
 */
package net.solbeno.shortz.authentication.validators

import java.util.regex.Pattern
import javax.inject.Inject
import javax.inject.Singleton
import net.solbeno.shortz.authentication.validators.UsernameValidator.UsernameErrorState.CONTAINS_ILLEGAL_CHARACTER
import net.solbeno.shortz.authentication.validators.UsernameValidator.UsernameErrorState.MISSING_ALPHA_CHARACTER
import net.solbeno.shortz.authentication.validators.UsernameValidator.UsernameErrorState.TOO_SHORT

@Singleton
class DefaultUsernameValidator @Inject constructor() : UsernameValidator {

    override val maxLength: Int = 22
    override val minLength: Int = 5

    /**
     * Anchored at both ends, so find() succeeds only when every character is a letter, digit or
     * underscore.
     */
    private val hasOnlyLegalCharacters: Pattern = Pattern.compile("^[_0-9a-zA-Z]+\$")
    private val hasAlphaCharacter: Pattern = Pattern.compile("[a-zA-Z]")

    /**
     * For example "ab-1" yields CONTAINS_ILLEGAL_CHARACTER then TOO_SHORT, while "12345" yields
     * only MISSING_ALPHA_CHARACTER.
     */
    override fun getUsernameValidity(username: String): List<UsernameValidator.UsernameErrorState> {
        val errors = arrayListOf<UsernameValidator.UsernameErrorState>()
        return if(username.isNotEmpty()) {
            if (!hasAlphaCharacter.matcher(username).find()) errors.add(MISSING_ALPHA_CHARACTER)
            if (!hasOnlyLegalCharacters.matcher(username).find()) errors.add(CONTAINS_ILLEGAL_CHARACTER)
            if (username.length < minLength) errors.add(TOO_SHORT)
            errors.toList()
        } else {
            listOf(UsernameValidator.UsernameErrorState.NO_USERNAME)
        }
    }
}
