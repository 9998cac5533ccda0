/*
 * Builds AppsFlyerAppHook instances for a Dagger graph from an event logger, app preferences, a
 * navigator, the terms of service and an initial-navigation phase holder. get() resolves four of
 * these providers at once and passes them to newInstance with a lazy handle to the terms of
 * service. newInstance is the only call to the hook's constructor in this factory.
 */
package net.solbeno.shortz.apphook;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

import net.solbeno.config.api.TermsOfService;
import net.solbeno.core.api.AppPreferences;
import net.solbeno.nav.api.Navigator;
import net.solbeno.shortz.ui.main.InitialNavigationPhaseHolder;
import net.solbeno.zeppa.event.core.EventLogger;

@DaggerGenerated
@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class AppsFlyerAppHook_Factory implements Factory<AppsFlyerAppHook> {
  private final Provider<EventLogger> eventLoggerProvider;

  private final Provider<AppPreferences> preferencesProvider;

  private final Provider<Navigator> navigatorProvider;

  // Kept as a Provider rather than resolved, because get() wraps it in a Lazy instead of calling
  // it.
  private final Provider<TermsOfService> termsOfServiceProvider;

  private final Provider<InitialNavigationPhaseHolder> initialNavigationPhaseHolderProvider;

  public AppsFlyerAppHook_Factory(Provider<EventLogger> eventLoggerProvider,
      Provider<AppPreferences> preferencesProvider, Provider<Navigator> navigatorProvider,
      Provider<TermsOfService> termsOfServiceProvider,
      Provider<InitialNavigationPhaseHolder> initialNavigationPhaseHolderProvider) {
    this.eventLoggerProvider = eventLoggerProvider;
    this.preferencesProvider = preferencesProvider;
    this.navigatorProvider = navigatorProvider;
    this.termsOfServiceProvider = termsOfServiceProvider;
    this.initialNavigationPhaseHolderProvider = initialNavigationPhaseHolderProvider;
  }

  @Override
  public AppsFlyerAppHook get() {
    // DoubleCheck.lazy defers termsOfServiceProvider.get() until the hook first calls Lazy.get(),
    // then returns that same value on later calls. A new Lazy is made on each get(), so the cached
    // value belongs to one hook and is not shared across hooks.
    return newInstance(eventLoggerProvider.get(), preferencesProvider.get(), navigatorProvider.get(), DoubleCheck.lazy(termsOfServiceProvider), initialNavigationPhaseHolderProvider.get());
  }

  public static AppsFlyerAppHook_Factory create(Provider<EventLogger> eventLoggerProvider,
      Provider<AppPreferences> preferencesProvider, Provider<Navigator> navigatorProvider,
      Provider<TermsOfService> termsOfServiceProvider,
      Provider<InitialNavigationPhaseHolder> initialNavigationPhaseHolderProvider) {
    return new AppsFlyerAppHook_Factory(eventLoggerProvider, preferencesProvider, navigatorProvider, termsOfServiceProvider, initialNavigationPhaseHolderProvider);
  }

  // Static, so a caller can pass ready objects and its own Lazy without any providers.
  public static AppsFlyerAppHook newInstance(EventLogger eventLogger, AppPreferences preferences,
      Navigator navigator, Lazy<TermsOfService> termsOfService,
      InitialNavigationPhaseHolder initialNavigationPhaseHolder) {
    return new AppsFlyerAppHook(eventLogger, preferences, navigator, termsOfService, initialNavigationPhaseHolder);
  }
}
