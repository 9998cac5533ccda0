/*
 * Provides the landing NavRoute by delegating to NavGraphModule.INSTANCE. The factory is
 * fieldless, so one shared instance from InstanceHolder is enough.
 */
package net.solbeno.navigator;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import net.solbeno.nav.api.NavRoute;

@DaggerGenerated
public final class NavGraphModule_ProvideLandingFactory implements Factory<NavRoute> {
  @Override
  public NavRoute get() {
    return provideLanding();
  }

  public static NavGraphModule_ProvideLandingFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Static entry usable without a factory; checkNotNullFromProvides turns a null module result
   * into a NullPointerException.
   */
  public static NavRoute provideLanding() {
    return Preconditions.checkNotNullFromProvides(NavGraphModule.INSTANCE.provideLanding());
  }

  private static final class InstanceHolder {
    private static final NavGraphModule_ProvideLandingFactory INSTANCE = new NavGraphModule_ProvideLandingFactory();
  }
}
