/*
 * Supplies an EventLogger from a Context. The component calls provideEventLogger directly with a
 * fresh Context on each injection; get offers the same result through the provider chain.
 */
package net.solbeno.shortz.landing.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.solbeno.zeppa.event.core.EventLogger;

@DaggerGenerated
public final class LandingModule_Companion_ProvideEventLoggerFactory implements Factory<EventLogger> {
  private final Provider<Context> contextProvider;

  public LandingModule_Companion_ProvideEventLoggerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public EventLogger get() {
    return provideEventLogger(contextProvider.get());
  }

  public static LandingModule_Companion_ProvideEventLoggerFactory create(
      Provider<Context> contextProvider) {
    return new LandingModule_Companion_ProvideEventLoggerFactory(contextProvider);
  }

  public static EventLogger provideEventLogger(Context context) {
    // A null logger from the module is refused here by checkNotNullFromProvides, so the fragment's
    // event logger field is not filled with null.
    return Preconditions.checkNotNullFromProvides(LandingModule.Companion.provideEventLogger(context));
  }
}
