/*
 * Connects the module's provideEventLogger to Dagger: the Factory form reads a context Provider
 * per get, and the static form takes a context directly. DaggerSettingsComponent uses the static
 * form each time it injects a SettingsFragment.
 */
package net.solbeno.settings.di;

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
public final class SettingsModule_Companion_ProvideEventLoggerFactory implements Factory<EventLogger> {
  private final Provider<Context> contextProvider;

  public SettingsModule_Companion_ProvideEventLoggerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public EventLogger get() {
    // No result is stored, so each get produces a new module call.
    return provideEventLogger(contextProvider.get());
  }

  public static SettingsModule_Companion_ProvideEventLoggerFactory create(
      Provider<Context> contextProvider) {
    return new SettingsModule_Companion_ProvideEventLoggerFactory(contextProvider);
  }

  // checkNotNullFromProvides throws NullPointerException if the module hands back null.
  public static EventLogger provideEventLogger(Context context) {
    return Preconditions.checkNotNullFromProvides(SettingsModule.Companion.provideEventLogger(context));
  }
}
