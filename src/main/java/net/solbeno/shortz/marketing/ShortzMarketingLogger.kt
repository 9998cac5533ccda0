/*
 * Records each in-app marketing campaign action twice: as a debug line through Timber and as a
 * structured analytics event through the injected EventLogger. Each MarketingLogger override maps
 * one action (configure, show, close, open, button click) to its own Event constant. The block
 * passed with that constant copies the campaign, variant and revision identifiers into the event.
 * The class keeps no state beyond the logger, so the methods may be called in any order.
 */
package net.solbeno.shortz.marketing

import dagger.Reusable
import javax.inject.Inject
import net.solbeno.event.schema.Event
import net.solbeno.event.schema.log
import net.solbeno.marketing.core.MarketingLogger
import net.solbeno.zeppa.event.core.EventLogger
import timber.log.Timber

@Reusable
class ShortzMarketingLogger @Inject constructor(
    private val eventLogger: EventLogger
) : MarketingLogger {

    /**
     * The three lists are forwarded to the event as given, and only campaignIds appears in the
     * debug message.
     */
    override fun logConfigureCampaigns(
        campaignIds: List<String>,
        variantIds: List<String>,
        revisions: List<String>
    ) {
        Timber.d("Marketing campaign configuration action ($campaignIds)")
        eventLogger.log(Event.CONFIGURE_CAMPAIGNS) {
            campaignIds(campaignIds)
            variantIds(variantIds)
            revisions(revisions)
        }
    }

    /**
     * Show, close and open share this shape and differ only in message text and Event constant.
     */
    override fun logShowCampaign(
        campaignId: String,
        variantId: String,
        revision: String
    ) {
        Timber.d(
            "Marketing campaign show action (campaignId: $campaignId, " +
                "variantId: $variantId, revision: $revision)"
        )
        eventLogger.log(Event.SHOW_CAMPAIGN) {
            campaignId(campaignId)
            variantId(variantId)
            revision(revision)
        }
    }

    override fun logCloseCampaign(
        campaignId: String,
        variantId: String,
        revision: String
    ) {
        Timber.d(
            "Marketing campaign close action (campaignId: $campaignId, " +
                "variantId: $variantId, revision: $revision)"
        )
        eventLogger.log(Event.CLOSE_CAMPAIGN) {
            campaignId(campaignId)
            variantId(variantId)
            revision(revision)
        }
    }

    override fun logOpenCampaign(
        campaignId: String,
        variantId: String,
        revision: String
    ) {
        Timber.d(
            "Marketing campaign open action (campaignId: $campaignId, " +
                "variantId: $variantId, revision: $revision)"
        )
        eventLogger.log(Event.OPEN_CAMPAIGN) {
            campaignId(campaignId)
            variantId(variantId)
            revision(revision)
        }
    }

    /**
     * Uses CLICK_CAMPAIGN and adds buttonId under the button field, which the show, close and open
     * events do not set.
     */
    override fun logButtonClick(
        campaignId: String,
        variantId: String,
        revision: String,
        buttonId: String
    ) {
        Timber.d(
            "Marketing campaign button click action (campaignId: $campaignId, " +
                "variantId: $variantId, revision: $revision, button: $buttonId)"
        )
        eventLogger.log(Event.CLICK_CAMPAIGN) {
            campaignId(campaignId)
            variantId(variantId)
            revision(revision)
            button(buttonId)
        }
    }
}
