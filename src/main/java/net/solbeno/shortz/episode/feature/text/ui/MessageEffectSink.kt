/*
 * Forwards every effect it receives to the wrapped processor facade through onNext, unchanged and
 * without filtering.
 */
package net.solbeno.shortz.episode.feature.text.ui

import net.solbeno.core.api.FlowableProcessorFacade
import net.solbeno.shortz.episode.feature.text.model.TextEpisodeViewEffect

internal class MessageEffectSink(
    private val facade: FlowableProcessorFacade<TextEpisodeViewEffect>
) : (TextEpisodeViewEffect) -> Unit {
    override fun invoke(effect: TextEpisodeViewEffect) {
        facade.onNext(effect)
    }
}
