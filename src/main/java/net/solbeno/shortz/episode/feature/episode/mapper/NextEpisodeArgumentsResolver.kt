/*
 * Turns a next-episode id into navigation arguments, keeping the requested consumption mode when
 * that episode's preview supports it and otherwise falling back to CHAT. Every result carries the
 * same origin label.
 */
package net.solbeno.shortz.episode.feature.episode.mapper

import dagger.Reusable
import javax.inject.Inject
import net.solbeno.models.service.episode.ConsumptionMode
import net.solbeno.models.service.story.EpisodePreview
import net.solbeno.models.service.story.Story
import net.solbeno.nav.api.NavArguments
import net.solbeno.nav.api.arguments.EpisodeArguments
import net.solbeno.shortz.episode.ktx.findEpisodePreview

@Reusable
class NextEpisodeArgumentsResolver @Inject constructor() {

    companion object {
        private val DEFAULT_CONSUMPTION_MODE = ConsumptionMode.CHAT
        private const val ORIGIN = "Started consuming content"
    }

    fun resolve(
        story: Story,
        nextEpisodeId: String,
        consumptionMode: ConsumptionMode
    ): NavArguments {
        // An id missing from the story's previews throws IllegalStateException naming both the
        // episode and the story.
        val preview = story.findEpisodePreview(nextEpisodeId)
            ?: error("No episode $nextEpisodeId in story ${story.uuid}")
        if (supports(preview, consumptionMode)) {
            return createArguments(nextEpisodeId, consumptionMode)
        }
        return createArguments(nextEpisodeId, DEFAULT_CONSUMPTION_MODE)
    }

    private fun createArguments(
        nextEpisodeId: String,
        mode: ConsumptionMode
    ): EpisodeArguments = EpisodeArguments(nextEpisodeId, mode, true, origin = ORIGIN)

    private fun supports(
        preview: EpisodePreview,
        consumptionMode: ConsumptionMode,
    ): Boolean {
        // Only AUDIO depends on the preview: with shortzcasts false, resolve(story, id, AUDIO)
        // yields arguments in CHAT mode.
        return when (consumptionMode) {
            ConsumptionMode.AUDIO -> preview.shortzcasts
            ConsumptionMode.CHAT,
            ConsumptionMode.SCROLL -> true
        }
    }
}
