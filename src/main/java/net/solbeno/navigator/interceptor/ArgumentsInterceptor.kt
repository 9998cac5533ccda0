/*
 * Turns deep-link intents for episode URIs on the shortz.io host into episode-argument intents,
 * choosing chat or audio consumption mode from the path shape. intercept calls
 * tryOverrideArguments, which matches the URI with a UriMatcher and hands off to one of two
 * builders. Each builder keeps any existing extras, adds the episode id and mode, and wraps the
 * bundle in EpisodeArguments. Any error falls back to the untouched intent.
 */
package net.solbeno.navigator.interceptor

import android.content.Intent
import android.content.UriMatcher
import androidx.core.os.bundleOf
import io.reactivex.rxjava3.core.Maybe
import javax.inject.Inject
import javax.inject.Singleton
import net.solbeno.models.service.episode.ConsumptionMode
import net.solbeno.nav.api.arguments.EpisodeArguments

@Singleton
class ArgumentsInterceptor @Inject constructor() : NavigationInterceptor {

    /**
     * A "*" stands for exactly one path segment, so "/episode/42" matches only the chat pattern
     * and "/episode/42/audio" matches only the audio pattern.
     */
    private val uriMatcher: UriMatcher = UriMatcher(UriMatcher.NO_MATCH)
        .apply {
            addURI("shortz.io", "/episode/*", MATCH_KEY_CHAT_EPISODE)
            addURI("shortz.io", "/episode/*/audio", MATCH_KEY_AUDIO_EPISODE)
        }

    override fun intercept(intent: Intent): Maybe<Intent> {
        // Exceptions thrown inside the fromCallable builders end up here and return the original
        // intent, so this Maybe never errors.
        return tryOverrideArguments(intent).onErrorReturnItem(intent)
    }

    private fun tryOverrideArguments(intent: Intent): Maybe<Intent> {
        // An intent without data counts as NO_MATCH and passes through unchanged.
        val match = intent.data?.let(uriMatcher::match) ?: UriMatcher.NO_MATCH
        if (match != UriMatcher.NO_MATCH) {
            return when (match) {
                MATCH_KEY_AUDIO_EPISODE -> {
                    appendAudioEpisodeBundleFromUriParams(intent)
                }
                MATCH_KEY_CHAT_EPISODE -> {
                    appendChatEpisodeBundleFromUriParams(intent)
                }
                else -> {
                    Maybe.just(intent)
                }
            }
        }
        return Maybe.just(intent)
    }

    private fun appendChatEpisodeBundleFromUriParams(intent: Intent): Maybe<Intent> {
        return Maybe.fromCallable {
            // For shortz.io/episode/42?resetEndState=true the id is "42". A missing resetEndState
            // parameter is stored as a null string.
            val episodeId: String = intent.data?.lastPathSegment ?: return@fromCallable intent
            val bundle = intent.extras ?: bundleOf()
            bundle.putString("resetEndState", intent.data?.getQueryParameter("resetEndState"))
            bundle.putString("itemId", episodeId)
            // Mode is stored as the enum ordinal. Keys already in the extras with these names are
            // overwritten.
            bundle.putInt("mode", ConsumptionMode.CHAT.ordinal)
            EpisodeArguments(bundle).toIntent()
        }
    }

    private fun appendAudioEpisodeBundleFromUriParams(intent: Intent): Maybe<Intent> {
        return Maybe.fromCallable {
            val pathSegments = intent.data?.pathSegments ?: return@fromCallable intent
            // For "/episode/42/audio" the segments are [episode, 42, audio], so index size - 2 = 1
            // gives "42". The matcher guarantees three segments.
            val episodeId: String = pathSegments[pathSegments.size - 2]
            val bundle = intent.extras ?: bundleOf()
            bundle.putString("itemId", episodeId)
            bundle.putInt("mode", ConsumptionMode.AUDIO.ordinal)
            EpisodeArguments(bundle).toIntent()
        }
    }

    companion object {
        const val MATCH_KEY_CHAT_EPISODE = 1
        const val MATCH_KEY_AUDIO_EPISODE = 2
    }
}
