/*
 * Stores the picked interests in private shared preferences as ids joined by '|'. It reads them
 * back by mapping each stored id to the matching catalogue entry.
 */
package net.solbeno.shortz.profile.features.interest.repository

import android.content.Context
import androidx.core.content.edit
import dagger.Reusable
import java.util.LinkedList
import javax.inject.Inject
import net.solbeno.models.service.story.Interest

@Reusable
class InterestsPreferences @Inject constructor(
    context: Context
) {
    /**
     * The lazy delegate defers opening the preferences file until the first read or write, using
     * the application context.
     */
    private val preferences by lazy {
        context
            .applicationContext
            .getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
    }

    fun readInterests(): Collection<Interest> {
        val interests = allInterests()
        // A missing key reads as empty text, which matches no catalogue id, so the result is then
        // an empty collection.
        val strInput = preferences.getString(KEY_INTERESTS, "") ?: ""
        val result = LinkedList<Interest>()
        // Unknown tokens are skipped, while a repeated token is added once per occurrence, keeping
        // the stored order.
        strInput.split("|").forEach { id ->
            interestFromId(id, interests)?.also { interest -> result.add(interest) }
        }
        return result
    }

    fun writeInterests(interests: Collection<Interest>) {
        // Example: interests with ids a and b are saved as a|b.
        val str = interests.joinToString(separator = "|") { interest ->
            interest.id
        }
        // The edit extension applies the change by default, so later reads see it at once while
        // the disk write happens asynchronously.
        preferences.edit { putString(KEY_INTERESTS, str) }
    }

    private fun interestFromId(id: String, interests: Collection<Interest>): Interest? =
        interests.firstOrNull { it.id == id }

    companion object {
        private const val PREFERENCES_NAME = "interests"
        private const val KEY_INTERESTS = "interests"
    }
}
