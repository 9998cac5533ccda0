/*
 * Sets the chat input policy: input stops once the episode ends, and manual clicks are throttled
 * with a period of 500.
 */
package net.solbeno.shortz.episode.feature.chat.ui

import net.solbeno.shortz.episode.feature.text.ui.TextEpisodeViewModelInputHandler

internal class ChatEpisodeViewModelInputHandler : TextEpisodeViewModelInputHandler {
    override val shouldBlockInputOnEpisodeEnd: Boolean
        get() = true

    override val manualClicksThrottlePeriod: Long
        get() = 500L
}
