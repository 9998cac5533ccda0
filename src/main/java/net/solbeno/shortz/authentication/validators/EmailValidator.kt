/*
 * Whole-string check for exactly one @, a later dot, no whitespace.
 */
package net.solbeno.shortz.authentication.validators

object EmailValidator {

    private val emailValidationRule = "[^\\s@]+@[^\\s@]+\\.[^\\s@]+".toRegex()

    fun isEmailSyntaxValid(email: String): Boolean = emailValidationRule.matches(email)

}
