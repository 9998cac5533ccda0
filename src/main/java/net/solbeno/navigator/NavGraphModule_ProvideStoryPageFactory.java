/*
 * Provides the story-page NavRoute from NavGraphModule.INSTANCE and rejects null results. Because
 * the factory is stateless, create() shares a single lazily built instance.
 */
package net.solbeno.navigator;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import net.solbeno.nav.api.NavRoute;

@DaggerGenerated
public final class NavGraphModule_ProvideStoryPageFactory implements Factory<NavRoute> {
  @Override
  public NavRoute get() {
    return provideStoryPage();
  }

  public static NavGraphModule_ProvideStoryPageFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NavRoute provideStoryPage() {
    return Preconditions.checkNotNullFromProvides(NavGraphModule.INSTANCE.provideStoryPage());
  }

  /**
   * Initialized on first use of create(), and JVM class loading guarantees this happens once.
   */
  private static final class InstanceHolder {
    private static final NavGraphModule_ProvideStoryPageFactory INSTANCE = new NavGraphModule_ProvideStoryPageFactory();
  }
}
