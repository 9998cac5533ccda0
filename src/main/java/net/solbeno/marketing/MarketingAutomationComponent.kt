/*
 * The marketing Dagger component: the factory takes the host's Context, image loader, logger,
 * placeholder generators, display validators and fallback URI resolver as bound instances, and the
 * three modules build MarketingAutomation from them. The two sets are bound whole, so the host
 * decides their content; @JvmSuppressWildcards keeps their Java type as Set<X> rather than Set<?
 * extends X>, the type Dagger matches on.
 */
package net.solbeno.marketing

import android.content.Context
import dagger.BindsInstance
import dagger.Component
import javax.inject.Singleton
import net.solbeno.marketing.core.MarketingCoreModule
import net.solbeno.marketing.core.MarketingLogger
import net.solbeno.marketing.inapp.InAppMessageDisplayValidator
import net.solbeno.marketing.inapp.InAppMessageFallbackUriResolver
import net.solbeno.marketing.inapp.InAppMessagesModule
import net.solbeno.marketing.placeholders.PlaceholdersGenerator
import net.solbeno.marketing.trigger.TriggersModule
import net.solbeno.media.api.ImageLoader

@Singleton
@Component(modules = [MarketingCoreModule::class, TriggersModule::class, InAppMessagesModule::class])
abstract class MarketingAutomationComponent {

    @Component.Factory
    interface Factory {
        fun create(
            @BindsInstance context: Context,
            @BindsInstance imageLoader: ImageLoader,
            @BindsInstance marketingLogger: MarketingLogger,
            @BindsInstance placeholdersGenerators: Set<@JvmSuppressWildcards PlaceholdersGenerator>,
            @BindsInstance inAppMessageDisplayValidators: Set<@JvmSuppressWildcards InAppMessageDisplayValidator>,
            @BindsInstance inAppMessageFallbackUriResolver: InAppMessageFallbackUriResolver,
        ): MarketingAutomationComponent
    }

    abstract val marketingAutomation: MarketingAutomation
}
