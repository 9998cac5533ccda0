package net.solbeno.marketing.trigger.repository

/**
 * Object that keeps all of the shared preferences names
 */
@Suppress("unused")
object TriggerPreferences {

    /**
     * Stores the triggers
     */
    const val PREFERENCE_NAME_TRIGGER: String = "marketing_automation_trigger"

    /**
     * Stores campaign impression counts
     */
    const val PREFERENCE_NAME_CAMPAIGN_IMPRESSIONS: String =
        "marketing_automation_campaign_impression_count"

    /**
     * Stores campaign frequency settings
     */
    const val PREFERENCE_NAME_CAMPAIGN_FREQUENCY: String = "marketing_automation_campaign_frequency"

    /**
     * Stores trigger frequency settings
     */
    const val PREFERENCE_NAME_TRIGGER_FREQUENCY: String = "marketing_automation_frequency"

    /**
     * Stores trigger impression counts
     */
    const val PREFERENCE_NAME_TRIGGER_IMPRESSIONS: String = "marketing_automation_impression_count"
}
