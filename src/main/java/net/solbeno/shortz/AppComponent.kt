/*
 * Dagger singleton component for the app-level graph. It is built from three upstream APIs
 * declared as component dependencies, plus a list of modules that supply its bindings.
 * MainApplication creates it through Factory with the Config, Network and Core APIs. It then uses
 * the component to inject itself, to run the startup hooks, and as the fallback source for lookup
 * requests.
 */
package net.solbeno.shortz

import dagger.Component
import javax.inject.Provider
import javax.inject.Singleton
import net.solbeno.config.api.AppHook
import net.solbeno.config.api.ConfigApi
import net.solbeno.core.api.CoreApi
import net.solbeno.episodeprogress.impl.EpisodeProgressModule
import net.solbeno.network.api.NetworkApi
import net.solbeno.onboarding.di.OnboardingLookupModule
import net.solbeno.shortz.ads.di.AdsModule
import net.solbeno.shortz.apphook.AppHookModule
import net.solbeno.shortz.authentication.di.AuthApiModule
import net.solbeno.shortz.authentication.di.AuthValidatorsModule
import net.solbeno.shortz.core.data.di.CoreDataModule
import net.solbeno.shortz.episode.di.EpisodeRepositoryModule
import net.solbeno.shortz.modules.ActivityProviderModule
import net.solbeno.shortz.modules.AppInfoModule
import net.solbeno.shortz.modules.AppPreferenceModule
import net.solbeno.shortz.modules.AuthorisationInteractorModule
import net.solbeno.shortz.modules.EventModule
import net.solbeno.shortz.modules.ExperimentInterceptorModule
import net.solbeno.shortz.modules.JsonModule
import net.solbeno.shortz.modules.LookupModule
import net.solbeno.shortz.modules.MarketingConfigModule
import net.solbeno.shortz.modules.MediaModule
import net.solbeno.shortz.modules.NavigationModule
import net.solbeno.shortz.modules.NetworkModule
import net.solbeno.shortz.modules.SubscriptionModule
import net.solbeno.shortz.modules.ToasterModule
import net.solbeno.shortz.profile.di.ProfileLookupModule
import net.solbeno.shortz.ui.main.MainActivity
import net.solbeno.shortz.ui.splash.SplashFragment

@Singleton
@Component(
        dependencies = [
            ConfigApi::class,
            NetworkApi::class,
            CoreApi::class
        ],
        modules = [
            LookupModule::class,
            ActivityProviderModule::class,
            AuthorisationInteractorModule::class,
            ExperimentInterceptorModule::class,
            SubscriptionModule::class,
            AppHookModule::class,
            AppPreferenceModule::class,
            AppInfoModule::class,
            JsonModule::class,
            MediaModule::class,
            NetworkModule::class,
            NavigationModule::class,
            ToasterModule::class,
            EventModule::class,
            EpisodeProgressModule::class,
            MarketingConfigModule::class,
            AdsModule::class,
            CoreDataModule::class,
            AuthApiModule::class,
            ProfileLookupModule::class,
            AuthValidatorsModule::class,
            EpisodeRepositoryModule::class,
            ProfileLookupModule::class,
            OnboardingLookupModule::class
        ]
)
abstract class AppComponent {

    /**
     * Map of providers keyed by class. JvmSuppressWildcards keeps the Java type as Provider<Any>
     * so it matches the multibound map. Each entry is built only when its provider's get is
     * called.
     */
    abstract fun lookupComponents(): Map<Class<*>, @JvmSuppressWildcards Provider<Any>>

    abstract fun inject(application: MainApplication)
    abstract fun inject(mainActivity: MainActivity)
    abstract fun inject(splashFragment: SplashFragment)

    /**
     * Multibound set of hooks, each invoked with the application during MainApplication startup.
     */
    abstract fun appHooks(): Set<AppHook>

    @Component.Factory
    interface Factory {
        // Takes the three instances listed as component dependencies, whose provision methods
        // become available to the modules.
        fun create(configApi: ConfigApi, networkApi: NetworkApi, coreApi: CoreApi): AppComponent
    }
}
