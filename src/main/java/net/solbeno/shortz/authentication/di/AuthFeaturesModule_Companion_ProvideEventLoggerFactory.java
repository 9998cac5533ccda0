/*
 * Dagger factory that supplies an EventLogger by giving the Context from its provider to
 * AuthFeaturesModule's companion provideEventLogger on each get(). A null result is rejected with
 * a NullPointerException.
 */
package net.solbeno.shortz.authentication.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.solbeno.zeppa.event.core.EventLogger;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class AuthFeaturesModule_Companion_ProvideEventLoggerFactory implements Factory<EventLogger> {
  private final Provider<Context> contextProvider;

  public AuthFeaturesModule_Companion_ProvideEventLoggerFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public EventLogger get() {
    // Nothing is held between calls, so each call resolves the Context again and asks the
    // companion for an EventLogger anew.
    return provideEventLogger(contextProvider.get());
  }

  public static AuthFeaturesModule_Companion_ProvideEventLoggerFactory create(
      Provider<Context> contextProvider) {
    return new AuthFeaturesModule_Companion_ProvideEventLoggerFactory(contextProvider);
  }

  public static EventLogger provideEventLogger(Context context) {
    return Preconditions.checkNotNullFromProvides(AuthFeaturesModule.Companion.provideEventLogger(context));
  }
}
