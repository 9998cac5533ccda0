/*
 * Supplies the enter-email NavRoute from NavGraphModule.INSTANCE through a stateless factory, so
 * create() returns one shared instance kept lazily in InstanceHolder.
 */
package net.solbeno.navigator;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import net.solbeno.nav.api.NavRoute;

@DaggerGenerated
public final class NavGraphModule_ProvideEnterEmailFactory implements Factory<NavRoute> {
  @Override
  public NavRoute get() {
    return provideEnterEmail();
  }

  public static NavGraphModule_ProvideEnterEmailFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Throws NullPointerException via checkNotNullFromProvides if the module returns null; callers
   * can use this static path without a factory instance.
   */
  public static NavRoute provideEnterEmail() {
    return Preconditions.checkNotNullFromProvides(NavGraphModule.INSTANCE.provideEnterEmail());
  }

  private static final class InstanceHolder {
    private static final NavGraphModule_ProvideEnterEmailFactory INSTANCE = new NavGraphModule_ProvideEnterEmailFactory();
  }
}
