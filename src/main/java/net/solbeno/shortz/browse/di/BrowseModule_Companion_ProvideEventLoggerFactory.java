/*
 * Supplies an EventLogger built from a Context through BrowseModule.Companion.provideEventLogger.
 * When injecting the fragment, the component calls the static provideEventLogger directly rather
 * than using a factory instance.
 */
package net.solbeno.shortz.browse.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.solbeno.zeppa.event.core.EventLogger;

@DaggerGenerated
public final class BrowseModule_Companion_ProvideEventLoggerFactory implements Factory<EventLogger> {
  private final Provider<Context> contextProvider;

  public BrowseModule_Companion_ProvideEventLoggerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public EventLogger get() {
    return provideEventLogger(contextProvider.get());
  }

  public static BrowseModule_Companion_ProvideEventLoggerFactory create(
      Provider<Context> contextProvider) {
    return new BrowseModule_Companion_ProvideEventLoggerFactory(contextProvider);
  }

  public static EventLogger provideEventLogger(Context context) {
    // A null from the module fails here with a NullPointerException, so an injected field never
    // receives null along this path.
    return Preconditions.checkNotNullFromProvides(BrowseModule.Companion.provideEventLogger(context));
  }
}
