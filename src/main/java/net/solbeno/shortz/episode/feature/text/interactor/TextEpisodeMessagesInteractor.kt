/*
 * Builds and drives the message list shown for a text episode from reactive streams. allMessages
 * maps an episode's messages and appends an end message. It produces a new list whenever the
 * unlocked message IDs change. transformedMessages trims that list to the current position, runs
 * the action-type, avatar and tail-alignment rules, and updates onboarding from the visible count.
 * messages consumes the transformed stream and pushes padding, list updates, scrolling and
 * autoplay changes to the view. Subclasses decide only whether a list update should scroll,
 * through shouldAutomaticallyScroll.
 */
package net.solbeno.shortz.episode.feature.text.interactor

import androidx.annotation.StringRes
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single
import java.util.concurrent.TimeUnit
import net.solbeno.config.api.ConfigApi
import net.solbeno.core.api.FlowableProcessorFacade
import net.solbeno.core.api.RxSchedulers
import net.solbeno.models.service.story.Story
import net.solbeno.shortz.episode.feature.episode.model.ValidatedEpisode
import net.solbeno.shortz.episode.feature.text.mapper.MessageViewItemMapper
import net.solbeno.shortz.episode.feature.text.mapper.TextEpisodeEndMessageFactory
import net.solbeno.shortz.episode.feature.text.model.AutoPlayState
import net.solbeno.shortz.episode.feature.text.model.MessageViewItem
import net.solbeno.shortz.episode.feature.text.model.MessagesPadding
import net.solbeno.shortz.episode.feature.text.model.OnboardingState
import net.solbeno.shortz.episode.feature.text.model.TextEpisodeViewEffect
import net.solbeno.shortz.episode.feature.text.rules.MessageActionTypeRules
import net.solbeno.shortz.episode.feature.text.rules.MessageAvatarRules
import net.solbeno.shortz.episode.feature.text.rules.MessageTailAlignmentRules

