/*
 * Supplies the finalize-details NavRoute by delegating to NavGraphModule.INSTANCE. Because the
 * factory keeps no fields, one lazily built instance serves every create() call.
 */
package net.solbeno.navigator;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import net.solbeno.nav.api.NavRoute;

@DaggerGenerated
public final class NavGraphModule_ProvideFinalizeDetailsFactory implements Factory<NavRoute> {
  @Override
  public NavRoute get() {
    return provideFinalizeDetails();
  }

  public static NavGraphModule_ProvideFinalizeDetailsFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * A null from the module becomes a NullPointerException here rather than reaching the caller;
   * get() routes through this same check.
   */
  public static NavRoute provideFinalizeDetails() {
    return Preconditions.checkNotNullFromProvides(NavGraphModule.INSTANCE.provideFinalizeDetails());
  }

  private static final class InstanceHolder {
    private static final NavGraphModule_ProvideFinalizeDetailsFactory INSTANCE = new NavGraphModule_ProvideFinalizeDetailsFactory();
  }
}
