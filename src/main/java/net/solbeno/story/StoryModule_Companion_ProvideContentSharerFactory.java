/*
 * Supplies a ContentSharer to Dagger by handing a Context and an EventLogger to
 * StoryModule.Companion.provideContentSharer. The graph passes both providers in through the
 * constructor or create. No dependency is resolved until get() runs, and each get() repeats the
 * whole lookup.
 */
package net.solbeno.story;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.solbeno.ui.core.share.ContentSharer;
import net.solbeno.zeppa.event.core.EventLogger;

@DaggerGenerated
public final class StoryModule_Companion_ProvideContentSharerFactory implements Factory<ContentSharer> {
  private final Provider<Context> contextProvider;

  private final Provider<EventLogger> eventLoggerProvider;

  public StoryModule_Companion_ProvideContentSharerFactory(Provider<Context> contextProvider,
      Provider<EventLogger> eventLoggerProvider) {
    this.contextProvider = contextProvider;
    this.eventLoggerProvider = eventLoggerProvider;
  }

  @Override
  public ContentSharer get() {
    // Java evaluates arguments left to right, so on every call the Context provider is queried
    // before the EventLogger provider.
    return provideContentSharer(contextProvider.get(), eventLoggerProvider.get());
  }

  public static StoryModule_Companion_ProvideContentSharerFactory create(
      Provider<Context> contextProvider, Provider<EventLogger> eventLoggerProvider) {
    return new StoryModule_Companion_ProvideContentSharerFactory(contextProvider, eventLoggerProvider);
  }

  public static ContentSharer provideContentSharer(Context context, EventLogger eventLogger) {
    return Preconditions.checkNotNullFromProvides(StoryModule.Companion.provideContentSharer(context, eventLogger));
  }
}
