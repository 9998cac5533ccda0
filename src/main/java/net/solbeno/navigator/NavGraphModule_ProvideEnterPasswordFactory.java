/*
 * Supplies the enter-password NavRoute by calling NavGraphModule.INSTANCE.provideEnterPassword().
 * get() and the static method share that one path, and the stateless factory is reused through
 * InstanceHolder.
 */
package net.solbeno.navigator;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import net.solbeno.nav.api.NavRoute;

@DaggerGenerated
public final class NavGraphModule_ProvideEnterPasswordFactory implements Factory<NavRoute> {
  /**
   * Nothing is cached here: each get() asks the module again, so whether callers share one route
   * object depends on what the module returns.
   */
  @Override
  public NavRoute get() {
    return provideEnterPassword();
  }

  public static NavGraphModule_ProvideEnterPasswordFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NavRoute provideEnterPassword() {
    return Preconditions.checkNotNullFromProvides(NavGraphModule.INSTANCE.provideEnterPassword());
  }

  private static final class InstanceHolder {
    private static final NavGraphModule_ProvideEnterPasswordFactory INSTANCE = new NavGraphModule_ProvideEnterPasswordFactory();
  }
}
