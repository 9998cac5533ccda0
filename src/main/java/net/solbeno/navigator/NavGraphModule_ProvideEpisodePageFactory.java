/*
 * Delivers the episode-page NavRoute from NavGraphModule.INSTANCE and fails fast with a
 * NullPointerException if the module yields null.
 */
package net.solbeno.navigator;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import net.solbeno.nav.api.NavRoute;

@DaggerGenerated
public final class NavGraphModule_ProvideEpisodePageFactory implements Factory<NavRoute> {
  @Override
  public NavRoute get() {
    return provideEpisodePage();
  }

  public static NavGraphModule_ProvideEpisodePageFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NavRoute provideEpisodePage() {
    return Preconditions.checkNotNullFromProvides(NavGraphModule.INSTANCE.provideEpisodePage());
  }

  /**
   * Loading this holder is triggered by create(), and the JVM initializes it once, so every
   * create() call returns the same factory.
   */
  private static final class InstanceHolder {
    private static final NavGraphModule_ProvideEpisodePageFactory INSTANCE = new NavGraphModule_ProvideEpisodePageFactory();
  }
}
