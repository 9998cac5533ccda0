/*
 * Turns each emitted story into the list of continue buttons shown for it. For each story, the
 * last progressed episode id is looked up, the user is identified with the story's tags, and the
 * default text consumption mode is read. These results travel as a pair and then a triple into the
 * final map. That map finds the target episode and picks a read and listen pair, a single read
 * button, or none. Lookups and logging run on the io scheduler, and the lists are delivered on
 * main.
 */
package net.solbeno.story.button

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import dagger.Reusable
import io.reactivex.rxjava3.core.Flowable
import net.solbeno.core.api.RxSchedulers
import net.solbeno.episodeprogress.api.EpisodeProgress
import net.solbeno.event.schema.EventProperties
import net.solbeno.event.schema.identifyUser
import net.solbeno.models.service.episode.ConsumptionMode
import net.solbeno.models.service.story.EpisodePreview
import net.solbeno.models.service.story.Story
import net.solbeno.nav.api.arguments.EpisodeArguments
import net.solbeno.shortz.core.data.repository.EpisodeRepository
import net.solbeno.story.R
import net.solbeno.zeppa.event.core.EventLogger
import javax.inject.Inject

@Reusable
class StoryContinueButtonsInteractor @Inject constructor(
    private val episodeRepository: EpisodeRepository,
    private val episodeProgress: EpisodeProgress,
    private val eventLogger: EventLogger,
    private val schedulers: RxSchedulers,
) {

    fun resolveButtons(
        story: Flowable<Story>,
        eventContext: (Story) -> EventProperties,
    ): Flowable<List<StoryContinueButtonModel>> {
        // Pairs each story with its last progressed episode id; an empty id stands for no
        // progress, which the checks further down rely on.
        return story.flatMapSingle {
            episodeProgress.lastProgressedEpisodeUuid(it.uuid).subscribeOn(schedulers.io()).map { episodeUuid -> it to episodeUuid }
        }
            .observeOn(schedulers.io())
            .doOnNext { identifyUser(it.first) }
            .flatMapSingle {
                // Adds the default text mode as the third member, so it.first is the story,
                // it.second the episode id and it.third the mode.
                episodeRepository.defaultTextConsumptionMode()
                    .map { consumptionMode -> Triple(it.first, it.second, consumptionMode) }
            }
            .map {
                // With no progress the first episode decides; a progressed id that matches no
                // episode in any season gives no buttons.
                val episodePreview = if (it.second.isEmpty()) firstEpisode(it.first) else episode(it.first, it.second)
                when {
                    episodePreview == null -> emptyList()

                    // Episodes flagged shortzcasts get both a read and a listen button; any other
                    // found episode gets only a read button.
                    episodePreview.shortzcasts -> {
                        readAndListenButtons(
                            story = it.first,
                            episodeId = it.second,
                            consumptionMode = it.third,
                            eventContext
                        )
                    }

                    else -> readButton(
                        story = it.first,
                        episodeId = it.second,
                        consumptionMode = it.third,
                        eventContext
                    )
                }
            }
            .observeOn(schedulers.main())
    }

    private fun identifyUser(story: Story) {
        eventLogger.identifyUser {
            contentTagsConsumed(story.tags)
        }
    }

    private fun readAndListenButtons(
        story: Story,
        episodeId: String,
        consumptionMode: ConsumptionMode,
        eventContext: (Story) -> EventProperties,
    ): List<StoryContinueButtonModel> {
        // An empty id means nothing was read yet, so start from the first episode
        val triggerEpisodeId = when {
            // Null when the first season is missing or has no episodes, which makes the elvis
            // below return no buttons.
            episodeId.isEmpty() -> firstEpisode(story)?.uuid
            else -> episodeId
        } ?: return emptyList()

        // Built once and shared by both buttons, so eventContext is invoked a single time per
        // story.
        val eventContext = eventContext(story)
        return listOf(
            button(
                imageResource = IMAGE_READ,
                textResource = TEXT_READ_NEUTRAL,
                properties = eventContext,
                episodeUuid = triggerEpisodeId,
                openAd = false,
                consumptionMode = consumptionMode,
            ),
            button(
                imageResource = IMAGE_LISTEN,
                textResource = TEXT_LISTEN,
                properties = eventContext,
                episodeUuid = triggerEpisodeId,
                openAd = true,
                consumptionMode = consumptionMode,
            )
        )
    }

    private fun readButton(
        story: Story,
        episodeId: String,
        consumptionMode: ConsumptionMode,
        eventContext: (Story) -> EventProperties,
    ): List<StoryContinueButtonModel> {
        // A progressed id shows the continue text and an empty one the start text; the
        // read-and-listen pair uses neutral text instead.
        val textActionRes = if (episodeId.isNotEmpty()) TEXT_READ_CONTINUE else TEXT_READ_START
        val eventContext = eventContext(story)
        val triggerEpisodeId = when (episodeId.isEmpty()) {
            // Throws IllegalArgumentException when the story has no first episode, which would end
            // the returned Flowable with an error.
            true -> requireNotNull(firstEpisode(story)?.uuid) {
                "Can't resolve read button for an empty story ${story.uuid}"
            }

            false -> episodeId
        }
        return listOf(
            button(
                imageResource = IMAGE_READ,
                textResource = textActionRes,
                properties = eventContext,
                episodeUuid = triggerEpisodeId,
                openAd = false,
                consumptionMode = consumptionMode,
            )
        )
    }

    private fun button(
        @DrawableRes imageResource: Int,
        @StringRes textResource: Int,
        properties: EventProperties,
        episodeUuid: String,
        openAd: Boolean,
        consumptionMode: ConsumptionMode,
    ): StoryContinueButtonModel {
        // The listen button passes openAd true, so it always opens in audio mode whatever the
        // default text mode is; read buttons keep that default.
        val consumptionModeFinal = if (openAd) {
            ConsumptionMode.AUDIO
        } else {
            consumptionMode
        }
        val navArguments = EpisodeArguments(
            itemId = episodeUuid,
            consumptionMode = consumptionModeFinal,
            eventContext = properties,
            origin = ORIGIN,
        )
        return StoryContinueButtonModel(
            imageResource = imageResource,
            textResource = textResource,
            navArguments = navArguments,
        )
    }

    private fun firstEpisode(story: Story): EpisodePreview? {
        // Looks only at the first episode of the first season: seasons [[], [e1]] give null even
        // though e1 exists.
        return story.seasons.getOrNull(0)?.episodes?.getOrNull(0)
    }

    private fun episode(story: Story, episodeId: String): EpisodePreview? {
        // Searches every season in order; if two episodes share the id, the first one wins, and no
        // match gives null.
        return story.seasons
            .flatMap { it.episodes }
            .find { it.uuid == episodeId }
    }

    companion object {
        @DrawableRes
        private val IMAGE_READ = R.drawable.ic_read

        @StringRes
        private val TEXT_READ_NEUTRAL = R.string.text_call_to_action

        @StringRes
        private val TEXT_READ_START = R.string.start_reading

        @StringRes
        private val TEXT_READ_CONTINUE = R.string.continue_reading

        @DrawableRes
        private val IMAGE_LISTEN = R.drawable.ic_listen

        @StringRes
        private val TEXT_LISTEN = R.string.audio_call_to_action

        /**
         * Origin value sent with every episode navigation built here.
         */
        private val ORIGIN = "chapters_list"
    }
}
