/*
 * Provides the interests NavRoute by calling NavGraphModule.INSTANCE.provideInterests() and
 * refusing a null result. create() always returns the holder's single instance.
 */
package net.solbeno.navigator;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import net.solbeno.nav.api.NavRoute;

@DaggerGenerated
public final class NavGraphModule_ProvideInterestsFactory implements Factory<NavRoute> {
  @Override
  public NavRoute get() {
    return provideInterests();
  }

  public static NavGraphModule_ProvideInterestsFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NavRoute provideInterests() {
    return Preconditions.checkNotNullFromProvides(NavGraphModule.INSTANCE.provideInterests());
  }

  /**
   * Deferred to first use of create(); JVM class initialization guarantees this single instance is
   * constructed once.
   */
  private static final class InstanceHolder {
    private static final NavGraphModule_ProvideInterestsFactory INSTANCE = new NavGraphModule_ProvideInterestsFactory();
  }
}
