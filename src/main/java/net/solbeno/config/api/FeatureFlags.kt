package net.solbeno.config.api

interface FeatureFlags {
    /**
     * Defaults apply to any implementation that does not override a flag.
     */
    fun isAmplitudeEnabled(): Boolean = false

    fun isImagePreviewRestrictionsEnabled(): Boolean = true

    fun isInAppReviewEnabled(): Boolean = true

    fun isMarketingAutomationEnabled(): Boolean = false
}
