package net.solbeno.shortz.marketing

import dagger.Reusable
import javax.inject.Inject
import net.solbeno.marketing.inapp.InAppMessageFallbackUriResolver

@Reusable
class ShortzInAppMessageFallbackUriResolver @Inject constructor(
    private val tagFallbacks: Map<String, String>
) : InAppMessageFallbackUriResolver {

    /**
     * Will resolve any fallback URI based on set of tags from an InAppMessage.
     *
     * @param tags Tags from an [InAppMessage].
     *
     * @return A URI string. If unable to resolve, returns empty string.
     */
    override fun resolveFromTags(tags: Set<String>): String {
        // Resolves only when exactly one tag has a mapping; zero or several matches both yield "".
        // Example: tags {subscription, x} with one mapped key gives that key's URI.
        return tags
            .filter { tagFallbacks.keys.contains(it) }
            .map { tagFallbacks[it] }
            .takeIf { it.size == 1 }
            ?.firstOrNull() ?: ""
    }
}
