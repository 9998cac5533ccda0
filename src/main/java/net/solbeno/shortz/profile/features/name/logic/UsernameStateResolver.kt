/*
 * Turns a saved username and each later edit into UsernameState values, gathering the localized
 * requirement messages that an input breaks. validate checks for a letter, for allowed characters
 * and for a minimum length of five. It throws when the UI-side limits on length and line breaks
 * were not kept.
 */
package net.solbeno.shortz.profile.features.name.logic

import android.content.res.Resources
import dagger.Reusable
import java.util.regex.Pattern
import javax.inject.Inject
import net.solbeno.shortz.profile.R
import net.solbeno.shortz.profile.features.name.model.UsernameState

@Reusable
class UsernameStateResolver @Inject constructor(
    private val resources: Resources,
) {

    fun initial(): UsernameState {
        return UsernameState.UiLoading
    }

    /**
     * Builds the first visible state. The value 22 is the same maximum length that validate
     * requires.
     */
    fun forSavedUsername(savedUsername: String, marketingConsent: Boolean): UsernameState {
        return UsernameState.UiVisible(
            savedUsername,
            false,
            true,
            emptyList(),
            false,
            22,
            marketingConsent
        )
    }

    fun forUserInput(
        input: String,
        oldState: UsernameState,
        savedUsername: String,
    ): UsernameState {
        // Any state that is not visible, such as the loading one, passes through unchanged, so
        // edits made before the details load are dropped.
        if (oldState !is UsernameState.UiVisible) {
            return oldState
        }
        val validation = validate(input)
        // Only the first five properties are replaced, so the rest, including marketingConsent and
        // the 22, carry over from forSavedUsername. Submit is enabled only for a valid name that
        // differs from the saved one.
        return oldState.copy(
            input,
            validation.isValid && input != savedUsername,
            true,
            validation.errors,
            false,
        )
    }

    /**
     * Each broken rule adds one message. For example, "ab" gets only the length message, "12345"
     * only the letter message, "ab-cd" only the character message and an empty input all three.
     * All of these end with isValid false.
     */
    private fun validate(s: String): ValidationResult {
        val errors = mutableListOf<String>()
        if (!PATTERN_HAS_ALPHA_CHARACTER.matcher(s).find()) {
            errors.add(
                element = resources.getString(R.string.user_profile_username_requirement_alpha)
            )
        }
        if (!PATTERN_HAS_ONLY_LEGAL_CHARACTERS.matcher(s).find()) {
            errors.add(
                element = resources.getString(R.string.user_profile_username_requirement_illegalchar)
            )
        }
        val length = s.length
        if (length < 5) {
            errors.add(
                element = resources.getQuantityString(
                    R.plurals.user_profile_username_requirement_minlength,
                    5,
                    5
                )
            )
        }
        // These checks run after the messages are built and throw IllegalArgumentException, which
        // would end the observeState flow with an error.
        require(s.length <= 22) {
            "Contract violation. UI must ensure the name is not longer than 22 characters."
        }
        require(!s.contains(System.lineSeparator())) {
            "Contract violation. UI must ensure the name is singleline."
        }
        return ValidationResult(
            errors = errors,
            isValid = errors.isEmpty() && s.isNotEmpty()
        )
    }

    private data class ValidationResult(val errors: List<String>, val isValid: Boolean)

    companion object {
        /**
         * The pattern is anchored at both ends, so find() succeeds only when every character is an
         * ASCII letter, digit or underscore. The letter pattern needs just one ASCII letter
         * anywhere.
         */
        private val PATTERN_HAS_ONLY_LEGAL_CHARACTERS: Pattern = Pattern.compile("^[_0-9a-zA-Z]+$")
        private val PATTERN_HAS_ALPHA_CHARACTER: Pattern = Pattern.compile("[a-zA-Z]")
    }
}
