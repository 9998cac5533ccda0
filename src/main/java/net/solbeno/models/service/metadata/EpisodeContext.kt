package net.solbeno.models.service.metadata

import net.solbeno.models.service.episode.Episode
import net.solbeno.models.service.story.Story

/**
 * A class to group Story and Episode together
 *
 * @param story The story the episode belongs to
 * @param episode The episode
 */
data class EpisodeContext(
    val story: Story,
    val episode: Episode
) {
    /**
     * Compute the number of messages included in the episode
     *
     * @return The number of messages in the episode
     */
    fun messageCount(): Int {
        // Counts the messages held by the episode itself, not any separately stored message total.
        return this.episode.messages.size
    }
}
