/*
 * Builds the controller state for an episode before playback starts, plus a disabled fallback for
 * failures. resolveIdleState combines an appearance driven by the initial mode and mute status, an
 * empty progress, a speed selector and a mode selector derived from the story's preview of the
 * episode. errorState instead disables every control, marks mute as unavailable and leaves both
 * selectors empty. Building the idle state throws when the episode has no preview in the story or
 * when the initial mode is not offered for it.
 */
package net.solbeno.shortz.episode.feature.episode.mapper

import dagger.Reusable
import javax.inject.Inject
import net.solbeno.models.ktx.nextEpisodeUuid
import net.solbeno.models.service.episode.ConsumptionMode
import net.solbeno.models.service.episode.Episode
import net.solbeno.models.service.episode.MuteStatus
import net.solbeno.models.service.story.EpisodePreview
import net.solbeno.models.service.story.Story
import net.solbeno.shortz.episode.feature.controller.model.ConsumptionControllerState
import net.solbeno.shortz.episode.feature.episode.model.ValidatedEpisode
import net.solbeno.shortz.episode.ktx.findEpisodePreview

@Reusable
class EpisodeControllerIdleStateResolver @Inject constructor() {

    fun resolveIdleState(
        story: Story,
        validateEpisode: ValidatedEpisode,
        initialConsumptionMode: ConsumptionMode,
        initialMuteStatus: MuteStatus,
    ): ConsumptionControllerState {
        return ConsumptionControllerState(
            appearance = appearance(story, validateEpisode.episode, initialConsumptionMode, initialMuteStatus),
            progress = progress(),
            speeds = speeds(),
            consumptionModes = consumptionModes(
                episode = validateEpisode.episode,
                story = story,
                mode = initialConsumptionMode,
            ),
        )
    }

    /**
     * Used when no valid episode state can be built; selectedIndex -1 goes with the empty option
     * lists so that nothing counts as selected.
     */
    fun errorState(): ConsumptionControllerState {
        return ConsumptionControllerState(
            appearance = ConsumptionControllerState.Appearance(
                isPlaying = false,
                isRestartEnabled = false,
                isNextEnabled = false,
                nextEpisodeId = "",
                isSeekBackEnabled = false,
                isSeekForwardEnabled = false,
                useEpisodeEndStyle = false,
                muteStatus = MuteStatus.UNAVAILABLE
            ),
            progress = ConsumptionControllerState.Progress(null, null, null, false),
            speeds = ConsumptionControllerState.SelectorState(
                options = listOf(),
                selectedIndex = -1
            ),
            consumptionModes = ConsumptionControllerState.SelectorState(
                options = listOf(),
                selectedIndex = -1
            )
        )
    }

    private fun appearance(
        story: Story,
        episode: Episode,
        mode: ConsumptionMode,
        status: MuteStatus
    ): ConsumptionControllerState.Appearance {
        // Restart, next and seek controls are enabled only in audio mode; playback starts paused.
        return ConsumptionControllerState.Appearance(
            isPlaying = false,
            isNextEnabled = mode == ConsumptionMode.AUDIO,
            isRestartEnabled = mode == ConsumptionMode.AUDIO,
            nextEpisodeId = episode.nextEpisodeUuid(story),
            isSeekBackEnabled = mode == ConsumptionMode.AUDIO,
            isSeekForwardEnabled = mode == ConsumptionMode.AUDIO,
            useEpisodeEndStyle = false,
            muteStatus = status
        )
    }

    private fun progress(): ConsumptionControllerState.Progress {
        return ConsumptionControllerState.Progress(null, null, null, false)
    }

    private fun speeds(): ConsumptionControllerState.SelectorState<Float> {
        val playbackSpeeds = listOf(0.5f, 0.8f, 1f, 1.2f, 1.5f, 2f)
        // Index 2 selects 1f, normal speed, as the starting choice; index 0 would be 0.5f.
        return ConsumptionControllerState.SelectorState(playbackSpeeds, 2)
    }

    private fun consumptionModes(
        episode: Episode,
        story: Story,
        mode: ConsumptionMode
    ): ConsumptionControllerState.SelectorState<ConsumptionMode> {
        // Throws IllegalArgumentException when the story has no preview for this episode's uuid,
        // so callers must pass an episode that belongs to the story.
        val preview: EpisodePreview = requireNotNull(story.findEpisodePreview(episode.uuid))
        // CHAT and SCROLL are always offered; AUDIO is appended only when the preview's
        // shortzcasts flag is true, giving [CHAT, SCROLL, AUDIO] or else [CHAT, SCROLL].
        val modes = listOf(ConsumptionMode.CHAT, ConsumptionMode.SCROLL) + listOf(ConsumptionMode.AUDIO).filter { preview.shortzcasts }
        val modeIndex = modes.indexOf(mode)
        // Reached when an initial AUDIO mode meets a preview without shortzcasts: indexOf returns
        // -1 and error throws IllegalStateException instead of building a selector.
        if (modeIndex == -1) {
            error("Unsupported consumption mode: $mode")
        }
        return ConsumptionControllerState.SelectorState(modes, modeIndex)
    }
}
