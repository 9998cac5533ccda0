/*
 * Logs experiment start and stop events. Each experiment id is split at its last dot into a name
 * and a variant, and the variant is logged only when it is non-empty. A start event also records
 * the name as experimentsJoined.
 */
package net.solbeno.shortz.taxonomy

import dagger.Reusable
import javax.inject.Inject
import net.solbeno.event.schema.Event
import net.solbeno.event.schema.log
import net.solbeno.zeppa.event.core.EventLogger

@Reusable
class ExperimentLogger @Inject constructor(private val logger: EventLogger) {

    fun logStartExperiment(experimentId: String) {
        val (experimentName, variant) = splitExperimentId(experimentId)
        logger.log(Event.START_EXPERIMENT) {
            experimentName(experimentName)
            // The variant is empty when the id has no dot or ends with a dot.
            if (variant.isNotEmpty())
                variant(variant)
            experimentsJoined(experimentName)
        }
    }

    fun logStopExperiment(experimentId: String) {
        val (experimentName, variant) = splitExperimentId(experimentId)
        logger.log(Event.STOP_EXPERIMENT) {
            experimentName(experimentName)
            if (variant.isNotEmpty())
                variant(variant)
        }
    }

    /**
     * For example, "feed.ranking.B" gives ("feed.ranking", "B"), "feed" gives ("feed", "") and
     * "feed." gives ("feed", ""). Only the last dot splits the id, so the name may still contain
     * dots.
     */
    private fun splitExperimentId(experimentId: String): Pair<String, String> {
        val lastDot = experimentId.lastIndexOf('.')
        return if (lastDot >= 0 && lastDot <= experimentId.length - 1) {
            val experimentName = experimentId.substring(startIndex = 0, endIndex = lastDot)
            val variant = experimentId.substring(startIndex = lastDot + 1)
            Pair(experimentName, variant)
        } else {
            Pair(experimentId, "")
        }
    }
}
