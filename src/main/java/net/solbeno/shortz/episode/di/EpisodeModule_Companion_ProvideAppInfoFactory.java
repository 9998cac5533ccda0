/*
 * Builds an AppInfo on each get() by fetching a Context from the stored provider and handing it to
 * EpisodeModule.Companion.provideAppInfo.
 */
package net.solbeno.shortz.episode.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.solbeno.core.api.AppInfo;

@DaggerGenerated
public final class EpisodeModule_Companion_ProvideAppInfoFactory implements Factory<AppInfo> {
  private final Provider<Context> contextProvider;

  public EpisodeModule_Companion_ProvideAppInfoFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppInfo get() {
    return provideAppInfo(contextProvider.get());
  }

  public static EpisodeModule_Companion_ProvideAppInfoFactory create(
      Provider<Context> contextProvider) {
    return new EpisodeModule_Companion_ProvideAppInfoFactory(contextProvider);
  }

  /**
   * Usable without a Provider when a Context is already at hand; checkNotNullFromProvides throws a
   * NullPointerException if the module method returns null, so null never reaches the caller.
   */
  public static AppInfo provideAppInfo(Context context) {
    return Preconditions.checkNotNullFromProvides(EpisodeModule.Companion.provideAppInfo(context));
  }
}
