/*
 * Wires the marketing library into the app. The app's logger and config updater are bound to the
 * library's interfaces, and placeholder generators and display validators are gathered into sets.
 * All of these, plus MediaApi's image loader, go into a generated MarketingAutomationComponent,
 * whose marketingAutomation becomes the app-wide singleton. Adding another generator or validator
 * only needs one more @IntoSet binding anywhere in the graph.
 */
package net.solbeno.shortz.modules

import android.content.Context

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet

import javax.inject.Singleton

import net.solbeno.marketing.DaggerMarketingAutomationComponent
import net.solbeno.marketing.MarketingAutomation
import net.solbeno.marketing.core.MarketingLogger
import net.solbeno.marketing.inapp.InAppMessageDisplayValidator
import net.solbeno.marketing.inapp.InAppMessageFallbackUriResolver
import net.solbeno.marketing.placeholders.PlaceholdersGenerator
import net.solbeno.media.api.MediaApi
import net.solbeno.shortz.marketing.MarketingConfigUpdater
import net.solbeno.shortz.marketing.ShortzInAppMessageFallbackUriResolver
import net.solbeno.shortz.marketing.ShortzMarketingLogger
import net.solbeno.shortz.marketing.SubscriptionInAppMessageValidator
import net.solbeno.shortz.marketing.SubscriptionPricePlaceholdersGenerator
import net.solbeno.shortz.marketing.SyncableMarketingConfigUpdater

@Module
abstract class MarketingConfigModule {

    @Binds
    abstract fun bindMarketingConfigUpdater(
        impl: SyncableMarketingConfigUpdater
    ): MarketingConfigUpdater

    @Binds
    abstract fun bindMarketingLogger(
        impl: ShortzMarketingLogger
    ): MarketingLogger

    @Binds @IntoSet
    abstract fun bindPricePlaceholdersGenerator(
        impl: SubscriptionPricePlaceholdersGenerator
    ): PlaceholdersGenerator

    @Binds @IntoSet
    abstract fun bindSubscriptionInAppMessageValidator(
        impl: SubscriptionInAppMessageValidator,
    ): InAppMessageDisplayValidator

    companion object {
        @Provides
        @Singleton
        fun provideMarketingAutomation(
            context: Context,
            mediaApi: MediaApi,
            marketingLogger: MarketingLogger,
            placeholdersGenerators: Set<@JvmSuppressWildcards PlaceholdersGenerator>,
            inAppMessageDisplayValidators: Set<@JvmSuppressWildcards InAppMessageDisplayValidator>,
            inAppMessageFallbackUriResolver: InAppMessageFallbackUriResolver,
        ): MarketingAutomation =
            DaggerMarketingAutomationComponent.factory().create(
                context = context,
                imageLoader = mediaApi.imageLoader(),
                marketingLogger = marketingLogger,
                placeholdersGenerators = placeholdersGenerators,
                inAppMessageDisplayValidators = inAppMessageDisplayValidators,
                inAppMessageFallbackUriResolver = inAppMessageFallbackUriResolver,
            ).marketingAutomation

        @Singleton
        @Provides
        fun provideInAppMessageFallbackUriResolver(): InAppMessageFallbackUriResolver {
            // The resolver receives a one-entry map whose only key is "subscription", mapped to an
            // in-app deep link. Any other key has no entry in this map.
            return ShortzInAppMessageFallbackUriResolver(
                mapOf(
                    "subscription" to "shortz://shortz.io/authorisation",
                )
            )
        }
    }
}
