/*
 * Builds EventLogger objects for injection by passing a Context to
 * AuthorisationModule.Companion.provideEventLogger. The result is checked for null before it is
 * returned. An instance made through create() keeps only the Context provider, and the static
 * provideEventLogger can be used without one.
 */
package net.solbeno.authorisation.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.solbeno.zeppa.event.core.EventLogger;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AuthorisationModule_Companion_ProvideEventLoggerFactory implements Factory<EventLogger> {
  private final Provider<Context> contextProvider;

  public AuthorisationModule_Companion_ProvideEventLoggerFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public EventLogger get() {
    return provideEventLogger(contextProvider.get());
  }

  public static AuthorisationModule_Companion_ProvideEventLoggerFactory create(
      Provider<Context> contextProvider) {
    return new AuthorisationModule_Companion_ProvideEventLoggerFactory(contextProvider);
  }

  public static EventLogger provideEventLogger(Context context) {
    // A null from the module fails here with NullPointerException instead of reaching the object
    // being injected.
    return Preconditions.checkNotNullFromProvides(AuthorisationModule.Companion.provideEventLogger(context));
  }
}
