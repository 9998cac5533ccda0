/*
 * Provides the splash NavRoute by delegating to NavGraphModule.INSTANCE with a null check. One
 * shared, fieldless factory is returned by create().
 */
package net.solbeno.navigator;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import net.solbeno.nav.api.NavRoute;

@DaggerGenerated
public final class NavGraphModule_ProvideSplashFactory implements Factory<NavRoute> {
  /**
   * Asks the module afresh each time; any reuse of a single route object depends on the module.
   */
  @Override
  public NavRoute get() {
    return provideSplash();
  }

  public static NavGraphModule_ProvideSplashFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NavRoute provideSplash() {
    return Preconditions.checkNotNullFromProvides(NavGraphModule.INSTANCE.provideSplash());
  }

  private static final class InstanceHolder {
    private static final NavGraphModule_ProvideSplashFactory INSTANCE = new NavGraphModule_ProvideSplashFactory();
  }
}
