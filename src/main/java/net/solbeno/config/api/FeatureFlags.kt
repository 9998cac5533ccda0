/*
 * Exposes feature switches with built-in defaults that implementations may override; two default
 * to on and two to off.
 */
package net.solbeno.config.api

interface FeatureFlags {
    val isAmplitudeEnabled: Boolean get() = false

    val isImagePreviewRestrictionsEnabled: Boolean get() = true

    val isInAppReviewEnabled: Boolean get() = true

    val isMarketingAutomationEnabled: Boolean get() = false
}
