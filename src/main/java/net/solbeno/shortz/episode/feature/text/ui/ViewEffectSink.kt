/*
 * Hands each effect to the facade's onNext as it arrives, holding no state besides the facade.
 */
package net.solbeno.shortz.episode.feature.text.ui

import net.solbeno.core.api.FlowableProcessorFacade
import net.solbeno.shortz.episode.feature.text.model.TextEpisodeViewEffect

internal class ViewEffectSink(
    private val facade: FlowableProcessorFacade<TextEpisodeViewEffect>
) : (TextEpisodeViewEffect) -> Unit {
    override fun invoke(effect: TextEpisodeViewEffect) {
        facade.onNext(effect)
    }
}
