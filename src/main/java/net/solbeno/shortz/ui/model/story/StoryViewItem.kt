/*
 * Display state for one story tile, exposed through HasStableId by its id.
 */
package net.solbeno.shortz.ui.model.story

import net.solbeno.models.HasStableId
import net.solbeno.models.service.StoryStatus

data class StoryViewItem(
    override val id: String,
    val imageUrl: String = "",
    val imageMicrothumb: String = "",
    val status: StoryStatus = StoryStatus.NONE,
    val showAudioBadge: Boolean = false,
    val showInfoIcon: Boolean = false,
    val progress: StoryProgressViewItem? = null,
    val episodeIdentifier: String = ""
) : HasStableId
