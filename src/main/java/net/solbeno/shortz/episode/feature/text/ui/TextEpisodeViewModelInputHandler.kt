/*
 * Exposes a click throttle period and whether input blocks at episode end.
 */
package net.solbeno.shortz.episode.feature.text.ui

interface TextEpisodeViewModelInputHandler {
    val manualClicksThrottlePeriod: Long
    val shouldBlockInputOnEpisodeEnd: Boolean
}
