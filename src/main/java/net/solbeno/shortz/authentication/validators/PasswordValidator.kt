/*
 * Contract for password checking: length bounds plus a method returning failed rules as
 * PasswordErrorState values.
 */
package net.solbeno.shortz.authentication.validators

interface PasswordValidator {
    val maxLength: Int
    val minLength: Int
    fun getPasswordValidity(password: String): List<PasswordErrorState>
    enum class PasswordErrorState {
        MISSING_UPPERCASE,
        MISSING_LOWERCASE,
        MISSING_NUMBER,
        MISSING_SPECIAL_CHARACTERS,
        TOO_SHORT,
        NO_PASSWORD
    }
}
