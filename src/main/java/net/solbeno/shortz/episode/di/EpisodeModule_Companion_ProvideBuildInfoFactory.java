/*
 * Delivers a BuildInfo by giving EpisodeModule.Companion.provideBuildInfo a Context obtained from
 * the injected provider.
 */
package net.solbeno.shortz.episode.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.solbeno.core.api.BuildInfo;

@DaggerGenerated
public final class EpisodeModule_Companion_ProvideBuildInfoFactory implements Factory<BuildInfo> {
  private final Provider<Context> contextProvider;

  /**
   * Only stores the provider; no Context is fetched until get() runs.
   */
  public EpisodeModule_Companion_ProvideBuildInfoFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public BuildInfo get() {
    return provideBuildInfo(contextProvider.get());
  }

  public static EpisodeModule_Companion_ProvideBuildInfoFactory create(
      Provider<Context> contextProvider) {
    return new EpisodeModule_Companion_ProvideBuildInfoFactory(contextProvider);
  }

  /**
   * Shared by get() and by callers that hold a Context; a null from the module is turned into a
   * NullPointerException.
   */
  public static BuildInfo provideBuildInfo(Context context) {
    return Preconditions.checkNotNullFromProvides(EpisodeModule.Companion.provideBuildInfo(context));
  }
}
