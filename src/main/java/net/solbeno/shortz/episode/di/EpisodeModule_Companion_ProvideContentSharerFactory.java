/*
 * Builds a ContentSharer from two inputs, a Context and an EventLogger, each fetched from its own
 * provider and passed together to EpisodeModule.Companion.provideContentSharer.
 */
package net.solbeno.shortz.episode.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.solbeno.ui.core.share.ContentSharer;
import net.solbeno.zeppa.event.core.EventLogger;

@DaggerGenerated
public final class EpisodeModule_Companion_ProvideContentSharerFactory implements Factory<ContentSharer> {
  private final Provider<Context> contextProvider;

  /**
   * ProvideEventLoggerFactory in this package implements Factory<EventLogger>, so it fits this
   * provider's type.
   */
  private final Provider<EventLogger> eventLoggerProvider;

  public EpisodeModule_Companion_ProvideContentSharerFactory(Provider<Context> contextProvider,
      Provider<EventLogger> eventLoggerProvider) {
    this.contextProvider = contextProvider;
    this.eventLoggerProvider = eventLoggerProvider;
  }

  @Override
  public ContentSharer get() {
    // Java evaluates arguments left to right, so the Context is obtained before the EventLogger;
    // if the Context provider throws, the logger is never requested.
    return provideContentSharer(contextProvider.get(), eventLoggerProvider.get());
  }

  public static EpisodeModule_Companion_ProvideContentSharerFactory create(
      Provider<Context> contextProvider, Provider<EventLogger> eventLoggerProvider) {
    return new EpisodeModule_Companion_ProvideContentSharerFactory(contextProvider, eventLoggerProvider);
  }

  public static ContentSharer provideContentSharer(Context context, EventLogger eventLogger) {
    return Preconditions.checkNotNullFromProvides(EpisodeModule.Companion.provideContentSharer(context, eventLogger));
  }
}
