/*
 * Carries episode screen arguments both ways: toBundle writes them under the companion keys, the
 * Bundle constructor reads them back, and toIntent builds an "episode" intent with that same
 * bundle as extras.
 */
package net.solbeno.nav.api.arguments

import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import net.solbeno.event.schema.EventProperties
import net.solbeno.models.service.episode.ConsumptionMode
import net.solbeno.nav.api.NavArguments
import net.solbeno.nav.api.navIntent

data class EpisodeArguments(
    val itemId: String = "",
    val consumptionMode: ConsumptionMode = ConsumptionMode.CHAT,
    val resetEndState: Boolean = true,
    val eventContext: EventProperties = EventProperties.of(),
    private val origin: String? = null
) : NavArguments {

    /**
     * Throws IllegalArgumentException if itemId is missing; a stored empty string passes.
     */
    constructor(bundle: Bundle) : this(
        itemId = requireNotNull(bundle.getString(ITEM_ID)),
        consumptionMode = consumptionModeAt(bundle.getInt(CONSUMPTION_MODE, ConsumptionMode.CHAT.ordinal)),
        resetEndState = bundle.get(RESET_END_STATE)?.toString()?.toBoolean() ?: true,
        eventContext = EventProperties.fromSerialized(bundle.getString(EVENT_CONTEXT)),
        origin = bundle.getString("originLogName")
    )

    override fun toBundle(): Bundle = bundleOf(
        ITEM_ID to itemId,
        CONSUMPTION_MODE to consumptionMode.ordinal,
        RESET_END_STATE to resetEndState,
        EVENT_CONTEXT to eventContext.serialize(),
        "originLogName" to origin
    )

    override fun toIntent(): Intent = navIntent {
        appendPath("episode")
        // The lambda is false only in AUDIO mode; resetEndState still goes in the extras below.
        appendQueryParameter(RESET_END_STATE, resetEndState.toString()) { consumptionMode != ConsumptionMode.AUDIO }
        putExtras(toBundle())
    }

    companion object {
        /**
         * Modes travel as ordinals, so reordering ConsumptionMode remaps stored numbers.
         */
        private fun consumptionModeAt(index: Int) = ConsumptionMode.values()[index]
        const val ITEM_ID = "itemId"
        const val RESET_END_STATE = "resetEndState"
        const val CONSUMPTION_MODE = "mode"
        const val EVENT_CONTEXT = "eventContext"
    }
}
