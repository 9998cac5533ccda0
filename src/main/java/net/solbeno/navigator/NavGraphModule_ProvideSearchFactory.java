/*
 * Provides the search NavRoute by calling NavGraphModule.INSTANCE.provideSearch() behind a null
 * check. The factory has no state, so every create() call shares one instance.
 */
package net.solbeno.navigator;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import net.solbeno.nav.api.NavRoute;

@DaggerGenerated
public final class NavGraphModule_ProvideSearchFactory implements Factory<NavRoute> {
  @Override
  public NavRoute get() {
    return provideSearch();
  }

  public static NavGraphModule_ProvideSearchFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NavRoute provideSearch() {
    return Preconditions.checkNotNullFromProvides(NavGraphModule.INSTANCE.provideSearch());
  }

  /**
   * Built on first access through create(); the JVM runs this initializer only once.
   */
  private static final class InstanceHolder {
    private static final NavGraphModule_ProvideSearchFactory INSTANCE = new NavGraphModule_ProvideSearchFactory();
  }
}
