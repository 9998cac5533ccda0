/*
 * Configures scroll-mode input with a zero manual-click throttle period and no input blocking at
 * episode end.
 */
package net.solbeno.shortz.episode.feature.scroll.ui

import net.solbeno.shortz.episode.feature.text.ui.TextEpisodeViewModelInputHandler

internal class ScrollEpisodeViewModelInputHandler : TextEpisodeViewModelInputHandler {
    override val manualClicksThrottlePeriod: Long = 0L
    override val shouldBlockInputOnEpisodeEnd: Boolean = false
}
