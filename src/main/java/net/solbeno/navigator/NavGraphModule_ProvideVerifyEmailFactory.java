/*
 * Provides the verify-email NavRoute by delegating to NavGraphModule.INSTANCE. The factory is
 * fieldless, so create() returns one instance held lazily in InstanceHolder.
 */
package net.solbeno.navigator;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import net.solbeno.nav.api.NavRoute;

@DaggerGenerated
public final class NavGraphModule_ProvideVerifyEmailFactory implements Factory<NavRoute> {
  @Override
  public NavRoute get() {
    return provideVerifyEmail();
  }

  public static NavGraphModule_ProvideVerifyEmailFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Converts a null module result into a NullPointerException, so a missing route fails at
   * injection time rather than later.
   */
  public static NavRoute provideVerifyEmail() {
    return Preconditions.checkNotNullFromProvides(NavGraphModule.INSTANCE.provideVerifyEmail());
  }

  private static final class InstanceHolder {
    private static final NavGraphModule_ProvideVerifyEmailFactory INSTANCE = new NavGraphModule_ProvideVerifyEmailFactory();
  }
}
