/*
 * Supplies the browse-stories NavRoute by calling NavGraphModule.INSTANCE.provideBrowseStories()
 * and rejecting a null result through checkNotNullFromProvides. The factory holds no state, so
 * create() hands out one shared instance.
 */
package net.solbeno.navigator;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import net.solbeno.nav.api.NavRoute;

@DaggerGenerated
public final class NavGraphModule_ProvideBrowseStoriesFactory implements Factory<NavRoute> {
  @Override
  public NavRoute get() {
    return provideBrowseStories();
  }

  public static NavGraphModule_ProvideBrowseStoriesFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NavRoute provideBrowseStories() {
    return Preconditions.checkNotNullFromProvides(NavGraphModule.INSTANCE.provideBrowseStories());
  }

  /**
   * The shared factory is built when create() first touches this holder, and JVM class
   * initialization runs that exactly once.
   */
  private static final class InstanceHolder {
    private static final NavGraphModule_ProvideBrowseStoriesFactory INSTANCE = new NavGraphModule_ProvideBrowseStoriesFactory();
  }
}
