/*
 * Passes every TextEpisodeViewEffect it is called with straight to the facade's onNext, with no
 * transformation or filtering.
 */
package net.solbeno.shortz.episode.feature.text.ui

import net.solbeno.core.api.FlowableProcessorFacade
import net.solbeno.shortz.episode.feature.text.model.TextEpisodeViewEffect

internal class NarrationEffectSink(
    private val facade: FlowableProcessorFacade<TextEpisodeViewEffect>
) : (TextEpisodeViewEffect) -> Unit {
    override fun invoke(effect: TextEpisodeViewEffect) {
        facade.onNext(effect)
    }
}
