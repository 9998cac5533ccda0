/*
 * Three progress states for an episode; only Started carries a percentage.
 */
package net.solbeno.story.episodes.model

sealed class EpisodeItemProgress {
    object None : EpisodeItemProgress()
    class Started(val percentage: Int) : EpisodeItemProgress()
    object Completed : EpisodeItemProgress()
}
