/*
 * Provides the username NavRoute from NavGraphModule.INSTANCE through a stateless factory, with
 * null rejected by checkNotNullFromProvides and one instance shared by create().
 */
package net.solbeno.navigator;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import net.solbeno.nav.api.NavRoute;

@DaggerGenerated
public final class NavGraphModule_ProvideUsernameFactory implements Factory<NavRoute> {
  /**
   * The module is queried on every call; this factory stores nothing between requests.
   */
  @Override
  public NavRoute get() {
    return provideUsername();
  }

  public static NavGraphModule_ProvideUsernameFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NavRoute provideUsername() {
    return Preconditions.checkNotNullFromProvides(NavGraphModule.INSTANCE.provideUsername());
  }

  private static final class InstanceHolder {
    private static final NavGraphModule_ProvideUsernameFactory INSTANCE = new NavGraphModule_ProvideUsernameFactory();
  }
}
