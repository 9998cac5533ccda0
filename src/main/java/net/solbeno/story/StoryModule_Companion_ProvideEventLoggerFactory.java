/*
 * Supplies an EventLogger to Dagger from a Context through
 * StoryModule.Companion.provideEventLogger. The ContentSharer factory in this package takes an
 * EventLogger provider as its second input.
 */
package net.solbeno.story;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.solbeno.zeppa.event.core.EventLogger;

@DaggerGenerated
public final class StoryModule_Companion_ProvideEventLoggerFactory implements Factory<EventLogger> {
  private final Provider<Context> contextProvider;

  public StoryModule_Companion_ProvideEventLoggerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public EventLogger get() {
    return provideEventLogger(contextProvider.get());
  }

  public static StoryModule_Companion_ProvideEventLoggerFactory create(
      Provider<Context> contextProvider) {
    return new StoryModule_Companion_ProvideEventLoggerFactory(contextProvider);
  }

  public static EventLogger provideEventLogger(Context context) {
    // The module method must not return null: checkNotNullFromProvides turns a null into a
    // NullPointerException instead of passing it on.
    return Preconditions.checkNotNullFromProvides(StoryModule.Companion.provideEventLogger(context));
  }
}
