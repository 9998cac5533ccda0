/*
 * Configures how scroll episodes animate: messages use a scale animator, onboarding plays the
 * scroll animation resource, and scrolling does not pass through the message padding.
 */
package net.solbeno.shortz.episode.feature.scroll.ui

import net.solbeno.shortz.episode.R
import net.solbeno.shortz.episode.feature.chat.ui.ScaleMessageAnimator
import net.solbeno.shortz.episode.feature.text.message.MessageAnimator
import net.solbeno.shortz.episode.feature.text.ui.TextEpisodeAnimationStrategy

internal class ScrollEpisodeAnimationStrategy : TextEpisodeAnimationStrategy {
    override val messageAnimator: MessageAnimator = ScaleMessageAnimator()

    override val onboardingAnimationRes: Int
        get() = R.raw.episode_onboarding_anim_scroll

    override val scrollThroughPadding: Boolean
        get() = false

}
