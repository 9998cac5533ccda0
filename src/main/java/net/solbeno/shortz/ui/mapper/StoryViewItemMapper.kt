/*
 * Builds StoryViewItem values in three ways: from a story plus a set of progress entries, from a
 * story plus an optional progress, or from a progress entry alone using its story metadata. The
 * set overload only resolves the matching entry and delegates to the nullable one. Both overloads
 * that carry progress convert it with mapStoryProgress, which derives a percentage for text or
 * audio episodes.
 */
package net.solbeno.shortz.ui.mapper

import javax.inject.Inject
import net.solbeno.episodeprogress.api.model.Progress
import net.solbeno.episodeprogress.api.model.ProgressType
import net.solbeno.models.service.StoryItem
import net.solbeno.models.service.StoryStatus
import net.solbeno.models.service.StoryType
import net.solbeno.shortz.ui.model.story.StoryProgressViewItem
import net.solbeno.shortz.ui.model.story.StoryViewItem

class StoryViewItemMapper @Inject constructor() {

    fun map(
        story: StoryItem,
        progress: Set<Progress>,
    ): StoryViewItem {
        // The first entry with a matching storyUuid wins; when none matches, the story is mapped
        // with no progress.
        return map(
            story,
            progress = progress.find { it.storyUuid == story.id },
        )
    }

    fun map(
        story: StoryItem,
        progress: Progress?,
    ): StoryViewItem {
        return StoryViewItem(
            id = story.id,
            imageUrl = story.imageUrl,
            imageMicrothumb = story.imageMicrothumb,
            status = if (progress != null) StoryStatus.NONE else story.status,
            showAudioBadge = story.types.contains(StoryType.AUDIO),
            progress = progress?.let { mapStoryProgress(it) },
        )
    }

    fun map(
        progress: Progress,
    ): StoryViewItem {
        return StoryViewItem(
            id = progress.storyUuid,
            imageUrl = progress.storyMetadata?.thumbImageUrl ?: "",
            imageMicrothumb = progress.storyMetadata?.thumbImageMicrothumb ?: "",
            status = StoryStatus.NONE,
            showAudioBadge = progress.storyMetadata?.types?.contains(StoryType.AUDIO) ?: false,
            showInfoIcon =
                progress.episodeIdentifier?.isNotBlank() ?: false,
            progress = mapStoryProgress(progress),
            episodeIdentifier = progress.episodeIdentifier ?: "",
        )
    }

    private fun mapStoryProgress(
        progress: Progress,
    ): StoryProgressViewItem {
        // The when has no else branch, so it must cover every ProgressType; adding a type requires
        // a new branch here before this compiles.
        return when (progress.type) {
            ProgressType.TEXT -> {
                val currentPosition = progress.position
                val totalMessages = progress.totalMessages ?: 0
                StoryProgressViewItem.TextStoryProgressViewItem(
                    episodeId = progress.episodeUuid,
                    percentage =
                        if (totalMessages == 0) 0 else currentPosition * 100 / totalMessages,
                    position = currentPosition,
                    totalMessages = totalMessages,
                )
            }
            ProgressType.AUDIO -> {
                val audioProgress = progress.audioProgress ?: 0L
                val audioDuration = progress.audioDuration ?: 0L
                // Both values are narrowed to Int milliseconds, and a null duration or progress
                // counts as 0.
                val durationMs = audioDuration.toInt()
                val progressMs = audioProgress.toInt()
                StoryProgressViewItem.AudioStoryProgressViewItem(
                    episodeId = progress.episodeUuid,
                    percentage = if (durationMs == 0) 0 else progressMs * 100 / durationMs,
                    audioProgress = progressMs,
                    audioDuration = durationMs,
                )
            }
        }
    }
}
