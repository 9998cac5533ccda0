/*
 * Provides the settings NavRoute from NavGraphModule.INSTANCE. get() and the static method take
 * the same null-checked path, and create() reuses one instance.
 */
package net.solbeno.navigator;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import net.solbeno.nav.api.NavRoute;

@DaggerGenerated
public final class NavGraphModule_ProvideSettingsFactory implements Factory<NavRoute> {
  @Override
  public NavRoute get() {
    return provideSettings();
  }

  public static NavGraphModule_ProvideSettingsFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * A null from provideSettings() raises NullPointerException here, so callers never receive a
   * null route.
   */
  public static NavRoute provideSettings() {
    return Preconditions.checkNotNullFromProvides(NavGraphModule.INSTANCE.provideSettings());
  }

  private static final class InstanceHolder {
    private static final NavGraphModule_ProvideSettingsFactory INSTANCE = new NavGraphModule_ProvideSettingsFactory();
  }
}
