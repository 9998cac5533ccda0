/*
 * Collects the application start-up hooks into one Dagger multibound Set<AppHook>, so code that
 * injects the set gets all of them without knowing each class. Each hook is an AppHook invoked
 * with the Application, as AppsFlyerAppHook shows.
 */
package net.solbeno.shortz.apphook

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoSet
import net.solbeno.config.api.AppHook
import net.solbeno.shortz.NavigatorStatePersistor
import net.solbeno.shortz.authentication.api.AuthAppHook
import net.solbeno.shortz.landing.apphook.LandingPreFetchAppHook
import net.solbeno.shortz.push.apphook.PushTokenDebugLoggerAppHook
import net.solbeno.shortz.search.apphook.SearchPreFetchAppHook

@Module
abstract class AppHookModule {

    @Binds @IntoSet abstract fun bindAppsFlyerAppHook(impl: AppsFlyerAppHook): AppHook

    @Binds @IntoSet abstract fun bindAuthAppHook(impl: AuthAppHook): AppHook

    @Binds @IntoSet abstract fun bindConfigAppHook(impl: ConfigAppHook): AppHook

    @Binds @IntoSet abstract fun bindConfigRetryAppHook(impl: ConfigRetryAppHook): AppHook

    @Binds @IntoSet abstract fun bindDiagReceiverAppHook(impl: DiagReceiverAppHook): AppHook

    @Binds @IntoSet abstract fun bindEventAppHook(impl: EventAppHook): AppHook

    @Binds @IntoSet abstract fun bindExperimentLoggingAppHook(
            impl: ExperimentLoggingAppHook
    ): AppHook

    @Binds @IntoSet abstract fun bindLandingPreFetchAppHook(
            impl: LandingPreFetchAppHook
    ): AppHook

    @Binds @IntoSet abstract fun bindMarketingAppHook(impl: MarketingAppHook): AppHook

    /**
     * NavigatorStatePersistor lives outside this package but joins the same set, so it is handled
     * as an app hook like the rest.
     */
    @Binds @IntoSet abstract fun bindNavigatorStatePersistor(
            impl: NavigatorStatePersistor
    ): AppHook

    @Binds @IntoSet abstract fun bindPendingPurchaseAppHook(
            impl: PendingPurchaseAppHook
    ): AppHook

    @Binds @IntoSet abstract fun bindPushTokenDebugLoggerAppHook(
        impl: PushTokenDebugLoggerAppHook
    ): AppHook

    @Binds @IntoSet abstract fun bindSearchPreFetchAppHook(
            impl: SearchPreFetchAppHook
    ): AppHook
}
