/*
 * Provides the login NavRoute from NavGraphModule.INSTANCE, and create() hands back a single
 * stateless factory built lazily in InstanceHolder.
 */
package net.solbeno.navigator;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import net.solbeno.nav.api.NavRoute;

@DaggerGenerated
public final class NavGraphModule_ProvideLoginFactory implements Factory<NavRoute> {
  /**
   * The module method runs on every call, and a null return throws instead of yielding a missing
   * route.
   */
  @Override
  public NavRoute get() {
    return provideLogin();
  }

  public static NavGraphModule_ProvideLoginFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NavRoute provideLogin() {
    return Preconditions.checkNotNullFromProvides(NavGraphModule.INSTANCE.provideLogin());
  }

  private static final class InstanceHolder {
    private static final NavGraphModule_ProvideLoginFactory INSTANCE = new NavGraphModule_ProvideLoginFactory();
  }
}
