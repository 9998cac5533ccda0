/*
 * Turns the module's provideBuildInfo into a Factory that reads a context Provider on each get.
 * DaggerSettingsComponent calls only the static method, passing its stored context.
 */
package net.solbeno.settings.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.solbeno.core.api.BuildInfo;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SettingsModule_Companion_ProvideBuildInfoFactory implements Factory<BuildInfo> {
  private final Provider<Context> contextProvider;

  public SettingsModule_Companion_ProvideBuildInfoFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public BuildInfo get() {
    // Each get makes a new module call; this factory keeps no result.
    return provideBuildInfo(contextProvider.get());
  }

  public static SettingsModule_Companion_ProvideBuildInfoFactory create(
      Provider<Context> contextProvider) {
    return new SettingsModule_Companion_ProvideBuildInfoFactory(contextProvider);
  }

  // checkNotNullFromProvides throws NullPointerException when the module returns null.
  public static BuildInfo provideBuildInfo(Context context) {
    return Preconditions.checkNotNullFromProvides(SettingsModule.Companion.provideBuildInfo(context));
  }
}
