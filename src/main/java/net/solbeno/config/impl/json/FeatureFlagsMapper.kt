/*
 * Turns each parsed config into feature flags by looking up four keys in the config's features
 * map. A key that is absent falls back to the FeatureFlags default, reached through super because
 * the mapper itself implements FeatureFlags. As a FlowableTransformer it maps one config emission
 * to one flags value.
 */
package net.solbeno.config.impl.json

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.FlowableTransformer
import net.solbeno.config.api.FeatureFlags
import org.reactivestreams.Publisher

class FeatureFlagsMapper : FeatureFlags, FlowableTransformer<JsonConfigData, FeatureFlags> {

    override fun apply(upstream: Flowable<JsonConfigData>): Publisher<FeatureFlags> {
        return upstream.map { configData ->
            val marketingAutomationEnabled = configData.features[marketingAutomationKey]
            val amplitudeEnabled = configData.features[amplitudeKey]
            val imagePreviewRestrictionsEnabled = configData.features[imagePreviewRestrictionsKey]
            val inAppReviewEnabled = configData.features[inAppReviewKey]
            // Example: a features map holding only amplitudeEnabled=false yields amplitude false,
            // and the other three flags take their interface defaults.
            SimpleFeatureFlags(
                marketingAutomationEnabled ?: super.isMarketingAutomationEnabled,
                amplitudeEnabled ?: super.isAmplitudeEnabled,
                imagePreviewRestrictionsEnabled ?: super.isImagePreviewRestrictionsEnabled,
                inAppReviewEnabled ?: super.isInAppReviewEnabled
            )
        }
    }

    data class SimpleFeatureFlags(
        override val isMarketingAutomationEnabled: Boolean,
        override val isAmplitudeEnabled: Boolean,
        override val isImagePreviewRestrictionsEnabled: Boolean,
        override val isInAppReviewEnabled: Boolean
    ) : FeatureFlags

    /**
     * These keys must match the feature names in the JSON exactly, or the lookup misses and the
     * default is used.
     */
    private companion object {
        private const val marketingAutomationKey = "marketingAutomationEnabled"
        private const val amplitudeKey = "amplitudeEnabled"
        private const val imagePreviewRestrictionsKey = "imagePreviewRestrictionsEnabled"
        private const val inAppReviewKey = "inAppReviewEnabled"
    }
}
