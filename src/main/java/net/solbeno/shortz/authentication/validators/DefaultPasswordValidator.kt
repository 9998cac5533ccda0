/*
 * Checks a password against character-class and length rules and reports every failed rule rather
 * than only the first; an empty password yields just NO_PASSWORD.
 */
package net.solbeno.shortz.authentication.validators

import java.util.regex.Pattern
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DefaultPasswordValidator @Inject constructor() : PasswordValidator {

    override val minLength: Int = 8
    override val maxLength: Int = 255

    private val hasUppercase: Pattern = Pattern.compile("[A-Z]")
    private val hasLowercase: Pattern = Pattern.compile("[a-z]")
    private val hasNumber: Pattern = Pattern.compile("[0-9]")
    /**
     * Any character outside ASCII letters and digits counts as special, a space included.
     */
    private val hasSpecialCharacter: Pattern = Pattern.compile("[^0-9a-zA-Z]")

    /**
     * Errors keep a fixed order: lowercase, uppercase, number, special, length; "abcdefg1" yields
     * MISSING_UPPERCASE then MISSING_SPECIAL_CHARACTERS, and an empty list means every check
     * passed.
     */
    override fun getPasswordValidity(password: String): List<PasswordValidator.PasswordErrorState> {
        val errors = arrayListOf<PasswordValidator.PasswordErrorState>()
        return if(password.isNotEmpty()){
            if(!hasLowercase.matcher(password).find()) errors.add(PasswordValidator.PasswordErrorState.MISSING_LOWERCASE)
            if(!hasUppercase.matcher(password).find()) errors.add(PasswordValidator.PasswordErrorState.MISSING_UPPERCASE)
            if(!hasNumber.matcher(password).find()) errors.add(PasswordValidator.PasswordErrorState.MISSING_NUMBER)
            if(!hasSpecialCharacter.matcher(password).find()) errors.add(PasswordValidator.PasswordErrorState.MISSING_SPECIAL_CHARACTERS)
            if(password.length < minLength) errors.add(PasswordValidator.PasswordErrorState.TOO_SHORT)
            errors.toList()
        } else {
            listOf(PasswordValidator.PasswordErrorState.NO_PASSWORD)
        }
    }

}
