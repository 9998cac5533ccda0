package net.solbeno.shortz.episode.feature.text.ui

import net.solbeno.shortz.episode.feature.text.message.MessageAnimator

/**
 * Strategy for text episodes message animation
 */
interface TextEpisodeAnimationStrategy {
    /**
     * Passed on to every message viewholder that animates its content.
     */
    val messageAnimator: MessageAnimator
    /**
     * Resource id of the onboarding animation.
     */
    val onboardingAnimationRes: Int

    /*
     * Whether the message list may scroll through its bottom padding.
     */
    val scrollThroughPadding: Boolean
}
