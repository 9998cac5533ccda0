/*
 * Key whose equality compares the page id and both lists element by element, in order.
 */
package net.solbeno.shortz.core.data.cache.key

data class LandingCacheKey(
    val landingPageId: String,
    val recommendedStoryIds: List<String>,
    val interests: List<String>
)
