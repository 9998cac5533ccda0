/*
 * Builds SearchLogger instances by taking an EventLogger and an AppPreferences from two providers
 * and passing them to the SearchLogger constructor. get() resolves both providers on each call.
 * newInstance takes ready values, so a SearchLogger can be built without any provider.
 */
package net.solbeno.shortz.search.logging;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import net.solbeno.core.api.AppPreferences;
import net.solbeno.zeppa.event.core.EventLogger;

@DaggerGenerated
public final class SearchLogger_Factory implements Factory<SearchLogger> {
  private final Provider<EventLogger> eventLoggerProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  public SearchLogger_Factory(Provider<EventLogger> eventLoggerProvider,
      Provider<AppPreferences> appPreferencesProvider) {
    this.eventLoggerProvider = eventLoggerProvider;
    this.appPreferencesProvider = appPreferencesProvider;
  }

  @Override
  public SearchLogger get() {
    // Both providers are asked on every call, so whether two SearchLoggers share a dependency
    // depends on how each provider is scoped.
    return newInstance(eventLoggerProvider.get(), appPreferencesProvider.get());
  }

  public static SearchLogger_Factory create(Provider<EventLogger> eventLoggerProvider,
      Provider<AppPreferences> appPreferencesProvider) {
    return new SearchLogger_Factory(eventLoggerProvider, appPreferencesProvider);
  }

  public static SearchLogger newInstance(EventLogger eventLogger,
      AppPreferences appPreferences) {
    return new SearchLogger(eventLogger, appPreferences);
  }
}
