/*
 * Builds the chat-episode message interactor on top of the text-episode one, forwarding each
 * injected dependency unchanged to the base constructor. Its only change is the automatic-scroll
 * decision: it always answers yes, whatever the autoplay state, whether the scroll is the initial
 * one, or what the last message is.
 */
package net.solbeno.shortz.episode.feature.chat.interactor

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
class ChatEpisodeMessagesInteractor @Inject constructor(
    configApi: ConfigApi,
    mapper: MessageViewItemMapper,
    schedulers: RxSchedulers,
    actionTypeRules: MessageActionTypeRules,
    avatarRules: MessageAvatarRules,
    tailAlignmentRules: MessageTailAlignmentRules,
    endMessagesFactory: TextEpisodeEndMessageFactory
) : TextEpisodeMessagesInteractor(
    configApi = configApi,
    mapper = mapper,
    schedulers = schedulers,
    actionTypeRules = actionTypeRules,
    avatarRules = avatarRules,
    tailAlignmentRules = tailAlignmentRules,
    endMessageFactory = endMessagesFactory
) {

    /**
     * All three arguments are ignored, so the autoplay stream is never subscribed here. The
     * returned Single emits true as soon as it is subscribed.
     */
    override fun shouldAutomaticallyScroll(
        autoPlayState: Flowable<AutoPlayState>,
        isInitialScroll: Boolean,
        lastMessage: MessageViewItem?
    ): Single<Boolean> {
        return Single.just(true)
    }
}
