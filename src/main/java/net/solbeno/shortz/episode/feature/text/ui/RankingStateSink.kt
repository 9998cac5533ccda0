/*
 * Emits each ranking state into a BehaviorProcessor, which keeps it as the latest value replayed
 * to later subscribers.
 */
package net.solbeno.shortz.episode.feature.text.ui

import io.reactivex.rxjava3.processors.BehaviorProcessor
import net.solbeno.shortz.ranking.model.RankingState

internal class RankingStateSink(
  private val processor: BehaviorProcessor<RankingState>
) : (RankingState) -> Unit {
  override fun invoke(state: RankingState) {
    processor.onNext(state)
  }
}
