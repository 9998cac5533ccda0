/*
 * Supplies AppLifecycleLogger objects built from an Android Context, an event logger and app
 * preferences. Its get asks the three providers in that order and passes their values to
 * newInstance, which calls the logger's constructor; create is a static form of the constructor.
 */
package net.solbeno.shortz.log.applifecycle;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import net.solbeno.core.api.AppPreferences;
import net.solbeno.zeppa.event.core.EventLogger;

@DaggerGenerated
public final class AppLifecycleLogger_Factory implements Factory<AppLifecycleLogger> {
  private final Provider<Context> contextProvider;

  private final Provider<EventLogger> eventLoggerProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  public AppLifecycleLogger_Factory(Provider<Context> contextProvider,
      Provider<EventLogger> eventLoggerProvider,
      Provider<AppPreferences> appPreferencesProvider) {
    this.contextProvider = contextProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.appPreferencesProvider = appPreferencesProvider;
  }

  @Override
  public AppLifecycleLogger get() {
    // A new logger is constructed on every call; this factory keeps no instance between calls.
    return newInstance(contextProvider.get(), eventLoggerProvider.get(), appPreferencesProvider.get());
  }

  public static AppLifecycleLogger_Factory create(Provider<Context> contextProvider,
      Provider<EventLogger> eventLoggerProvider,
      Provider<AppPreferences> appPreferencesProvider) {
    return new AppLifecycleLogger_Factory(contextProvider, eventLoggerProvider, appPreferencesProvider);
  }

  /**
   * Usable without providers when the context, event logger and preferences are already available;
   * arguments follow the constructor's order.
   */
  public static AppLifecycleLogger newInstance(Context context, EventLogger eventLogger,
      AppPreferences appPreferences) {
    return new AppLifecycleLogger(context, eventLogger, appPreferences);
  }
}
