/*
 * Contract for username checking: length bounds plus a method listing failed rules as
 * UsernameErrorState values.
 */
package net.solbeno.shortz.authentication.validators

interface UsernameValidator {
    val maxLength: Int
    val minLength: Int
    fun getUsernameValidity(username: String): List<UsernameErrorState>

    enum class UsernameErrorState {
        CONTAINS_ILLEGAL_CHARACTER,
        MISSING_ALPHA_CHARACTER,
        TOO_SHORT,
        NO_USERNAME
    }
}
