/*
 * Reuses the text-episode message pipeline for scroll mode by handing every dependency to
 * TextEpisodeMessagesInteractor, and overrides only the automatic-scroll decision, which answers
 * true at once for the first scroll or the episode-end item and otherwise reads the auto-play
 * state.
 */
package net.solbeno.shortz.episode.feature.scroll.interactor

import dagger.Reusable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject
import net.solbeno.config.api.ConfigApi
import net.solbeno.core.api.RxSchedulers
import net.solbeno.shortz.episode.feature.text.interactor.TextEpisodeMessagesInteractor
import net.solbeno.shortz.episode.feature.text.mapper.MessageViewItemMapper
import net.solbeno.shortz.episode.feature.text.mapper.TextEpisodeEndMessageFactory
import net.solbeno.shortz.episode.feature.text.model.AutoPlayState
import net.solbeno.shortz.episode.feature.text.model.MessageViewItem
import net.solbeno.shortz.episode.feature.text.rules.MessageActionTypeRules
import net.solbeno.shortz.episode.feature.text.rules.MessageAvatarRules
import net.solbeno.shortz.episode.feature.text.rules.MessageTailAlignmentRules

@Reusable
class ScrollEpisodeMessagesInteractor @Inject constructor(
    configApi: ConfigApi,
    mapper: MessageViewItemMapper,
    schedulers: RxSchedulers,
    actionTypeRules: MessageActionTypeRules,
    avatarRules: MessageAvatarRules,
    tailAlignmentRules: MessageTailAlignmentRules,
    endMessageFactory: TextEpisodeEndMessageFactory
) : TextEpisodeMessagesInteractor(
    configApi, mapper, schedulers, actionTypeRules, avatarRules,
    tailAlignmentRules, endMessageFactory
) {

    override fun shouldAutomaticallyScroll(
        autoPlayState: Flowable<AutoPlayState>,
        isInitialScroll: Boolean,
        lastMessage: MessageViewItem?,
    ): Single<Boolean> {
        // A null lastMessage is not EpisodeEnd, so unless this is the initial scroll it falls
        // through to the auto-play check.
        return if (isInitialScroll || lastMessage is MessageViewItem.EpisodeEnd) {
            Single.just(true)
        } else {
            // Only the first emitted state counts; if the stream completes without emitting, the
            // Single fails with NoSuchElementException instead of returning false.
            autoPlayState
                .firstOrError()
                .map { it is AutoPlayState.Playing }
        }
    }
}