abstract class TextEpisodeMessagesInteractor(
    private val configApi: ConfigApi,
    private val mapper: MessageViewItemMapper,
    private val schedulers: RxSchedulers,
    private val actionTypeRules: MessageActionTypeRules,
    private val avatarRules: MessageAvatarRules,
    private val tailAlignmentRules: MessageTailAlignmentRules,
    private val endMessageFactory: TextEpisodeEndMessageFactory,
) {

    /**
     * Takes only the first story value for each episode emission. A new episode switches away from
     * the previous unlocked-IDs subscription, so lists for a stale episode stop being produced.
     */
    fun allMessages(
        validatedEpisode: Flowable<ValidatedEpisode>,
        story: Flowable<Story>,
        unlockedMessagesIds: Flowable<Set<String>>,
    ): Flowable<List<MessageViewItem>> =
        validatedEpisode
            .switchMapSingle { episode ->
                story.firstOrError().map { episode to it }
            }
            .switchMap { (episode, story) ->
                unlockedMessagesIds
                    .flatMapSingle {
                        // Feature flags are read once per unlocked-IDs emission. If the config
                        // stream completes without a value, firstOrError fails the whole stream.
                        configApi.config().featureFlags().firstOrError().map { flags ->
                            flags to it
                        }
                    }
                    .map { (flags, unlockedMessages) ->
                        mapper
                            .map(
                                episode.episode.messages,
                                episode.episode.characters,
                                episode.restricted,
                                unlockedMessages,
                                flags,
                            )
                            .plus(
                                endMessageFactory.episodeEndMessage(story, episode.episode)
                            )
                    }
            }

    fun transformedMessages(
        allMessages: Flowable<List<MessageViewItem>>,
        messagePosition: Flowable<Int>,
        @StringRes onboardingContinueLabelRes: Int,
        toggleOnboarding: (OnboardingState) -> Completable,
    ): Flowable<List<MessageViewItem>> {
        // Emits only after both streams have produced a value, then again on every change of
        // either one.
        return Flowable.combineLatest(allMessages, messagePosition) { messages, position ->
                messages to position
            }
            .map { (messages, position) ->
                val subList = messages.take(position)
                // Each rule stage returns a value destructured into a list and a position, and the
                // next stage trims to that position again. For example, with 10 messages and
                // position 3, only the first 3 items reach the rules.
                actionTypeRules.apply(subList, position)
            }
            .map { (messages, position) ->
                avatarRules.apply(messages.take(position), position)
            }
            .map { (messages, position) ->
                tailAlignmentRules.apply(messages.take(position))
            }
            .flatMapSingle { messages ->
                val toggleOnboardingIfNeeded = when {
                    // More than two visible messages always completes onboarding. Because this
                    // branch runs on every such emission, toggleOnboarding is called repeatedly.
                    messages.size > 2 -> {
                        toggleOnboarding(OnboardingState.Completed)
                    }
                    // Exactly two visible messages shows the continue label. A resource ID of 0
                    // means no label, so onboarding is completed instead.
                    messages.size > 1 -> {
                        toggleOnboarding(
                            if (onboardingContinueLabelRes == 0) {
                                OnboardingState.Completed
                            } else {
                                OnboardingState.Continue(onboardingContinueLabelRes)
                            }
                        )
                    }
                    else -> {
                        // Zero or one visible message leaves onboarding untouched.
                        Completable.complete()
                    }
                }

                // The list is forwarded only after the onboarding call completes. An error from it
                // fails the stream.
                toggleOnboardingIfNeeded.andThen(Single.just(messages))
            }
            .subscribeOn(schedulers.computation())
    }

    /**
     * The first list is applied as the initial state with isInitialScroll set to true.
     * transformedMessages is then subscribed to a second time, and each later list goes through
     * the end-state reaction, a padding update, an autoplay adjustment, setMessages and a possible
     * scroll, in that order.
     */
    fun messages(
        transformedMessages: Flowable<List<MessageViewItem>>,
        reactOnEndState: (MessageViewItem?) -> Completable,
        paddings: MessagesPadding,
        autoPlayState: FlowableProcessorFacade<AutoPlayState>,
        submitViewEffect: (TextEpisodeViewEffect) -> Unit,
        setMessages: (List<MessageViewItem>) -> Completable,
    ): Completable =
        transformedMessages
            .firstElement()
            .doOnSuccess { messages ->
                val effect = updatePaddingEffectOnMessageUpdate(messages, paddings)
                // The padding effect is submitted before setMessages runs, so the view gets the
                // new padding before the list changes.
                submitViewEffect(effect)
            }
            .flatMapCompletable { messages ->
                setMessages(messages).andThenSubmitScroll(
                    autoPlayState = autoPlayState.asFlowable(),
                    submitViewEffect = submitViewEffect,
                    isInitialScroll = true,
                    messages = messages,
                )
            }
            .andThen(transformedMessages)
            .skip(1) // Skip already set (played) messages
            .flatMapMaybe { messages ->
                // Handle end of messages
                reactOnEndState(messages.lastOrNull())
                    // Forward the messages to continue
                    .andThen(Maybe.just(messages))
            }
            .doOnNext { messages ->
                updatePaddingEffectOnMessageUpdate(messages, paddings).run(submitViewEffect)
            }
            .flatMapCompletable { messages ->
                enableOrDisableAutoplay(autoPlayState, messages.lastOrNull())
                    .andThen(setMessages(messages))
                    .andThenSubmitScroll(
                        autoPlayState = autoPlayState.asFlowable(),
                        submitViewEffect = submitViewEffect,
                        isInitialScroll = false,
                        messages = messages,
                    )
            }
            .doOnError {
                // Any error in the chain shows a generic error and then navigates back.
                // onErrorComplete then turns the failure into normal completion for the caller.
                submitViewEffect(TextEpisodeViewEffect.ShowGenericError)
                submitViewEffect(TextEpisodeViewEffect.NavigateBack)
            }
            .onErrorComplete()

    /**
     * Returning true makes andThenSubmitScroll emit ScrollMessages after an 80 ms delay. Returning
     * false means no scroll effect is sent for that update.
     */
    protected abstract fun shouldAutomaticallyScroll(
        autoPlayState: Flowable<AutoPlayState>,
        isInitialScroll: Boolean,
        lastMessage: MessageViewItem?,
    ): Single<Boolean>

    private fun updatePaddingEffectOnMessageUpdate(
        messages: List<MessageViewItem>,
        paddings: MessagesPadding,
    ): TextEpisodeViewEffect.UpdatePadding {
        // when takes the first matching branch, so Middle gets its own padding even if it also
        // matches EpisodeEnd. An empty list gives null, which falls through to the default
        // padding.
        val padding = when (messages.lastOrNull()) {
            is MessageViewItem.EpisodeEnd.Middle -> paddings.middleEpisodeEndMessagePadding
            is MessageViewItem.EpisodeEnd -> paddings.defaultEndMessagePadding
            else -> paddings.defaultMessagesPadding
        }
        return TextEpisodeViewEffect.UpdatePadding(padding)
    }

    /**
     * Reads the current autoplay state once. If that flowable has no value, firstElement completes
     * empty and nothing changes.
     */
    private fun enableOrDisableAutoplay(
        autoPlayState: FlowableProcessorFacade<AutoPlayState>,
        lastMessage: MessageViewItem?,
    ) = autoPlayState.asFlowable()
        .firstElement()
        .doOnSuccess { playerState ->
            when {
                // Autoplay was disabled but the list no longer ends with an end message, so it
                // becomes Paused and keeps its speed. A null last message counts as a non-end
                // message here.
                playerState is AutoPlayState.Disabled &&
                    lastMessage !is MessageViewItem.EpisodeEnd -> {
                    autoPlayState.onNext(AutoPlayState.Paused(playerState.autoPlaySpeed))
                }
                // The list has reached an end message while autoplay is active or paused, so
                // autoplay is disabled and keeps the same speed.
                playerState !is AutoPlayState.Disabled &&
                    lastMessage is MessageViewItem.EpisodeEnd -> {
                    autoPlayState.onNext(AutoPlayState.Disabled(playerState.autoPlaySpeed))
                }
                else -> {
                    // Do nothing, autoplay state is already correct.
                }
            }
        }
        .ignoreElement()

    /**
     * Runs after the receiver Completable finishes. A false answer is filtered into an empty
     * Maybe, so the delay and the effect are skipped and the result just completes.
     */
    private fun Completable.andThenSubmitScroll(
        isInitialScroll: Boolean,
        autoPlayState: Flowable<AutoPlayState>,
        submitViewEffect: (TextEpisodeViewEffect) -> Unit,
        messages: List<MessageViewItem>,
    ) =
        andThen(
            shouldAutomaticallyScroll(
                autoPlayState = autoPlayState,
                isInitialScroll = isInitialScroll,
                lastMessage = messages.lastOrNull(),
            )
        )
            .filter { it }
            // Add a delay on scroll events
            .delay(80, TimeUnit.MILLISECONDS, schedulers.computation())
            .doOnSuccess {
                // The flag tells the view whether this is the first scroll after the initial list
                // or a scroll for a later update.
                submitViewEffect.invoke(TextEpisodeViewEffect.ScrollMessages(isInitialScroll))
            }
            .ignoreElement()

    companion object
}
