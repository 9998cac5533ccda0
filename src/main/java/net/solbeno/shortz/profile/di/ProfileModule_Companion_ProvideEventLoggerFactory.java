/*
 * Supplies the EventLogger for injection. get resolves a Context and passes it to
 * ProfileModule.Companion.provideEventLogger, whose result is null-checked before it is returned.
 */
package net.solbeno.shortz.profile.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.solbeno.zeppa.event.core.EventLogger;

@DaggerGenerated
public final class ProfileModule_Companion_ProvideEventLoggerFactory implements Factory<EventLogger> {
  private final Provider<Context> contextProvider;

  public ProfileModule_Companion_ProvideEventLoggerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public EventLogger get() {
    // The provider is read on every call, and this factory holds neither a Context nor a logger
    // between calls.
    return provideEventLogger(contextProvider.get());
  }

  public static ProfileModule_Companion_ProvideEventLoggerFactory create(
      Provider<Context> contextProvider) {
    return new ProfileModule_Companion_ProvideEventLoggerFactory(contextProvider);
  }

  public static EventLogger provideEventLogger(Context context) {
    // Throws NullPointerException instead of returning a null logger.
    return Preconditions.checkNotNullFromProvides(ProfileModule.Companion.provideEventLogger(context));
  }
}
