/*
 * Creates an EventLogger by handing a Context from contextProvider to
 * EpisodeModule.Companion.provideEventLogger.
 */
package net.solbeno.shortz.episode.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.solbeno.zeppa.event.core.EventLogger;

/**
 * As a Factory<EventLogger>, it matches the eventLoggerProvider parameter of
 * ProvideContentSharerFactory in this package.
 */
@DaggerGenerated
public final class EpisodeModule_Companion_ProvideEventLoggerFactory implements Factory<EventLogger> {
  private final Provider<Context> contextProvider;

  public EpisodeModule_Companion_ProvideEventLoggerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public EventLogger get() {
    return provideEventLogger(contextProvider.get());
  }

  public static EpisodeModule_Companion_ProvideEventLoggerFactory create(
      Provider<Context> contextProvider) {
    return new EpisodeModule_Companion_ProvideEventLoggerFactory(contextProvider);
  }

  /**
   * Static path that skips the provider; a null return from the module method ends in a
   * NullPointerException rather than a null EventLogger.
   */
  public static EventLogger provideEventLogger(Context context) {
    return Preconditions.checkNotNullFromProvides(EpisodeModule.Companion.provideEventLogger(context));
  }
}
