/*
 * Builds the BuildInfo binding from an Android Context. get() pulls a Context from the injected
 * provider and passes it to NavModule.Companion.provideBuildInfo, which rejects a null result.
 * Unlike the route factories, each create() call makes a new factory bound to its provider.
 */
package net.solbeno.navigator;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.solbeno.core.api.BuildInfo;

@DaggerGenerated
public final class NavModule_Companion_ProvideBuildInfoFactory implements Factory<BuildInfo> {
  /**
   * Read on every get() call, so the Context is resolved lazily rather than at construction.
   */
  private final Provider<Context> contextProvider;

  public NavModule_Companion_ProvideBuildInfoFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public BuildInfo get() {
    return provideBuildInfo(contextProvider.get());
  }

  public static NavModule_Companion_ProvideBuildInfoFactory create(
      Provider<Context> contextProvider) {
    return new NavModule_Companion_ProvideBuildInfoFactory(contextProvider);
  }

  public static BuildInfo provideBuildInfo(Context context) {
    return Preconditions.checkNotNullFromProvides(NavModule.Companion.provideBuildInfo(context));
  }
}
