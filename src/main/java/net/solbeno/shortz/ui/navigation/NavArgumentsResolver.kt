/*
 * Builds the navigation arguments for opening a story or an episode from a list item, and attaches
 * an event context with the list name, the position and, for stories, the visible badges. Each
 * public method decides between story arguments and episode arguments, then hands off to one of
 * the two private builders at the bottom. The class holds no state, so one injected instance can
 * serve every list.
 */
package net.solbeno.shortz.ui.navigation

import javax.inject.Inject
import net.solbeno.core.ktx.adjustZeroBasedPosition
import net.solbeno.event.schema.eventProperties
import net.solbeno.models.service.episode.ConsumptionMode
import net.solbeno.models.service.episode.ConsumptionMode.AUDIO
import net.solbeno.nav.api.NavArguments
import net.solbeno.nav.api.arguments.EpisodeArguments
import net.solbeno.nav.api.arguments.StoryArguments
import net.solbeno.shortz.ui.ext.badgesForLogging
import net.solbeno.shortz.ui.model.module.ModulePromoViewItem
import net.solbeno.shortz.ui.model.module.ModuleViewItem
import net.solbeno.shortz.ui.model.story.StoryProgressViewItem
import net.solbeno.shortz.ui.model.story.StoryViewItem
import net.solbeno.shortz.ui.viewholder.promo.PromoItemRequestType
import net.solbeno.shortz.ui.viewholder.promo.PromoItemRequestType.DEFAULT
import net.solbeno.shortz.ui.viewholder.promo.PromoItemRequestType.LISTEN

class NavArgumentsResolver @Inject constructor() {

    /**
     * Uses the module title as both the origin and the list name, so events from module lists
     * report the same value in both fields.
     */
    fun forStoryItem(
        story: StoryViewItem,
        module: ModuleViewItem,
        position: Int
    ): StoryArguments {
        return forStoryItem(
            story = story,
            origin = module.title,
            listName = module.title,
            position = position
        )
    }

    fun forStoryItem(
        story: StoryViewItem,
        origin: String,
        listName: String,
        position: Int
    ): StoryArguments {
        return storyArguments(
            id = story.id,
            byEvtOrigin = origin,
            listName = listName,
            position = position,
            badges = story.badgesForLogging()
        )
    }

    /**
     * Resumes the episode recorded in the story's progress when there is one, and opens the story
     * page otherwise.
     */
    fun forContinueReadingStoryItem(
        module: ModuleViewItem,
        story: StoryViewItem,
        position: Int,
        defaultTextConsumptionMode: ConsumptionMode
    ): NavArguments {
        val progress = story.progress
        // Audio progress forces AUDIO so the user resumes in the mode they were using; any other
        // progress falls back to the caller's default text mode.
        val continueInAudio = progress is StoryProgressViewItem.AudioStoryProgressViewItem
        // The elvis branch runs only when progress is null, because episodeArguments never returns
        // null.
        return progress?.let {
            episodeArguments(
                id = it.episodeId,
                listName = module.title,
                consMode = if (continueInAudio) AUDIO else defaultTextConsumptionMode,
                position = position
            )
        } ?: storyArguments(
            id = story.id,
            byEvtOrigin = module.title,
            listName = module.title,
            position = position,
            badges = story.badgesForLogging()
        )
    }

    /**
     * DEFAULT opens the story page without a position or badges; every other request type opens an
     * episode directly.
     */
    fun forPromoItem(
        item: ModulePromoViewItem,
        requestType: PromoItemRequestType,
        lastProgressedEpisodeId: String,
        defaultTextConsumptionMode: ConsumptionMode
    ): NavArguments {
        return if (requestType == DEFAULT) {
            storyArguments(
                id = item.itemId,
                byEvtOrigin = item.title,
                listName = item.title
            )
        } else {
            // A blank id such as "" or "  " counts as no progress, so the promo's defaultEpisodeId
            // is used instead.
            val shouldResume = lastProgressedEpisodeId.isNotBlank()
            val isListenRequest = requestType == LISTEN
            val episodeId = if (shouldResume) {
                lastProgressedEpisodeId
            } else {
                item.defaultEpisodeId
            }
            episodeArguments(
                id = episodeId,
                listName = item.title,
                consMode = if (isListenRequest) AUDIO else defaultTextConsumptionMode
            )
        }
    }

    /**
     * Episode arguments reuse listName as the origin and log no badges. Position stays null unless
     * a caller supplies one, as forContinueReadingStoryItem does.
     */
    private fun episodeArguments(
        id: String,
        listName: String,
        consMode: ConsumptionMode,
        position: Int? = null
    ): EpisodeArguments {
        return EpisodeArguments(
            itemId = id,
            consumptionMode = consMode,
            eventContext = eventProperties {
                listName(listName)
                position(position.adjustZeroBasedPosition())
            },
            origin = listName
        )
    }

    /**
     * Unlike episodeArguments, this keeps the origin apart from the list name and also logs which
     * badges were visible.
     */
    private fun storyArguments(
        id: String,
        byEvtOrigin: String,
        listName: String,
        position: Int? = null,
        badges: List<String> = emptyList()
    ): StoryArguments {
        return StoryArguments(
            itemId = id,
            eventContext = eventProperties {
                listName(listName)
                position(position.adjustZeroBasedPosition())
                badgesVisible(badges)
            },
            origin = byEvtOrigin
        )
    }
}
