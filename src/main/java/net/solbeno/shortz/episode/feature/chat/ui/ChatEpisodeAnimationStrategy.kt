/*
 * Supplies chat-specific animation settings to the shared text-episode UI: the chat onboarding
 * animation, scale-in bubble animations and scrolling through padding.
 */
package net.solbeno.shortz.episode.feature.chat.ui

import net.solbeno.shortz.episode.R
import net.solbeno.shortz.episode.feature.text.message.MessageAnimator
import net.solbeno.shortz.episode.feature.text.ui.TextEpisodeAnimationStrategy

internal class ChatEpisodeAnimationStrategy() : TextEpisodeAnimationStrategy {
    override val onboardingAnimationRes: Int
        get() = R.raw.episode_onboarding_anim_chat

    /**
     * One animator is created per strategy and reused for every message.
     */
    override val messageAnimator: MessageAnimator = ScaleMessageAnimator()

    override val scrollThroughPadding: Boolean
        get() = true
}
